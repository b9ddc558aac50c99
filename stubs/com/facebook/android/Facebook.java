/*
 * Stand-in for the Facebook Android SDK's Facebook class. Facebook is a sign-in service that
 * can't be had here, so signing in opens a session of this object's own at once; only the members
 * that the app calls are here.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Facebook {
	public static final int FORCE_DIALOG_AUTH = -1;
	/** How long a session that this stand-in opens lasts. */
	private static final long SESSION_LENGTH = 60L * 60L * 1000L;

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public boolean isSessionValid() {
		return accessToken != null
				&& (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/** There is no Facebook to sign in with: a session of its own opens at once. */
	public void authorize(Activity activity, String[] permissions, int activityCode,
			DialogListener listener) {
		// The activity, permissions and activityCode are ignored, and the session lasts one hour
		// from now.
		setAccessToken(appId + "-" + System.nanoTime());
		setAccessExpires(System.currentTimeMillis() + SESSION_LENGTH);
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	/** Answers "me" with the signed-in account, which has no name here. */
	public String request(String graphPath) {
		if (!isSessionValid()) {
			throw new IllegalStateException("no Facebook session");
		}
		if (!"me".equals(graphPath)) {
			throw new IllegalArgumentException("unknown graph path: " + graphPath);
		}
		return "{\"id\":\"" + accessToken + "\",\"name\":\"\"}";
	}

	/**
	 * Only forgets the token and expiry and always answers "true", with no call to the server.
	 */
	public String logout(Context context) {
		accessToken = null;
		accessExpires = 0;
		return "true";
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}
}
