/*
 * Sends each "|"-separated entry of the "texts" property, with "hi" as the default, then prints
 * the title and transcript.
 */
package com.dalnelio.girls.numbers;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import org.junit.Test;

public class Start extends ChatTest {

	@Test
	public void run() {
		for (String text : System.getProperty("texts", "hi").split("\\|")) {
			send(text);
			// An empty list means the rating gate held the message back, so it rates and resends
			// it.
			if (messages.getCount() == 0) {
				rate();
				send(text);
			}
		}
		idleMainLooper(7, SECONDS);
		System.out.println("title: " + chat.getTitle());
		for (int i = 0; i < messages.getCount(); i++)
			System.out.println((messages.getItem(i).isSelf ? "me: " : "reply: ") + messages.getItem(i).message);
	}
}
