/*
 * Wraps an Android Canvas with three anti-aliased paints, one each for stroke, fill and text, and
 * draws Renderable shapes through them. Setters change colour, stroke style and font on the
 * matching paint. A gradient set by setLinearGradient or setRadialGradient waits for the next
 * drawWithStroke or drawWithFill, which applies it, draws, then clears it. save and restore
 * bracket a transform and clip and must be paired.
 */
package com.privivik.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.Xfermode;

import com.b.a.svg.FontLoader;

public class CanvasPainter {

	private Paint strokePaint;
	private Paint fillPaint;
	private Paint textPaint;
	private Canvas canvas;

	private int savedStrokeColor;
	private int savedFillColor;

	/**
	 * Pending gradient for the next draw call only; null means the paint's plain colour is used.
	 */
	private Shader shader;
	private ArgbColor color;

	/**
	 * When non-null, swapped onto the stroke or fill paint for each draw and then swapped back.
	 */
	private Xfermode xfermode;
	
	/**
	 * Kept from setFont for setFontStyle and setTextSizeAndFont; before any setFont it is null,
	 * and those calls resolve to the default typeface.
	 */
	private String fontFamilies[];

	public CanvasPainter(Canvas c) {

		this.canvas = c;

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		xfermode = null;

	}

	public CanvasPainter(Bitmap bitmap) {

		this(new Canvas(bitmap));

	}

	public void translate(int x, int y) {
          canvas.translate(x,y);
	}

	public void setFillColor(int argb) {

		this.fillPaint.setColor(argb);

	}

	public void setStrokeColor(int argb) {

		this.strokePaint.setColor(argb);

	}

	public void setTextColor(int argb) {
		this.textPaint.setColor(argb);

	}

	/**
	 * Pushes one canvas state before concatenating m and intersecting the clip, so a single
	 * restore undoes both.
	 */
	public void save(Matrix m, ShapePath clippingPath) {

	    canvas.save();
	    
		if (m != null) {
			canvas.concat(m);
		}
	    
		if (clippingPath != null) {
			canvas.clipPath(clippingPath.getPath(), Region.Op.INTERSECT);
		}


	}
	
	public void restore() {

		canvas.restore();

	}

	/**
	 * Replaces the whole matrix instead of concatenating, then adds a save level that a later
	 * restore must pop to keep the save count balanced.
	 */
	public void setMatrix(Matrix m) {

		canvas.setMatrix(m);
		canvas.save();

	}

	public void setStroke(com.privivik.shapes.StrokeStyle stroke) {

		this.strokePaint.setStrokeWidth(stroke.width);
		this.strokePaint.setStrokeCap(stroke.cap);
		this.strokePaint.setStrokeJoin(stroke.join);

		// A null dash clears any earlier effect, so dashing does not carry over to the next
		// stroke.
		if (stroke.dashIntervals != null) {

			this.strokePaint.setPathEffect(new DashPathEffect(stroke.dashIntervals,
					stroke.dashPhase));
		} else {
			this.strokePaint.setPathEffect(null);

		}

	}

	public void clearRect(int x, int y, int width, int height) {

		Paint p = new Paint();
		p.setColor(Color.TRANSPARENT);
		p.setStyle(Paint.Style.FILL_AND_STROKE);
		// CLEAR sets covered pixels to fully transparent whatever the colour, erasing within the
		// current matrix and clip.
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		canvas.drawRect(x, y, x + width, y + height, p);

	}

	/**
	 * Sums per-character advances at the text paint's current size and typeface, then rounds; e.g.
	 * 6.4 + 6.4 + 3.1 = 15.9 gives 16, and empty text gives 0.
	 */
	public int measureText(String text) {
		float width = 0;

		float[] widths = new float[text.length()];
		textPaint.getTextWidths(text, widths);
		for (float w : widths) {
			width += w;
		}

		return Math.round(width);

	}

	/**
	 * Order matters: the pending gradient goes on first, the transfer mode is swapped in only
	 * around the draw, and restorePaint then drops the gradient.
	 */
	public void drawWithStroke(Renderable renderable) {

		applyShader(false);

		Xfermode savedXfermode = null;
		if (this.xfermode != null) {

			savedXfermode = strokePaint.getXfermode();
			strokePaint.setXfermode(this.xfermode);

		}

		renderable.draw(canvas, strokePaint);

		if (this.xfermode != null) {
			strokePaint.setXfermode(savedXfermode);
		}

		restorePaint(false);
	}

	/**
	 * Consumes the gradient the same way, so filling and stroking with one gradient needs it set
	 * before each call.
	 */
	public void drawWithFill(Renderable renderable) {

		applyShader(true);

		Xfermode savedXfermode = null;
		if (this.xfermode != null) {

			savedXfermode = fillPaint.getXfermode();
			fillPaint.setXfermode(this.xfermode);

		}
		renderable.draw(canvas, fillPaint);

		if (this.xfermode != null) {
			fillPaint.setXfermode(savedXfermode);
		}

		restorePaint(true);
	}

	
	public void drawText(String text, float x, float y) {

		canvas.drawText(text, x, y, textPaint);
	}

	public void setFont(String[] fontFamilies, int style, int size, FontLoader fontLoader) {

		this.fontFamilies = fontFamilies;
		
		Typeface typeface = resolveTypeface(fontFamilies, style, fontLoader);
		
		textPaint.setTextSize(size);
		textPaint.setTypeface(typeface);
	}
	
	public void reset() {
	}

	public void setFontStyle(int style, FontLoader fontLoader) {
		Typeface typeface = resolveTypeface(this.fontFamilies,style, fontLoader);
		textPaint.setTypeface(typeface);

	}

	public void setTextSize(float size) {
		textPaint.setTextSize(size);

	}

	public void setTextSizeAndFont(int style, int size, FontLoader fontLoader) {
		Typeface typeface = resolveTypeface(this.fontFamilies, style, fontLoader);

		textPaint.setTextSize(size);
		textPaint.setTypeface(typeface);

	}
	
	
	public int getTextSize() {

		return Math.round(textPaint.getTextSize());
	}

	public int getTextStyle() {

		Typeface typeface = textPaint.getTypeface();
		return typeface == null ? Typeface.NORMAL : typeface.getStyle();
	}

	/**
	 * With no loader this returns null, so resolveTypeface moves on.
	 */
	private Typeface findTypeface(String family, int style, FontLoader fontLoader) {

		Typeface typeface = null; 
		if (fontLoader != null) {  
			typeface = fontLoader.loadTypeface(family, style);
		}
		return typeface;

	}
	
	
	
	/**
	 * Trims, strips one matching pair of double or single quotes and trims again; e.g. ' "My Font"
	 * ' becomes My Font, and null gives an empty string.
	 */
	public static String unquote(String text) {
		
		String unquoted = "";
		
		if (text == null) {

			unquoted = "";
		
		} else {
		    
			unquoted = text.trim();
		    if ((unquoted.startsWith("\"") && unquoted.endsWith("\"")) || (unquoted.startsWith("'") && unquoted.endsWith("'"))) {
		    	unquoted = unquoted.substring(1, unquoted.length()-1).trim();
		    }
		}
		
		return unquoted;
		
	}
	
	/**
	 * Tries families in order and stops at the first hit; e.g. for "Custom", serif, Custom goes to
	 * the loader, and if that returns null, serif maps to the built-in face. No hit gives the
	 * default face.
	 */
	private Typeface resolveTypeface(String[] fontNames, int style, FontLoader fontLoader) {

		Typeface typeface = null; 
		
		if (fontNames != null) {

			for (String fontName: fontNames) {

				fontName = unquote(fontName); 
			    typeface = builtinTypeface(fontName, style); 
			    
				// only the first family is looked up through the font loader
				if ((typeface == null) && (unquote(fontNames[0]).equals(fontName))) { 
					typeface = findTypeface(fontName, style, fontLoader);
				}

				if (typeface != null) { 
					break;
				}

			}

		}

		if (typeface == null) {

			typeface = Typeface.create(Typeface.DEFAULT, style);
			
		}

		return typeface;

	}
	
	private Typeface builtinTypeface(String fontName, int style) {

		Typeface typeface = null;

		if (fontName.equals("serif")) {
			typeface = Typeface.create(Typeface.SERIF, style); 
		} else if (fontName.equals("sans-serif")) {             
			typeface = Typeface.create(Typeface.SANS_SERIF, style);
		} else if (fontName.equals("monospace")) {
			typeface = Typeface.create(Typeface.MONOSPACE, style);
		}

		return typeface;
	}

	/**
	 * Elements must be non-null; order is kept so colours line up with positions.
	 */
	private int[] extractArgb(ArgbColor[] colors) {

		int argb[] = new int[colors.length];

		int i = 0;
		for (ArgbColor color : colors) {

			argb[i++] = color.argb;
		}

		return argb;

	}

	public void setRadialGradient(RadialGradientParams radialGradient,
			ArgbColor color) {

		// The shader is built now but applied only at the next draw; null positions space colours
		// evenly, otherwise lengths must match.
		int argb[] = extractArgb(radialGradient.colors);

		this.shader = new RadialGradient(radialGradient.centerX,
				radialGradient.centerY, radialGradient.radius, argb,
				radialGradient.positions, radialGradient.tileMode);

		this.shader.setLocalMatrix(radialGradient.matrix);

		this.color = color;

	}

	public void setLinearGradient(LinearGradientParams linearGradient,
			ArgbColor color) {

		int argb[] = extractArgb(linearGradient.colors);

		this.shader = new LinearGradient(linearGradient.startX,
				linearGradient.startY, linearGradient.endX,
				linearGradient.endY, argb, linearGradient.positions,
				linearGradient.tileMode);

		this.shader.setLocalMatrix(linearGradient.matrix);

		this.color = color;

	}

	private void applyShader(boolean fill) {

		Paint paint = fill ? fillPaint : strokePaint;

		// Only acts with a pending shader; color must then be non-null, since its argb is read
		// directly.
		if (shader != null) {

			if (fill) {
				savedFillColor = paint.getColor();
			} else {
				savedStrokeColor = paint.getColor();
			}

			paint.setColor(color.argb);
			paint.setShader(shader);

		}

	}

	private void restorePaint(boolean fill) {

		Paint paint = fill ? fillPaint : strokePaint;

		if (shader != null) {
			paint.setColor(fill ? savedFillColor : savedStrokeColor);
		}
		paint.setShader(null);
		shader = null;
		color = null;

	}

}
