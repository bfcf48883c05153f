// Replacement for the entry class of the bundled SVG renderer (not served): renders SVG document text into a
// Bitmap of the requested size, handing on to com.caverock:androidsvg:1.4.
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;

public class SvgRenderer {
    private String svgText;
    private int fitWidth, fitHeight, bitmapWidth, bitmapHeight;

    /** Starts a render request. */
    public static SvgRenderer with(Context context) {
        return new SvgRenderer();
    }

    /** The SVG document text. */
    public SvgRenderer fromText(String svgText) {
        this.svgText = svgText;
        return this;
    }

    /** The box the document is scaled into (aspect kept, centred). */
    public SvgRenderer fitInto(int width, int height) {
        fitWidth = width;
        fitHeight = height;
        return this;
    }

    /** The size of the bitmap that is returned. */
    public SvgRenderer bitmapSize(int width, int height) {
        bitmapWidth = width;
        bitmapHeight = height;
        return this;
    }

    /** Renders the document onto a transparent ARGB_8888 bitmap. */
    public Bitmap render() throws IOException {
        if (svgText == null) throw new IOException("no SVG document");
        int width = bitmapWidth > 0 ? bitmapWidth : fitWidth;
        int height = bitmapHeight > 0 ? bitmapHeight : fitHeight;
        int boxWidth = fitWidth > 0 ? fitWidth : width;
        int boxHeight = fitHeight > 0 ? fitHeight : height;
        if (width <= 0 || height <= 0) throw new IOException("no size to render SVG at");
        SVG svg;
        try {
            svg = SVG.getFromString(svgText);
            // Scale the whole document into the box: a viewBox from its own size, and a size that
            // follows the viewport.
            if (svg.getDocumentViewBox() == null && svg.getDocumentWidth() > 0 && svg.getDocumentHeight() > 0) {
                svg.setDocumentViewBox(0, 0, svg.getDocumentWidth(), svg.getDocumentHeight());
            }
            svg.setDocumentWidth("100%");
            svg.setDocumentHeight("100%");
        } catch (SVGParseException e) {
            throw new IOException(e);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float left = (width - boxWidth) / 2f;
        float top = (height - boxHeight) / 2f;
        svg.renderToCanvas(new Canvas(bitmap), new RectF(left, top, left + boxWidth, top + boxHeight));
        return bitmap;
    }
}
