/*
 * Holds the display's short and long sides in pixels and their ratio. getInstance returns one
 * shared instance built with the first context passed; updateSize must run before getAspectRatio,
 * or both sides are 0 and the ratio is NaN.
 */
package com.calravik.lotus.tools;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class ScreenMetrics {

	private final Context context;

	public ScreenMetrics(Context context) {
		this.context = context;
	}

	private int shortSide;
	private int longSide;

	@SuppressWarnings("deprecation")
	public void updateSize() {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		shortSide = size.x;
		longSide = size.y;
		if (longSide < shortSide) { // swap
			shortSide = size.y;
			longSide = size.x;
		}
	}

	private static ScreenMetrics instance;

	public static ScreenMetrics getInstance(Context context) {
		if (instance == null) {
			instance = new ScreenMetrics(context);
		}
		return instance;
	}

	/**
	 * Short side over long side, so at most 1 once sized; for example 1080 by 1920 gives 0.5625.
	 */
	public float getAspectRatio() {
		return (float) shortSide / longSide;
	}
}
