/*
 * Holds the inputs setRadialGradient turns into an Android RadialGradient: centre, radius, colour
 * stops with optional positions, tile mode and local matrix.
 */
package com.privivik.shapes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;

public class RadialGradientParams {

	public RadialGradientParams(PointF centerPoint, float radius,
			PointF endPoint, float offsets[], ArgbColor colors[],
			Shader.TileMode tileMode, Matrix matrix) {
		this(centerPoint.x, centerPoint.y, radius, endPoint.x, endPoint.y,
				offsets, colors, tileMode);
		// Only this form sets matrix; the float form leaves it null, which the shader treats as
		// identity.
		this.matrix = matrix;
	}

	public RadialGradientParams(float centerX, float centerY,
			float radius, float endX, float endY, float offsets[],
			ArgbColor colors[], Shader.TileMode tileMode) {

		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		this.tileMode = tileMode;
		this.positions = offsets;
		this.colors = colors;

	}

	public float centerX;
	public float centerY;
	public float radius;
	public float positions[];
	public ArgbColor colors[];
	public Shader.TileMode tileMode;
	public Matrix matrix;
}
