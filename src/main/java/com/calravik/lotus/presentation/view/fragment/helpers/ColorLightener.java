/*
 * Lightens an RGB colour by adding 51 to each channel, capped at 255, and returns it fully opaque.
 */
package com.calravik.lotus.presentation.view.fragment.helpers;

public class ColorLightener {

	public static int lighten(int color) {
		int result = 0xff << 24;
		float factor = 0.2f;
		for (int i = 0; i < 3; ++i) {
			int value = ((color >> 8 * i) & 0xff) + (int)(255 * factor);
			result += Math.min(value, 255) << 8 * i;
		}
		return result;
	}
}
