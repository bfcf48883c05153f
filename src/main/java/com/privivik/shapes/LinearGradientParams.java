/*
 * Holds the inputs setLinearGradient turns into an Android LinearGradient: endpoints, colour stops
 * with optional positions, tile mode and local matrix.
 */
package com.privivik.shapes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;

public class LinearGradientParams {

	public LinearGradientParams(PointF start, PointF end, float offsets[],
			ArgbColor colors[], Shader.TileMode tileMode, Matrix matrix) {
		// Delegates to the float form, then adds the matrix; the float form leaves matrix null,
		// meaning no transform.
		this(start.x, start.y, end.x, end.y, offsets, colors, tileMode);
		this.matrix = matrix;
	}

	public LinearGradientParams(float startX, float startY, float endX,
			float endY, float[] offsets, ArgbColor[] colors, Shader.TileMode tileMode) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.positions = offsets;
		this.colors = colors;
		this.tileMode = tileMode;
	}

	public float startX;
	public float startY;
	public float endX;
	public float endY;
	public float positions[];
	public ArgbColor colors[];
	Shader.TileMode tileMode;
	Matrix matrix;
}
