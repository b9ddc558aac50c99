/*
 * Stand-in for the Facebook SDK example's BaseRequestListener: the base that the app's request
 * listeners extend, logging a failed request.
 */
package com.facebook.android;

import android.util.Log;

public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {
	public void onFacebookError(FacebookError e) {
		Log.e("Facebook", e.getMessage());
	}
}
