/*
 * A Path that draws itself, so path building and drawing share one object.
 */
package com.privivik.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class PathShape extends Path implements Renderable {

	@Override
	public void draw(Canvas c, Paint p) {
		c.drawPath(this, p);
	}

}
