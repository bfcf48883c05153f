/*
 * Straight segment drawn by Canvas.drawLine, which ignores the paint style and always strokes.
 */
package com.privivik.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class LineShape implements Renderable {

	public float startX, endX, startY, endY;
	public RectF bounds;

	public LineShape(float startX, float startY, float endX, float endY) {

		this.startX = startX;
		this.endX = endX;
		this.startY = startY;
		this.endY = endY;

		// Raw endpoints are used, so left can exceed right when the line runs leftward or upward.
		this.bounds = new RectF(startX, startY, endX, endY);

	}

	@Override
	public void draw(Canvas c, Paint p) {

		c.drawLine(startX, startY, endX, endY, p);

	}
}
