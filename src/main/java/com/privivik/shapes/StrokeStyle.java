/*
 * Stroke settings that CanvasPainter.setStroke copies onto its stroke paint; dashIntervals stays
 * null unless given, which turns dashing off.
 */
package com.privivik.shapes;

import android.graphics.Paint;

public class StrokeStyle{

	public float[] dashIntervals;
	public float dashPhase;
	public float width;
	public Paint.Cap cap;
	public Paint.Join join; 

	/**
	 * Leaves dashIntervals null and dashPhase 0, so strokes are solid.
	 */
	public StrokeStyle(float width,Paint.Cap cap, Paint.Join lineJoin){
		this.width = width;
		this.cap = cap;
		this.join = lineJoin;
	}
	
	public StrokeStyle(float lineWidth, Paint.Cap lineCap, Paint.Join lineJoin,
			float miterLimit, float[] lineDash, float dashOffset) {

		this.width = lineWidth;
		this.cap = lineCap;
		this.join = lineJoin;
		this.dashIntervals = lineDash;
		this.dashPhase = dashOffset;
	}

}
