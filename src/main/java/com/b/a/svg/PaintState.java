/*
 * Plain holder of the paint attributes currently in effect: references, colours, stroke and fill
 * settings, font and opacity. Numeric settings use boxed Float, so null means unset and can be
 * told apart from an explicit value.
 */
package com.b.a.svg;

import android.graphics.Paint;

import com.privivik.shapes.ArgbColor;

/**
 * The current state of the paint.
 * 
 */

class PaintState
{
    public String clipPathRef;
    public String markerEnd;
    public String markerStart;
    public ArgbColor fillColour;
    public ArgbColor strokeColour;

    public Float      strokeWidth;
    public Paint.Cap  strokeLinecap;
    public Paint.Join strokeLinejoin;
    public Float      strokeOpacity;
    public Float      fillOpacity;
    public Float      strokeMiterLimit;
    public Gradient   gradient;
    public Marker     markerMid;
    public SvgStyle   style;
    public String     fontFamily;
    public Float      fontSize;
    public Float      opacity;
}
