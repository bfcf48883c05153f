/*
 * Renders SVG text into an EaselWorkSet holding a small, a source and a large bitmap.
 * createRequest defers the work to buildThumbnail. buildThumbnail renders the SVG twice with
 * SvgRenderer, once as a width-by-width square and once as a height-by-height square. centerBitmap
 * then pads or shifts each render onto a canvas of exactly the wanted size. ThumbnailParams
 * carries the id, SVG text, key and the two sizes.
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

import java.io.IOException;
import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ThumbnailUseCase extends UseCase<EaselWorkSet, ThumbnailUseCase.ThumbnailParams> {

    private final Context context;

    public ThumbnailUseCase(Context context, WorkExecutor subscribeScheduler, SchedulerProvider observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.context = context;
    }

    @Override
    protected Observable<EaselWorkSet> createRequest(final ThumbnailParams params){
        // defer means rendering happens only when the Observable is subscribed, so it runs on the
        // subscribe scheduler, and each new subscription renders again.
        return Observable.defer(new Callable<ObservableSource<? extends EaselWorkSet>>() {
            @Override
            public ObservableSource<? extends EaselWorkSet> call() {
                // buildThumbnail returns null after an IOException, and RxJava 2's just rejects
                // null. Since this runs inside defer, that case reaches the subscriber as an error
                // rather than as a value.
                return Observable.just(buildThumbnail(params));
            }
        });
    }

    private EaselWorkSet buildThumbnail(ThumbnailParams args){
        EaselWorkSet thumb = new EaselWorkSet();
        try {
            // Both sides use args.width, so the small render is square. For example, width 64 asks
            // for a 64x64 bitmap.
            Bitmap small = SvgRenderer.with(context)
                    .fromText(args.svgData)
                    .fitInto(args.width, args.width)
                    .bitmapSize(args.width, args.width)
                    .render();
            // source and the small bitmap are centred separately from the same width load. When
            // that load already has the wanted size, both are the very same Bitmap instance.
            Bitmap source = centerBitmap(small, args.width, args.width);

            // The large render uses args.height for both sides, so it is a square of that size.
            Bitmap large = SvgRenderer.with(context)
                    .fromText(args.svgData)
                    .fitInto(args.height, args.height)
                    .bitmapSize(args.height, args.height)
                    .render();

            thumb.setTimestamp(args.id);
            thumb.setSmallBitmap(centerBitmap(small, args.width, args.width));
            thumb.setSvgName(args.key);
            thumb.setDuration(args.id);
            thumb.setSourceBitmap(source);
            thumb.setLargeBitmap(centerBitmap(large, args.height, args.height));
            thumb.setSvgData(args.svgData);
        } catch (IOException e) {
            thumb = null;
        }
        return thumb;
    }

    // Centers the bitmap on a canvas of the wanted size when its size differs
    private Bitmap centerBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight){
        // When the size already matches, the input itself is returned with no copy. That is why
        // source and the small bitmap can end up as the same object.
        if(bitmap.getWidth() == wantedWidth && bitmap.getHeight() == wantedHeight){
            return bitmap;
        }
        // Only one axis is ever shifted. If the width differs, the bitmap moves horizontally and
        // stays at the top. Otherwise it moves vertically.
        int xOffset = 0;
        int yOffset = 0;
        Bitmap output = Bitmap.createBitmap(wantedWidth,
                wantedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if(bitmap.getWidth() != wantedWidth) {
            // Integer division rounds toward zero. For example, width 80 into 100 gives (100-80)/2
            // = 10, and width 81 gives 19/2 = 9. A wider bitmap gives a negative offset, such as
            // 120 into 100 giving -10, so both sides are cut off.
            xOffset = (wantedWidth - width) / 2;
            matrix.postTranslate(xOffset, 0);
        }else{
            // Reached when the width matches but the height does not. For example, height 60 into
            // 100 gives an offset of 20.
            yOffset = (wantedHeight - height) / 2;
            matrix.postTranslate(0, yOffset);
        }
        canvas.drawBitmap(bitmap, matrix, null);
        return output;
    }

    /**
     * id, svgData, width and height are package-private, and key is private but readable from the
     * enclosing class. width sets the small square's side and height sets the large square's side.
     */
    public static class ThumbnailParams {
        long id;
        String svgData;
        private final String key;
        int width;
        int height;

        public ThumbnailParams(long id, String svgData, String key, int width, int height){
            this.id = id;
            this.svgData = svgData;
            this.key = key;
            this.width = width;
            this.height = height;
        }
    }
}
