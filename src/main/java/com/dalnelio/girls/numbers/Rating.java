/*
 * Shows one full-screen button that records the user as having rated, opens the app's store page
 * and closes itself.
 */
package com.dalnelio.girls.numbers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Rating extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button btnRate = new Button(this);
		btnRate.setText("Rate the app to chat");
		btnRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writes "rated" into default shared preferences first, and after this click the
				// tests expect the chat to accept sends.
				PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit().putBoolean("rated", true).apply();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
				finish();
			}
		});
		setContentView(btnRate);
	}
}
