/*
 * Stand-in for the Facebook Android SDK's AsyncFacebookRunner. No request leaves this machine:
 * each is logged with its parameters and answered on a thread of its own with a new post id.
 */
package com.facebook.android;

import android.os.Bundle;
import android.util.Log;

public class AsyncFacebookRunner {
	private static final String TAG = "AsyncFacebookRunner";
	private static int lastPostId = 0;
	private final Facebook facebook;

	public interface RequestListener {
		void onComplete(String response);

		void onFacebookError(FacebookError e);
	}

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, final Bundle params, final String httpMethod,
			final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				if (!facebook.isSessionValid()) {
					listener.onFacebookError(new FacebookError("no Facebook session"));
					return;
				}
				StringBuilder logged = new StringBuilder(httpMethod + " " + graphPath);
				for (String key : params.keySet()) {
					logged.append("\n").append(key).append("=").append(params.get(key));
				}
				Log.i(TAG, logged.toString());
				// Ids count up from 1 across all runners, because lastPostId is static, where the
				// SDK passes on the Graph API's own response.
				listener.onComplete("{\"id\":\"" + nextPostId() + "\"}");
			}
		}.start();
	}

	private static synchronized int nextPostId() {
		return ++lastPostId;
	}
}
