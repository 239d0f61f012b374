/*
 * Runs a simulated one-on-one chat screen titled with the "name" intent extra. Typed messages go
 * into a list adapter through sendChatMessage; pressing Enter sends directly, while the send
 * button first checks a stored "rated" flag and may open Rating instead. On the first button send
 * only, receiveChatMessage posts delayed steps on a shared Handler that show a typing title, add a
 * random canned reply and show an interstitial ad. onDestroy clears that Handler so pending steps
 * stop.
 */
package com.dalnelio.girls.numbers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Random;

public class Chat extends AppCompatActivity {

	private EditText chatText;
	private Button btnSend;
	private ChatArrayAdapter chatArrayAdapter;
	private String chatRoomId;
	private ListView listView;
	/**
	 * Flipped on every send; no shown code reads it.
	 */
	private boolean side = false;
	private EditText inputMessage;
	/**
	 * Set after the first button send, so at most one canned reply is scheduled per activity
	 * instance; a recreated activity starts at false again.
	 */
	private boolean replied = false;
	private boolean rated;
	/**
	 * Shared by both delayed runnables and emptied in onDestroy.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_room);
		final String name = getIntent().getStringExtra("name");

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		setTitle(name);

		btnSend = (Button) findViewById(R.id.btn_send);
		listView = (ListView) findViewById(R.id.msgview);
		chatArrayAdapter = new ChatArrayAdapter(getApplicationContext(),
				R.layout.chat_item_self);
		listView.setAdapter(chatArrayAdapter);
		chatText = (EditText) findViewById(R.id.message);
		chatText.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
					// Consumes the Enter key-down after sending, so no newline is typed; this path
					// skips the rating check and the canned reply.
					return sendChatMessage(true);
				}
				return false;
			}
		});

		final Intent i = new Intent(this, Rating.class);
		btnSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences mSharedPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				// Read on every click, so a value saved by Rating takes effect without recreating
				// this screen.
				rated = mSharedPreference.getBoolean("rated", false);
				// While rating is enabled and not yet done, the message stays unsent in the field
				// and Rating opens instead.
				if(!rated && Data.enableRating)
					startActivity(i);
				else {
					sendChatMessage(true);
					if(!replied){
						receiveChatMessage();
						replied = true;
					}
				}
			}
		});

		listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		listView.setAdapter(chatArrayAdapter);

		// To scroll the list view to bottom on new messages
		chatArrayAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				// Runs only after an add here, so the count is at least 1 and the index is never
				// negative.
				listView.setSelection(chatArrayAdapter.getCount() - 1);
			}
		});

		// Start app
		StartAppAd.showAd(this);

		// Banner
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rl);
		final Banner startAppBanner = new Banner(getApplicationContext());
		RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mainLayout.addView(startAppBanner, bannerParameters);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			break;		
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		// Passing null drops every pending runnable, so no title change, reply or ad fires after
		// the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private boolean sendChatMessage(boolean isSelf) {
		// Sends whatever is in the field, including empty text.
		ChatMessage msg = new ChatMessage(isSelf, chatText.getText().toString());
		chatArrayAdapter.add(msg);
		chatText.setText("");
		side = !side;
		return true;
	}
	
    public void showSA(){
    	StartAppAd.showAd(this);
    }

	private boolean receiveChatMessage() {

		String[] greetings = {
				"hello",
				"hi",
				"salam",
				"ahleen",
				"اهلا",
				"السلام عليكم",
				"شو اسمك ؟",
				"كم عمرك ؟",
				"كيف حالك ؟",

		};

		Random r = new Random();
		// nextInt(9) gives an index from 0 to 8, covering every greeting.
		final String message = greetings[r.nextInt(greetings.length)];
		final String name = getIntent().getStringExtra("name");
		Runnable runnableTyping = new Runnable() {
			@Override
			public void run() {
				setTitle(name+" "+getString(R.string.is_typing));
			}
		};
		// After 3 seconds the title shows the typing text; the reply lands 4 seconds later.
		handler.postDelayed(runnableTyping, 3000);

		Runnable runnableAdd = new Runnable() {
			@Override
			public void run() {
				ChatMessage msg = new ChatMessage(false, message);
				chatArrayAdapter.add(msg);
				// Restores the plain name that the typing step replaced.
				setTitle(name);
				showSA();
				
			}
		};
		handler.postDelayed(runnableAdd, 7000);
		
		return true;
	}

}
