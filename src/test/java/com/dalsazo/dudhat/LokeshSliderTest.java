/*
 * Checks the slider under Robolectric at hdpi density. A click on its left button must animate
 * only the first two of its three views. Once that animation has run out, the second view's
 * margins must be set and its animation cleared.
 */
package com.dalsazo.dudhat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class LokeshSliderTest {
	@Test
	public void leftButtonSlidesFirstAndSecondAndMovesSecondsMargins() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout layout = new LinearLayout(activity);
		View first = new View(activity), second = new View(activity), third = new View(activity);
		Button left = new Button(activity), right = new Button(activity);
		for (View view : new View[] {first, second, third, left, right}) {
			layout.addView(view, new LinearLayout.LayoutParams(40, 40));
		}
		activity.setContentView(layout);
		// The slider attaches itself to the buttons when it is constructed, so the test needs no
		// reference to it.
		new LokeshSlider(activity, first, second, third, 100, 200, left, right);

		left.performClick();
		assertNotNull(first.getAnimation());
		assertNotNull(second.getAnimation());
		assertNull(third.getAnimation());
		// Advancing the main looper by one second lets the animation end, so that its end handling
		// runs before the margins are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		// At density 1.5 LokeshSlider sets second's left margin to -1 dip and its right margin to
		// -200 dips, each rounded as it rounds them.
		ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) second.getLayoutParams();
		// Density 1.5 turns -1 and -200 dips into -1.5 and -300 pixels. The asserted -1 and -299
		// match adding 0.5 and then truncating toward zero: -1.5 + 0.5 = -1, and -300 + 0.5 =
		// -299.5, which becomes -299.
		assertEquals(-1, margins.leftMargin);
		assertEquals(-299, margins.rightMargin);
		assertNull(second.getAnimation());
	}
}
