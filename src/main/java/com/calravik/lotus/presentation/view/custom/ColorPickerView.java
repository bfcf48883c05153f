/*
 * Draws a round colour swatch: an optional background disc as wide as the view, and inside it a
 * smaller disc painted either with one solid colour or with a radial gradient. setColor switches
 * to solid mode and setGradientColors to gradient mode, and both store the end colour that
 * getColor returns. onSizeChanged derives the centre, both radii and an off-centre highlight point
 * from the view size, then rebuilds the gradient shader, which depends on them.
 */
package com.calravik.lotus.presentation.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerView extends View {

    /**
     * Percent by which the inner disc is smaller than the outer one; at 16 the inner radius is 84%
     * of the outer radius.
     */
    private float fadePercent = 16;

    /**
     * Centre of the radial gradient, set in onSizeChanged to 10% of the width right of the centre
     * and 10% of the height above it.
     */
    private int highlightX;

    private int highlightY;

    private int centerX;
    private int centerY;

    private int innerRadius;
    private int outerRadius;
    private Paint fillPaint;
    private Paint gradientPaint;
    private Paint backgroundPaint;
    private boolean showBackground = false;

    /**
     * Both stay null until setColor or setGradientColors runs, so getColor, which unboxes
     * endColor, needs one of them to be called first.
     */
    private Integer startColor;
    private Integer endColor;

    private boolean gradientMode;

    public ColorPickerView(Context context) {
        super(context);
        initPaints();
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setColor(Color.RED);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        gradientPaint = new Paint();
        gradientPaint.setColor(Color.RED);
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
        invalidate();
    }

    public void setColor(int color) {
        gradientMode = false;
        endColor = color;
        fillPaint.setColor(color);
        invalidate();
    }

    /**
     * Changes only the paint of the background disc, which is drawn only while showBackground is
     * true; there is no invalidate here, so the new colour appears on the next redraw.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public int getColor() {
        return endColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBackground) {
            canvas.drawCircle(centerX, centerY, outerRadius, backgroundPaint);
        }
        if (gradientMode) {
            canvas.drawCircle(centerX, centerY, innerRadius, gradientPaint);
        } else {
            canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);

        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;
        highlightX = centerX + (int) (w * 0.1f);
        highlightY = centerY - (int) (h * 0.1f);

        // Radii come from the width alone; e.g. a 200x200 view gives centre (100,100), highlight
        // (120,80), outer radius 100 and inner radius 84.
        outerRadius = w / 2;
        innerRadius = (int) (outerRadius * (100.0f - fadePercent) / 100.0f);

        // The shader holds the old highlight point and radius, so it is rebuilt after every resize
        // while in gradient mode.
        if (gradientMode) {
            applyGradient();
        }
    }

    private void applyGradient() {
        // Before the first layout innerRadius is 0 and RadialGradient needs a positive radius, so
        // the shader is skipped here and built later by onSizeChanged.
        if (innerRadius > 0) {
            RadialGradient radialGradient = new RadialGradient(highlightX, highlightY, innerRadius, startColor, endColor, Shader.TileMode.CLAMP);
            gradientPaint.setDither(true);
            gradientPaint.setShader(radialGradient);
        }
    }

    /**
     * Note the order: end colour first, then start colour; the gradient goes from startColor at
     * the highlight point to endColor at the inner radius, and CLAMP holds endColor beyond it.
     */
    public void setGradientColors(Integer endColor, Integer startColor) {
        gradientMode = true;
        this.startColor = startColor;
        this.endColor = endColor;
        applyGradient();
        invalidate();
    }
}
