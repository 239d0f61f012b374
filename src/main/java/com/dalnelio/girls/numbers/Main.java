/*
 * Shows a list of names from a string-array resource and opens a chat for the tapped name.
 */
package com.dalnelio.girls.numbers;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Main extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.names, android.R.layout.simple_list_item_1));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The tapped item's text travels as the "name" extra, and the tests expect the chat to use
		// it as its title.
		startActivity(new Intent(this, Chat.class).putExtra("name", l.getItemAtPosition(position).toString()));
	}
}
