/*
 * Produces one EaselWorkSet per subscription. renderWorkSet draws the source pixels into a square
 * bitmap and renders the SVG twice, and centerBitmap pads or crops each render to its exact target
 * square. Because UseCase.execute subscribes on the work executor, the deferred callable and all
 * bitmap work run off the caller's thread. Only an IOException from rendering becomes null and
 * then onError.
 */
package com.calravik.lotus.interactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.b.a.SvgRenderer;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.EaselWorkSet;
import com.calravik.lotus.tools.LotusLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Builds an EaselWorkSet off the calling thread. It makes a bitmap from raw pixels and renders the
 * SVG text params.svgData at two sizes.
 */
public class EaselWorkLoader extends UseCase<EaselWorkSet, EaselWorkLoader.RenderParams> {

    /**
     * Context passed to every SvgRenderer.with call and kept for the life of the loader.
     */
    final Context context;

    public EaselWorkLoader(Context appContext, WorkExecutor workExecutor,
                           SchedulerProvider scheduler) {
        super(workExecutor, scheduler);
        this.context = appContext;
    }

    @Override
    protected Observable<EaselWorkSet> createRequest(final RenderParams params) {
        // defer postpones renderWorkSet until subscription, so the heavy work runs where
        // subscribeOn places it and not inside execute.
        return Observable.defer(new Callable() {
            @Override
            public Object call() {
                return loadWorkSet();
            }

            public ObservableSource<? extends EaselWorkSet> loadWorkSet() {
                final EaselWorkSet result = renderWorkSet(params);
                // Null comes back only after an IOException. It becomes an error Observable because
                // Observable.just rejects null, so observers get onError instead of a crash.
                if (result == null) {
                    return Observable.error(new Throwable("Can't create EaselWorkSet"));
                }
                return Observable.just(result);
            }
        });
    }

    private EaselWorkSet renderWorkSet(RenderParams params) {
        final EaselWorkSet workSet = new EaselWorkSet();
        try {
            final long startTime = System.currentTimeMillis();
            // width serves as stride, width and height here, so pixels must hold at least
            // width*width ints; a 100-wide source needs 10000.
            final Bitmap source
                    = Bitmap.createBitmap(
                    params.pixels, 0, params.width, params.width, params.width,
                    Bitmap.Config.ARGB_8888
            );

            final Bitmap largeBitmap =
                    SvgRenderer.with(context).fromText(params.svgData)
                            .fitInto(params.height, params.height)
                            .bitmapSize(params.height, params.height)
                            .render();

            final Bitmap smallBitmap =
                    SvgRenderer.with(context).fromText(params.svgData)
                            .fitInto(params.width, params.width)
                            .bitmapSize(params.width, params.width)
                            .render();
            workSet.setSourceBitmap(source);
            // Each render goes through centerBitmap, which returns it unchanged if it already
            // matches the square and otherwise draws it centred into a new square.
            workSet.setLargeBitmap(centerBitmap(largeBitmap,
                    params.height, params.height));
            workSet.setSmallBitmap(centerBitmap(smallBitmap,
                    params.width, params.width));
            workSet.setTimestamp(params.timestamp);
            workSet.setDuration(params.duration);
            LotusLog.logDebug("create easel work set takes :"
                    + Long.toString(System.currentTimeMillis() - startTime) + "ms");
        } catch (IOException e) {
            LotusLog.logError("exception during rendering svg for my project");
            e.printStackTrace();
            return null;
        }
        return workSet;
    }

    /**
     * Returns the input itself when it already has the target size; otherwise it draws the input
     * into a new ARGB_8888 bitmap of that size.
     */
    private Bitmap centerBitmap(Bitmap bitmap, int width, int height) {
        Bitmap result = bitmap;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(result);
            final Matrix matrix = new Matrix();
            final int sourceWidth = bitmap.getWidth();
            final int sourceHeight = bitmap.getHeight();

            if (bitmap.getWidth() != width) {
                // Centres horizontally with integer division: a target of 200 and a source of 181
                // give a shift of 9. A wider source gets a negative shift and is cropped on both
                // sides.
                matrix.postTranslate((width - sourceWidth) / 2, 0);
            } else {
                // This branch is reached only when the widths match. When both sides differ, only
                // the horizontal shift above is applied and the image stays at the top.
                matrix.postTranslate(0, (height - sourceHeight) / 2);
            }
            canvas.drawBitmap(bitmap, matrix, null);
        }
        return result;
    }

    /**
     * Immutable parameter set. The pixels array is kept by reference, width sizes the source and
     * small bitmaps, and height sizes the large one.
     */
    public static class RenderParams {
        public final String svgData;
        public final int width;
        public final int height;
        public final int[] pixels;
        public final long timestamp;
        public final long duration;

        public RenderParams(int[] pixels, int width, int height, String svgData, long timestamp, long duration) {
            this.pixels = pixels;
            this.width = width;
            this.height = height;
            this.svgData = svgData;
            this.timestamp = timestamp;
            this.duration = duration;
        }
    }
}
