/*
 * Displays a fixed support page from a layout resource and keeps no state; the home screen opens
 * it, and the back button closes it.
 */
package com.garsatro.game;

import android.app.Activity;
import android.os.Bundle;

import com.lanvavik.game.R;

/**
 * Static support screen; back runs the default handling, then finish().
 */
public class SupportActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.support_page);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
