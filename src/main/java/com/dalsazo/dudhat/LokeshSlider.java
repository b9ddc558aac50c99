/*
 * Slides three views sideways in response to two buttons, each acting as an independent two-state
 * toggle. The left button moves the first and second views by the right distance and back. The
 * right button moves the second and third views by the left distance and back. Each move is a 250
 * ms TranslateAnimation built once in the constructor. When a move ends, its listener clears the
 * animation and writes the end position into that view's left and right margins, so the view stays
 * put once the animation is removed. Distances are given in dips and converted with the activity's
 * display density.
 */
package com.dalsazo.dudhat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

public class LokeshSlider {
	/**
	 * These are the views being moved: first only by the left button, thred only by the right
	 * button, and second by both buttons.
	 */
	View first, second, thred;
	/**
	 * These hold the toggle states of the left and right buttons: false makes the next tap play
	 * the "down" animations, and true plays the "up" ones.
	 */
	boolean flag = false, rflag = false;
	Animation downRAnimation;
	Animation upRAnimation;
	Animation fdownAnimation;
	Activity cm;
	Button bleft, bright;
	Animation fupAnimation;

	Animation sdownRAnimation;
	Animation supRAnimation;

	Animation fsdownAnimation;
	Animation fsupAnimation;

	/**
	 * left and right are distances in dips: left drives the right button's moves and right drives
	 * the left button's. The buttons get their listeners only here.
	 */
	public LokeshSlider(Activity cm, View firstview, View secondview,
			View therdview, int left, int right, Button bl, Button br) {
		this.cm = cm;
		first = firstview;
		second = secondview;
		thred = therdview;

		// Right button, second view: slide left by left and end with a left margin of -left-1 dips
		// and a right margin of left dips, because the helper takes one dip off the left margin.
		// The return slides back and ends at -1 and 0.
		sdownRAnimation = sLeftmakeAnimation(0, -left, -left, left);
		supRAnimation = sLeftmakeAnimation(0, left, 0, 0);

		// Right button, third view: slide left by left and end with a left margin of -left. The
		// return slides right and ends with both margins at 0.
		fsdownAnimation = fsLeftmakeAnimation(0, -left, -left, 0);
		fsupAnimation = fsLeftmakeAnimation(0, left, 0, 0);

		// Left button, second view: slide right by right and end with a left margin of -1 and a
		// right margin of -right dips. The return slides left and ends at -1 and 0.
		downRAnimation = LeftmakeAnimation(0, right, 0, -right);
		upRAnimation = LeftmakeAnimation(0, -right, 0, 0);

		// Left button, first view: slide right by right and end with both margins at 0. The return
		// slides left and ends with a left margin of -right.
		fdownAnimation = fLeftmakeAnimation(0, right, 0, 0);
		fupAnimation = fLeftmakeAnimation(0, -right, -right, 0);
		bleft = bl;
		bright = br;
		bleft.setOnClickListener(bleftClick);
		bright.setOnClickListener(brightClick);
	}

	View.OnClickListener bleftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!flag) {
				first.startAnimation(fdownAnimation);
				second.startAnimation(downRAnimation);
				flag = true;
			} else {
				first.startAnimation(fupAnimation);
				second.startAnimation(upRAnimation);
				flag = false;
			}
		}
	};
	View.OnClickListener brightClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!rflag) {
				second.startAnimation(sdownRAnimation);
				thred.startAnimation(fsdownAnimation);
				rflag = true;
			} else {
				second.startAnimation(supRAnimation);

				thred.startAnimation(fsupAnimation);
				rflag = false;
			}

		}
	};

	private TranslateAnimation LeftmakeAnimation(int fromRightMargin,
			int toRightMargin, final int left, final int right) {
		TranslateAnimation slide = new TranslateAnimation(
				dipsToPixels(fromRightMargin), dipsToPixels(toRightMargin),
				0.0f, 0.0f);
		slide.setDuration(250);

		slide.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				second.clearAnimation();
				setLeftMargin(second, left, right);

			}
		});

		return slide;
	}

	private void setLeftMargin(View view, int LeftMarginInDips,
			int RightMarginInDips) {

		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) second.getLayoutParams();
		final int marginInPixels2 = dipsToPixels(LeftMarginInDips - 1);
		layoutParams.leftMargin = marginInPixels2;
		final int marginInPixels = dipsToPixels(RightMarginInDips);
		layoutParams.rightMargin = marginInPixels;
		view.requestLayout();
	}

	private TranslateAnimation fLeftmakeAnimation(int fromRightMargin,
			int toRightMargin, final int left, final int right) {
		TranslateAnimation slide = new TranslateAnimation(
				dipsToPixels(fromRightMargin), dipsToPixels(toRightMargin),
				0.0f, 0.0f);
		slide.setDuration(250);

		slide.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				first.clearAnimation();
				setfLeftMargin(first, left, right);

			}
		});

		return slide;
	}

	private void setfLeftMargin(View view, int LeftMarginInDips,
			int RightMarginInDips) {

		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) first.getLayoutParams();
		final int marginInPixels2 = dipsToPixels(LeftMarginInDips);
		layoutParams.leftMargin = marginInPixels2;
		final int marginInPixels = dipsToPixels(RightMarginInDips);
		layoutParams.rightMargin = marginInPixels;
		view.requestLayout();
	}

	private TranslateAnimation sLeftmakeAnimation(int fromRightMargin,
			int toRightMargin, final int left, final int right) {
		TranslateAnimation slide = new TranslateAnimation(
				dipsToPixels(fromRightMargin), dipsToPixels(toRightMargin),
				0.0f, 0.0f);
		slide.setDuration(250);

		slide.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				second.clearAnimation();
				setsLeftMargin(second, left, right);

			}
		});

		return slide;
	}

	private void setsLeftMargin(View view, int LeftMarginInDips,
			int RightMarginInDips) {

		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) second.getLayoutParams();
		final int marginInPixels2 = dipsToPixels(LeftMarginInDips - 1);
		layoutParams.leftMargin = marginInPixels2;
		final int marginInPixels = dipsToPixels(RightMarginInDips);
		layoutParams.rightMargin = marginInPixels;
		view.requestLayout();
	}

	private TranslateAnimation fsLeftmakeAnimation(int fromRightMargin,
			int toRightMargin, final int left, final int right) {
		TranslateAnimation slide = new TranslateAnimation(
				dipsToPixels(fromRightMargin), dipsToPixels(toRightMargin),
				0.0f, 0.0f);
		slide.setDuration(250);

		slide.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				thred.clearAnimation();
				setfsLeftMargin(thred, left, right);

			}
		});

		return slide;
	}

	private void setfsLeftMargin(View view, int LeftMarginInDips,
			int RightMarginInDips) {

		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) thred.getLayoutParams();
		final int marginInPixels2 = dipsToPixels(LeftMarginInDips);
		layoutParams.leftMargin = marginInPixels2;
		final int marginInPixels = dipsToPixels(RightMarginInDips);
		layoutParams.rightMargin = marginInPixels;
		view.requestLayout();
	}

	private int dipsToPixels(int dips) {
		final float scale = cm.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dips at
		// density 1.5 gives 15.5, which becomes 15. The cast truncates toward zero, so -1 dip at
		// density 1.5 gives -1.0, which becomes -1.
		int pixels = (int) (dips * scale + 0.5f);
		return pixels;
	}
}
