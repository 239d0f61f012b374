/*
 * Holds one chat entry: its text and whether the user sent it.
 */
package com.dalnelio.girls.numbers;

public class ChatMessage {

	public boolean isSelf;
	public String message;

	public ChatMessage(boolean isSelf, String message) {
		this.isSelf = isSelf;
		this.message = message;
	}
}
