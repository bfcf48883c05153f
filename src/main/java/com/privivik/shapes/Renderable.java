/*
 * Contract for anything CanvasPainter can draw with its current stroke or fill paint.
 */
package com.privivik.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface Renderable {

	public void draw(Canvas c, Paint p);

}
