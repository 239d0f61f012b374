/*
 * Renders each chat message as one text row, right-aligned when the user sent it and left-aligned
 * otherwise.
 */
package com.dalnelio.girls.numbers;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ChatArrayAdapter extends ArrayAdapter<ChatMessage> {

	public ChatArrayAdapter(Context context, int resource) {
		super(context, resource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The resource given to the constructor must inflate to a TextView, or this cast fails.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).message);
		row.setGravity(getItem(position).isSelf ? Gravity.RIGHT : Gravity.LEFT);
		return row;
	}
}
