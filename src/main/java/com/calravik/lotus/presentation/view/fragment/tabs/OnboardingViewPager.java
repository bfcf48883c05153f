/*
 * A ViewPager whose swiping can be switched off and back on; it starts with swiping enabled.
 */
package com.calravik.lotus.presentation.view.fragment.tabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OnboardingViewPager extends ViewPager {

	private boolean swipeLocked;

	public OnboardingViewPager(Context context) {
		super(context);
	}

	public OnboardingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * While locked, both touch handlers return false without calling the superclass, so the pager
	 * neither scrolls nor intercepts touches meant for its pages.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return !swipeLocked && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return !swipeLocked && super.onInterceptTouchEvent(event);
	}

	public void enableSwipe() {
		swipeLocked = false;
	}

	public void disableSwipe() {
		swipeLocked = true;
	}
}
