/*
 * Mutable record of style properties. Boxed Float fields stay null when unset, and the has-flags
 * mark which other properties were given. copy builds a new style that takes scalar fields, flags
 * and references from its argument. It keeps this instance's dash array, gradient colours and
 * transform, and merges the two transforms when both exist.
 */
package com.b.a.svg;

import android.graphics.Matrix;

import com.privivik.shapes.ArgbColor;

import java.util.ArrayList;

public class SvgStyle
{

    public boolean              visible;
    public Float                opacity;
    public Float                fillOpacity;
    public boolean              hasFill;
    public boolean              hasStroke;
    public Float                strokeMiterLimit;
    public Float                strokeWidth;
    public boolean              hasStrokeLinecap;
    public Float                strokeOpacity;
    /**
     * Shared by reference between a style and every style that copy produces from it, so edits to
     * the list show up in all of them.
     */
    public ArrayList<Float>     dashArray   = new ArrayList<Float>();
    public Float                strokeDashOffset;
    public Matrix               transform   = null;
    public Float                letterSpacing;
    public boolean              hasFontSize;
    public Float                fontSize;
    public Float                lineHeight;
    public boolean              hasFontWeight;
    String                      fontFamily;
    String                      styleId;
    public String               clipPathRef;
    public boolean              hasClipRule;
    public boolean              hasOpacity;
    public boolean              hasDisplay;
    public String               markerRef;
    public boolean              hasStrokeOpacity;
    public ArrayList<ArgbColor> gradientColours = new ArrayList<ArgbColor>();

    /**
     * fromStyle must not be null, since its fields are read directly. The package-private
     * fontFamily and styleId are copied along with the public fields.
     */
    public SvgStyle copy(SvgStyle fromStyle)
    {
        SvgStyle style = new SvgStyle();

        style.fontFamily = fromStyle.fontFamily;
        style.styleId = fromStyle.styleId;
        style.visible = fromStyle.visible;
        style.fontSize = fromStyle.fontSize;
        style.strokeWidth = fromStyle.strokeWidth;
        style.fillOpacity = fromStyle.fillOpacity;
        style.strokeOpacity = fromStyle.strokeOpacity;
        style.opacity = fromStyle.opacity;
        style.strokeMiterLimit = fromStyle.strokeMiterLimit;
        style.lineHeight = fromStyle.lineHeight;
        style.letterSpacing = fromStyle.letterSpacing;
        style.strokeDashOffset = fromStyle.strokeDashOffset;

        style.hasFill = fromStyle.hasFill;
        style.hasStroke = fromStyle.hasStroke;
        style.hasClipRule = fromStyle.hasClipRule;
        style.hasFontWeight = fromStyle.hasFontWeight;
        style.hasStrokeLinecap = fromStyle.hasStrokeLinecap;
        style.hasStrokeOpacity = fromStyle.hasStrokeOpacity;
        style.hasOpacity = fromStyle.hasOpacity;
        style.hasFontSize = fromStyle.hasFontSize;
        style.hasDisplay = fromStyle.hasDisplay;

        style.clipPathRef = fromStyle.clipPathRef;
        style.markerRef = fromStyle.markerRef;

        // The lists come from this, not from fromStyle, and are the same objects. The new style
        // and this therefore share them.
        style.dashArray = this.dashArray;
        style.gradientColours = this.gradientColours;
        style.transform = this.transform;
        // With only this transform set, the new style keeps it; with only fromStyle's set, its
        // matrix is taken. With both set, a new matrix applies this first, then fromStyle. If this
        // translates by (10,0) and fromStyle scales by 2, postConcat applies the translation
        // first, so x = 0 maps to 10 and then to 20.
        if (fromStyle.transform != null)
        {
            if (this.transform == null)
            {
                // The new style gets the same Matrix object as fromStyle, so later changes to
                // either one affect both.
                style.transform = fromStyle.transform;
            }
            else
            {
                Matrix mat = new Matrix(this.transform);
                mat.postConcat(fromStyle.transform);
                style.transform = mat;
            }
        }

        return style;
    }

};
