/*
 * Wraps a bitmap placed at a rectangle so it can be drawn as a Renderable; draw paints it only
 * while hidden is false.
 */
package com.privivik.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class BitmapShape implements Renderable {

	public boolean visible = true;
	public boolean hidden = false;
	public Bitmap bitmap = null;
	public RectF bounds;

	public BitmapShape(float x,float y, float width, float height) {
		   
		// No bitmap is given here, so the shape starts hidden and draw skips it until a bitmap is
		// set and hidden is cleared.
		bounds = new RectF(x, y, x + width, y + height);
		hidden = true;

	}

	public BitmapShape(float x,float y, float width, float height,boolean hidden,boolean visible) {
		
		bounds = new RectF(x, y, x + width, y + height);
		this.hidden = hidden;
		this.visible = visible;

	}
	
	public 	BitmapShape(float x,float y, float width, float height,boolean visible, Bitmap bitmap) {
		
		bounds = new RectF(x, y, x + width, y + height);
		hidden = false;
		this.visible = visible;
		this.bitmap = bitmap;

	}

	@Override
	public void draw(Canvas c, Paint p) {

		if (!hidden) {
			
			// Draws at the bitmap's own pixel size from the top-left corner; the width and height
			// in bounds do not scale it.
			c.drawBitmap(bitmap, bounds.left, bounds.top, p);
	
		}

	}
}
