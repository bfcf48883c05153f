/*
 * Oval inscribed in the rectangle from x, y with the given width and height.
 */
package com.privivik.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class OvalShape implements Renderable {

	public RectF bounds;
	public RectF altBounds;

	public OvalShape(float x, float y,float width,float height) {
		
		bounds = new RectF(x, y, x + width, y + height);
		// Width and height sit in the right and bottom slots as given; only bounds is drawn.
		altBounds = new RectF(x, y, width, height);
	
	}

	@Override
	public void draw(Canvas c, Paint p) {

		c.drawOval(bounds, p);

	}

}
