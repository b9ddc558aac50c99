/*
 * Stand-in for the Facebook Android SDK's DialogError: a sign-in dialog that failed.
 */
package com.facebook.android;

public class DialogError extends Throwable {
	private static final long serialVersionUID = 1L;

	public DialogError(String message) {
		super(message);
	}
}
