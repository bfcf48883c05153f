package com.privivik.shapes;

import android.graphics.Color;

//ARGB color value
public class ArgbColor {

	public int argb;
	public boolean transparentFlag = false;

	public ArgbColor(int argb) {
		this.argb = argb;
	}

	public ArgbColor(int r, int g, int b) {
		this.argb = Color.argb(255, r, g, b);
	}

	/**
	 * When keepAlpha is true the alpha of argb is kept. When it is false, alpha is forced to 255.
	 */
	public ArgbColor(int argb, boolean keepAlpha) {

		if (keepAlpha) {
			this.argb = Color.argb(Color.alpha(argb), Color.red(argb),
					Color.green(argb), Color.blue(argb));

		} else {

			this.argb = Color.argb(255, Color.red(argb), Color.green(argb),
					Color.blue(argb));

		}

	}

	/**
	 * Only this factory sets transparentFlag, which marks a colour as intentionally empty, beyond
	 * its zero argb.
	 */
	static public ArgbColor transparent() {

		ArgbColor c = new ArgbColor(0x00000000);
		c.transparentFlag = true;
		return c;

	}

	public int getArgb() {
		return this.argb;
	}

	public int getAlpha() {
		return Color.alpha(this.argb);
	}

}
