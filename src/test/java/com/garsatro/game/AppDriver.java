/*
 * Test helper that drives the app through Robolectric as a user would. It launches activities from
 * intents, clicks views, drains the main looper after each step, and reads back dialogs, toasts
 * and shared preferences through the application context. Navigation is followed explicitly: when
 * one screen starts another, the intent waits in the application's queue until next() takes it and
 * builds that activity. Tests must therefore call next() to reach each new screen. The helpers
 * keep no state of their own; all shared state lives in Robolectric's application and looper.
 */
package com.garsatro.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvavik.game.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app under Robolectric as a person would, following the intents that it sends. */
public final class AppDriver {
	private AppDriver() {
	}

	public static Application context() {
		return RuntimeEnvironment.getApplication();
	}

	public static SharedPreferences prefs(String name) {
		return context().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Starts the launcher activity that the manifest names. */
	public static Activity launch() {
		return start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
	}

	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) {
		try {
			// Builds the activity named by the intent's component through create, start and
			// resume, then drains the looper. The intent must be explicit. An unknown class name
			// fails the test as an AssertionError.
			Class<? extends Activity> type = (Class<? extends Activity>) Class
					.forName(intent.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static Intent nextIntent() {
		// Removes and returns an intent that the app started and that has not been taken yet.
		// Returns null when there is none, which the tests use to prove that nothing was opened.
		return shadowOf(context()).getNextStartedActivity();
	}

	/** Starts the activity that the app asked for last. */
	public static Activity next() {
		Intent intent = nextIntent();
		assertNotNull("no activity was started", intent);
		return start(intent);
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	public static void idle() {
		// Runs every task that is due on the main looper, so posted work, dialog shows and toasts
		// have taken effect before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static Dialog dialog() {
		idle();
		return ShadowDialog.getLatestDialog();
	}

	public static String toast() {
		idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Runs the main looper until the other threads' work has come back. */
	public static void waitFor(BooleanSupplier done) {
		// 500 tries with a 10 ms sleep each give other threads roughly five seconds before the
		// test fails.
		for (int i = 0; i < 500; i++) {
			idle();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}

	/** Player one named name opens the player screen from the home screen. */
	public static Activity player(String name) {
		// With a name saved first, the home screen skips its naming dialog and starts the player
		// screen straight away; next() then opens it.
		prefs("player_name").edit().putString("player1_name", name).commit();
		click(launch(), R.id.btnplayer1);
		return next();
	}

	/** Whether dialog shows the given layout: its first text is that of the layout. */
	public static boolean shows(Dialog dialog, int layout) {
		View inflated = LayoutInflater.from(context()).inflate(layout, null);
		return firstText(inflated).equals(firstText(dialog.getWindow().getDecorView()));
	}

	/**
	 * Searches depth-first in child order. Buttons and edit texts count, because they extend
	 * TextView. Returns null when the tree holds no TextView.
	 */
	private static String firstText(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String text = firstText(((ViewGroup) view).getChildAt(i));
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}
}
