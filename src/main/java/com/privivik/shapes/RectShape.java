/*
 * A RectF built from origin and size that draws itself, rounded when both corner radii are
 * non-zero.
 */
package com.privivik.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectShape extends RectF implements Renderable  {

	
	public RectShape(float x, float y, float width, float height, float rx,float ry) {
		
		super(x, y, x + width, y + height);
		
		this.cornerRadiusX = rx;
		this.cornerRadiusY = ry;
	}

	public RectShape(float x, float y, float width, float height) {
		super(x, y, x + width, y + height);
		this.cornerRadiusX = 0;
		this.cornerRadiusY = 0;
		
	}
	
	
	@Override
	public void draw(Canvas c, Paint p) {

		// Both radii must be non-zero; e.g. rx 4 with ry 0 falls back to a square-cornered rect.
		if (cornerRadiusX != 0 && cornerRadiusY != 0) {
			
			c.drawRoundRect(this, cornerRadiusX, cornerRadiusY, p);
			
		} else {
			
			c.drawRect(this,p);

			
		} 
	
	}

	
	public float cornerRadiusX;
	public float cornerRadiusY;


	
}
