/*
 * An OnboardingViewPager with swiping turned off from construction; both constructors call
 * disableSwipe after super.
 */
package com.calravik.lotus.presentation.view.fragment.helpers;

import android.content.Context;
import android.util.AttributeSet;

import com.calravik.lotus.presentation.view.fragment.tabs.OnboardingViewPager;

/**
 * A ViewPager that takes no swipes: pages change only through setCurrentItem.
 */
public class NoScrollViewPager extends OnboardingViewPager {

	public NoScrollViewPager(Context context) {
		super(context);
		// Both the code constructor and the layout-inflation constructor disable swiping, so the
		// pager never starts out swipeable.
		disableSwipe();
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableSwipe();
	}
}
