package com.privivik.shapes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;

public class LinearGradientParams {

	/**
	 * Only this form carries a local matrix. The float form leaves matrix null, which the painter
	 * treats as identity.
	 */
	public LinearGradientParams(PointF p1, PointF p2, float offsets[],
			ArgbColor colors[], Shader.TileMode tileMode, Matrix m) {
		this(p1.x, p1.y, p2.x, p2.y, offsets, colors, tileMode);
		this.matrix = m;
	}

	public LinearGradientParams(float startX, float startY, float endX,
			float endY, float[] offsets, ArgbColor[] colors, Shader.TileMode tileMode) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		// Either null, for evenly spaced colours, or the same length as colors.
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
