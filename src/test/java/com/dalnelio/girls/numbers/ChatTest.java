/*
 * Drives the app under Robolectric from the name list into a chat, checking the rating gate, reply
 * timing and message alignment. JUnit creates a new instance for each test, so the fields open a
 * fresh chat each time. Tests chain send and rate, and rate needs an earlier send that started the
 * rating screen. Reply timing advances only through idleMainLooper.
 */
package com.dalnelio.girls.numbers;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/**
	 * The list position comes from the "pick" system property and defaults to 1, which the tests
	 * expect to be "Sara".
	 */
	Chat chat = openChat(Integer.getInteger("pick", 1));
	EditText box = (EditText) chat.findViewById(R.id.message);
	ChatArrayAdapter messages = (ChatArrayAdapter) ((ListView) chat.findViewById(R.id.msgview)).getAdapter();

	Chat openChat(int position) {
		Main main = buildActivity(Main.class).setup().get();
		shadowOf(main.getListView()).performItemClick(position);
		return buildActivity(Chat.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	void send(String text) {
		box.setText(text);
		chat.findViewById(R.id.btn_send).performClick();
	}

	Rating rate() {
		Rating rating = buildActivity(Rating.class, shadowOf(chat).getNextStartedActivity()).setup().get();
		((ViewGroup) rating.findViewById(android.R.id.content)).getChildAt(0).performClick();
		return rating;
	}

	@Test
	public void tappingNameOpensChatTitledWithItUnderStart() {
		assertEquals("Sara", chat.getTitle());
		assertEquals(Main.class.getName(), NavUtils.getParentActivityName(chat));
	}

	@Test
	public void unratedSendOpensRatingWhoseButtonOpensStorePage() {
		send("hi");
		assertEquals(Rating.class.getName(), shadowOf(chat).peekNextStartedActivity().getComponent().getClassName());
		// The blocked message stays in the box, so "hi" still has length 2.
		assertEquals(2, box.length());
		Rating rating = rate();
		Intent store = shadowOf(rating).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.dalnelio.girls.numbers", store.getDataString());
		assertTrue(rating.isFinishing());
	}

	@Test
	public void onceRatedFirstMessageGetsOneReply() {
		send("hi");
		rate();
		send("hi");
		// Three simulated seconds in, the title shows the typing state, and four more seconds
		// bring the reply and restore the plain title.
		idleMainLooper(3, SECONDS);
		assertEquals("Sara " + chat.getString(R.string.is_typing), chat.getTitle());
		idleMainLooper(4, SECONDS);
		assertEquals("Sara", chat.getTitle());
		assertNotEquals(((TextView) messages.getView(0, null, null)).getGravity(), ((TextView) messages.getView(1, null, null)).getGravity());
		// An empty send must add exactly one more entry within seven seconds, which gives a count
		// of 3.
		send("");
		idleMainLooper(7, SECONDS);
		assertEquals(3, messages.getCount());
	}

	@Test
	public void leavingDropsPendingReply() {
		send("hi");
		rate();
		send("hi");
		// Destroying the chat before the reply is due leaves only the user's own message.
		new Instrumentation().callActivityOnDestroy(chat);
		idleMainLooper(7, SECONDS);
		assertEquals(1, messages.getCount());
	}

	@Test
	public void enterSendsWithoutRatingCheck() {
		box.setText("hi");
		assertTrue(box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertNull(shadowOf(chat).getNextStartedActivity());
		assertEquals("hi", messages.getItem(0).message);
		assertEquals(0, box.length());
	}
}
