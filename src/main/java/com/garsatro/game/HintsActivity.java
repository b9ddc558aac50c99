/*
 * Shows the all_hints layout; pressing back runs the default handling and then finishes the
 * activity.
 */
package com.garsatro.game;

import android.app.Activity;
import android.os.Bundle;

import com.lanvavik.game.R;

public class HintsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_hints);
	
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
