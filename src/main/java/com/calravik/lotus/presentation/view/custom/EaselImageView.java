/*
 * Shows a picture being coloured and passes the user's touches to an EditorPresenter. It owns an
 * ImageProcessor, which holds the painted bitmap, and a TouchZoomHandler, whose matrix sets where
 * that bitmap and a half-scale overlay are drawn. The presenter comes in through registerView and
 * is needed before the view is attached, because onAttachedToWindow hands it the ids set earlier,
 * the processor and this view, and then starts it. Calls from the presenter come back through
 * PaintController to move the brush preview and to update the undo, redo and save states of an
 * optional ControlListener. Thumbnails and share images are written to a myWorks folder under the
 * app's external files directory.
 */
package com.calravik.lotus.presentation.view.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.calravik.lotus.domain.model.TileCursor;
import com.calravik.lotus.presentation.image.ImageProcessor;
import com.calravik.lotus.presentation.image.ImageState;
import com.calravik.lotus.presentation.presenter.EditorPresenter;
import com.calravik.lotus.presentation.view.contract.PaintController;
import com.calravik.lotus.presentation.view.custom.zoom.TouchZoomHandler;
import com.calravik.lotus.presentation.view.fragment.helpers.ColorLightener;
import com.calravik.lotus.presentation.view.injection.Injector;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.RequestManagerProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class EaselImageView extends View implements ImageProcessor.ImageListener, PaintController, TouchZoomHandler.ZoomListener, TouchZoomHandler.MatrixListener {
    // image
    ImageProcessor imageProcessor;
    /**
     * The zoom listener, which receives taps, pointer moves and long-press ends, is attached only
     * in setupImages, after an image has been given.
     */
    TouchZoomHandler touchHandler = new TouchZoomHandler(this);
    private Bitmap sourceBitmap;
    private Bitmap overlayBitmap;
    private Rect bounds;
    private Matrix baseMatrix = new Matrix();
    /**
     * The overlay is scaled by half and then by the base matrix, so it covers the same area as the
     * base bitmap only if it has twice that bitmap's pixel size.
     */
    private Matrix overlayMatrix = new Matrix();
    private long pictureId;
    private long categoryId;
    /**
     * saveThumbnail scales the base bitmap by thumbWidth / maxSize, which is 640/1200, about
     * 0.533, so it expects a base bitmap this wide.
     */
    private final int maxSize = 1200;
    Paint bitmapPaint = new Paint();
    Paint strokePaint = new Paint();
    Paint fillPaint = new Paint();
    // edit
    private final int strokeWidthIndex = 8;
    private boolean drawCursor;
    private ColorInfo currentColor;
    private float brushX;
    private float brushY;
    private float brushRadius;
    /**
     * The brush preview circle is drawn this far above the touch point.
     */
    private float cursorOffset;
    private boolean gradientEnabled;
    // thumbnail and share image sides
    private final int thumbWidth = 640;
    private final int shareImageSize = 960;
    // presenter
    EditorPresenter presenter;
    /**
     * Passed to the presenter as the edited picture id when setProjectId was never called; onSave
     * writes a thumbnail only when that id is positive.
     */
    private long projectId = -1;
    ControlListener controlListener;

    public EaselImageView(Context context) {
        super(context);
        imageProcessor = new ImageProcessor(this.getContext().getApplicationContext(), this, this);
        initPaints(context);
    }

    public EaselImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageProcessor = new ImageProcessor(this.getContext().getApplicationContext(), this, this);
        initPaints(context);
    }

    public EaselImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageProcessor = new ImageProcessor(this.getContext().getApplicationContext(), this, this);
        initPaints(context);
    }

    public EaselImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        imageProcessor = new ImageProcessor(this.getContext().getApplicationContext(), this, this);
        initPaints(context);
    }

    public void registerView() {
        Injector.inject(this);
    }

    /**
     * All setters run before presenter.start, so start sees the ids, the processor and this view;
     * ids set after attach are not passed on here.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.setView(this);
        presenter.setEditedPictureId(projectId);
        presenter.setPictureId(pictureId);
        presenter.setCatalogId(categoryId);
        presenter.setImageProcessor(imageProcessor);
        presenter.start();
    }

    private void initPaints(Context context) {
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        Resources resources = getResources();
        // Dip values are converted to pixels; at density 2 this gives a 12 px stroke, a 114 px
        // brush radius and a 90 px cursor offset.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.getDisplayMetrics());
        brushRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57f, resources.getDisplayMetrics());
        cursorOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, resources.getDisplayMetrics());
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // Semi-transparent white used until setBrushColor sets the preview colour.
        fillPaint.setColor(0x77ffffff);
        fillPaint.setStyle(Paint.Style.FILL);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * The gradient is centred on the current brushX/brushY, so the brush position has to be
     * updated before this is called; white is always painted flat, with no shader.
     */
    void setBrushColor(int color, boolean gradient) {
        fillPaint.setColor(color);
        if (gradient && color != Color.WHITE) {
            Integer centerColor = ColorLightener.lighten(color);
            RadialGradient radialGradient = new RadialGradient(brushX, brushY, brushRadius, centerColor, color, Shader.TileMode.CLAMP);
            fillPaint.setShader(radialGradient);
        } else {
            fillPaint.setShader(null);
        }
    }

    /**
     * Detaches the presenter first, then stops the touch handler and disposes of the processor.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detach();
        touchHandler.stop();
        imageProcessor.dispose();
    }

    /**
     * Keeps the handler's matrix object as the base matrix and builds a new overlay matrix from
     * it, a half scale followed by the base matrix.
     */
    @Override
    public void onMatrixChanged(Matrix matrix) {
        baseMatrix = matrix;
        overlayMatrix = new Matrix();
        overlayMatrix.postScale(0.5f, 0.5f);
        overlayMatrix.postConcat(matrix);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The zoom handler gets first chance at the event; View's own handling runs only if it
        // does not consume it.
        return touchHandler.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // overlayBitmap is set only by setupImages, so drawing needs an image to have been given
        // first.
        canvas.drawBitmap(imageProcessor.getBitmap(), baseMatrix, bitmapPaint);
        canvas.drawBitmap(overlayBitmap, overlayMatrix, bitmapPaint);
        if (drawCursor) {
            drawBrushCursor(canvas);
        }
    }

    private void drawBrushCursor(Canvas canvas) {
        canvas.drawCircle(brushX, brushY, brushRadius, fillPaint);
        canvas.drawCircle(brushX, brushY, brushRadius, strokePaint);
    }

    /**
     * Fits the image to the view if the view has already been laid out; otherwise onSizeChanged
     * does the fit later, so the image and the layout may arrive in either order.
     */
    public void setupImages(long catalog, long picture, Bitmap bitmap, Bitmap original, Bitmap overlay, String title) {
        sourceBitmap = bitmap;
        overlayBitmap = overlay;
        if (bounds != null) {
            float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics());
            touchHandler.setBaseX(margin);
            float baseWidth = bounds.width() - 2.0f * margin;
            float baseScale = baseWidth / bitmap.getWidth();
            touchHandler.setBaseScale(baseScale);
            float baseTranslateX = margin;
            // Fits the bitmap to the width minus the margins and centres a width-sized square
            // vertically; e.g. bounds 1080x1920 at density 3 give a margin of 24, a scale of
            // 1032/1200 = 0.86 and a Y offset of (1920-1080)/2+24 = 444.
            float baseTranslateY = (bounds.height() - bounds.width()) / 2.0f + margin;
            touchHandler.setBaseTranslate(baseTranslateX, baseTranslateY);
            touchHandler.applyBaseMatrix();
        }
        // Clears the memory cache of the Glide instance from RequestManagerProvider before the new
        // image state is handed over.
        RequestManagerProvider.getGlide(getContext()).clearMemory();
        imageProcessor.setImage(new ImageState(catalog, bitmap, original, overlay, title));
        touchHandler.setZoomListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The content area inside the padding, rebuilt on every resize and passed on to the touch
        // handler before any fit is done.
        bounds = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        touchHandler.setViewBounds(bounds);
        // Same fit as in setupImages, done here when the bitmap came before the layout.
        if (sourceBitmap != null) {
            float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics());
            float baseWidth = bounds.width() - 2.0f * margin;
            float baseScale = baseWidth / sourceBitmap.getWidth();
            touchHandler.setBaseScale(baseScale);
            float baseTranslateX = margin;
            float baseTranslateY = (bounds.height() - bounds.width()) / 2.0f + margin;
            touchHandler.setBaseTranslate(baseTranslateX, baseTranslateY);
            touchHandler.applyBaseMatrix();
        }
    }

    @Override
    public void onImageChanged(ImageState imageState) {
        presenter.loadImage(imageState);
    }

    /**
     * Adds the processor's alpha mode, which setGradientMode toggles, to the tap sent to the
     * presenter.
     */
    @Override
    public void onTap(float x, float y, boolean release, boolean drawMode) {
        presenter.onTouchEvent(x, y, imageProcessor.isAlphaMode(), release, drawMode);
    }

    @Override
    public void onPointerMoved(float x, float y, float dx, float dy) {
        presenter.onColorSelected(x, y, dx, dy);
    }

    @Override
    public void onLongPressEnd() {
        presenter.applyCurrentColor();
    }

    /**
     * Only the fourth argument reaches fillRegion (PaintController names it released); the result
     * tells the caller whether the fill was done.
     */
    @Override
    public boolean onTouch(float x, float y, boolean paint, boolean fill) {
        AnalyticsReporter.logEvent(1, AnalyticsReporter.EventType.EDITOR_PAINT_FIRST_TIME);
        return imageProcessor.fillRegion(x, y, fill);
    }

    public void clearImage() {
        presenter.refreshControls();
    }

    /**
     * Creates the myWorks folder under the app's external files directory if it does not exist,
     * and throws IOException if it cannot be created.
     */
    private String getFilenamePrefix() throws IOException {
        File dir = getContext().getExternalFilesDir(null);
        File myWorksFolder = new File(dir + "/myWorks");
        if (!myWorksFolder.exists()) {
            if (!myWorksFolder.mkdirs()) {
                throw new IOException("can't create cache folder");
            }
        }
        return myWorksFolder.getAbsolutePath() + "/";
    }

    /**
     * Renders a 960x960 share image; the 0.8 scale takes a 1200-wide base bitmap to 960, and 0.4
     * does the same for the overlay, which is twice as big.
     */
    private void saveJpeg(String imagePath) {
        try {
            if (imageProcessor.getBitmap() != null) {
                Matrix baseFinalMatrix = new Matrix();
                baseFinalMatrix.postScale(0.8f, 0.8f);
                Matrix overlayFinalMatrix = new Matrix();
                overlayFinalMatrix.postScale(0.5f * 0.8f, 0.5f * 0.8f);
                Bitmap shareBitmap = Bitmap.createBitmap(shareImageSize, shareImageSize, Bitmap.Config.ARGB_8888);
                Canvas shareCanvas = new Canvas(shareBitmap);
                // white background
                Paint backgroundPaint = new Paint();
                // A white base is painted because JPEG keeps no alpha, so transparent pixels would
                // otherwise not come out white.
                backgroundPaint.setColor(Color.WHITE);
                shareCanvas.drawRect(0, 0, shareImageSize, shareImageSize, backgroundPaint);
                shareCanvas.drawBitmap(imageProcessor.getBitmap(), baseFinalMatrix, bitmapPaint);
                shareCanvas.drawBitmap(overlayBitmap, overlayFinalMatrix, bitmapPaint);
                File asFile = new File(imagePath);
                // Any earlier file at the same path is deleted before the new one is written.
                if (asFile.exists()) {
                    asFile.delete();
                }
                FileOutputStream stream = new FileOutputStream(imagePath);
                shareBitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
                stream.close();
            }
        } catch (IOException e) {
            // Errors are only logged, so share still goes on to offer the file even if writing it
            // failed.
            e.printStackTrace();
        }
    }

    /**
     * Writes a 640x640 PNG named after the edited picture id, with no background so transparency
     * is kept; PNG is lossless, so the quality value 0 is ignored.
     */
    private void saveThumbnail() {
        try {
            if (imageProcessor.getBitmap() != null) {
                Matrix baseThumbMatrix = new Matrix();
                baseThumbMatrix.postScale(1.0f * thumbWidth / maxSize, 1.0f * thumbWidth / maxSize);
                Matrix overlayThumbMatrix = new Matrix();
                overlayThumbMatrix.postScale(0.5f * thumbWidth / maxSize, 0.5f * thumbWidth / maxSize);
                Bitmap thumbBitmap = Bitmap.createBitmap(thumbWidth, thumbWidth, Bitmap.Config.ARGB_8888);
                Canvas thumbCanvas = new Canvas(thumbBitmap);
                thumbCanvas.drawBitmap(imageProcessor.getBitmap(), baseThumbMatrix, bitmapPaint);
                thumbCanvas.drawBitmap(overlayBitmap, overlayThumbMatrix, bitmapPaint);

                String thumbnailPath = getFilenamePrefix() + Long.toString(presenter.getEditedPictureId()) + ".png";
                File asFile = new File(thumbnailPath);
                if (asFile.exists()) {
                    asFile.delete();
                }

                FileOutputStream stream = new FileOutputStream(thumbnailPath);
                thumbBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                stream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void undo() {
        presenter.undo();
    }

    public void redo() {
        presenter.redo();
    }

    /**
     * These forwards do nothing when no ControlListener has been set.
     */
    @Override
    public void enableUndo() {
        if (controlListener != null) {
            controlListener.enableUndo();
        }
    }

    @Override
    public void disableUndo() {
        if (controlListener != null) {
            controlListener.disableUndo();
        }
    }

    @Override
    public void enableRedo() {
        if (controlListener != null) {
            controlListener.enableRedo();
        }
    }

    @Override
    public void disableRedo() {
        if (controlListener != null) {
            controlListener.disableRedo();
        }
    }

    @Override
    public void enableSave() {
        if (controlListener != null) {
            controlListener.enableSave();
        }
    }

    @Override
    public void disableSave() {
        if (controlListener != null) {
            controlListener.disableSave();
        }
    }

    public void setControlListener(EaselImageView.ControlListener listener) {
        this.controlListener = listener;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setPictureId(long id) {
        pictureId = id;
    }

    public void setCategoryId(long id) {
        categoryId = id;
    }

    public void setSvgData(String svgData) {
        presenter.setSvgData(svgData);
    }

    public void refresh() {
        if (presenter != null) {
            presenter.initEditor();
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * The thumbnail is written before presenter.save, and only when the edited picture id is
     * positive, so the default -1 never gets a file.
     */
    public void onSave() {
        if (presenter != null) {
            if (presenter.getEditedPictureId() > 0) {
                saveThumbnail();
            }
            presenter.save();

        }
    }

    /**
     * One flag sets three things: the presenter's brush mode, the processor's strict mode and the
     * handler's tap-to-zoom.
     */
    public void setDrawMode(boolean drawMode) {
        presenter.setBrushMode(drawMode);
        imageProcessor.setStrictMode(drawMode);
        touchHandler.setTapToZoom(drawMode);
    }

    /**
     * Gradient mode also turns on the processor's alpha mode, which onTap then passes to the
     * presenter.
     */
    public void setGradientMode(boolean gradientMode) {
        presenter.setGradientMode(gradientMode);
        imageProcessor.setAlphaMode(gradientMode);
    }

    /**
     * A null list is ignored, so the regions already set are kept.
     */
    public void setAreaInfos(List<TileCursor> tileCursors) {
        if (tileCursors != null) {
            imageProcessor.setRegions(tileCursors);
        }
    }

    public void share() {
        AnalyticsReporter.logEvent(0, AnalyticsReporter.EventType.EDITOR_SHARE_CLICKED);
        try {
            // Named <edited id>_final.jpeg; if the folder cannot be created, nothing is saved or
            // shared.
            String imagePath = getFilenamePrefix() + Long.toString(presenter.getEditedPictureId()) + "_final.jpeg";
            saveJpeg(imagePath);
            shareFile(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void shareFile(String imagePath) {
        File file = new File(imagePath);
        // The authority has to match a FileProvider declared in the app manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".doneImagesProvider", file);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/jpeg");

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Lotus");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

        Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
        // NEW_TASK lets the chooser start from a context that is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(shareIntent);
    }

    /**
     * Tells the presenter the image is loaded before the view is made visible and redrawn.
     */
    public void show() {
        presenter.onImageLoaded();
        setVisibility(VISIBLE);
        postInvalidateOnAnimation();
    }


    @Override
    public void onRegionsLoaded() {
        controlListener.onRegionsLoaded();
    }

    @Override
    public ColorInfo colorAt(float x, float y) {
        return imageProcessor.getSelectionAt(x, y);
    }

    /**
     * The brush position is set before setBrushColor because the gradient shader is centred on it;
     * e.g. a touch at (300,800) with a 90 px offset draws the circle at (300,710).
     */
    @Override
    public void showColorPreview(ColorInfo color, float x, float y) {
        drawCursor = true;
        brushX = x;
        brushY = y - cursorOffset;
        currentColor = color;
        setBrushColor(color.color, color.gradient);
        gradientEnabled = color.gradient;
        ViewCompat.postInvalidateOnAnimation(this);
    }


    /**
     * Hides the preview circle and passes the picked colour to the listener, which must be set at
     * this point.
     */
    @Override
    public void setCurrentColor(ColorInfo color) {
        drawCursor = false;
        controlListener.onColorPicked(color);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void onUndoAvailable() {
        presenter.onViewReady();
    }

    public void onPictureSaved(Long savedPictureID) {
        presenter.onPictureSaved(savedPictureID);
    }

    /**
     * Receives UI events from the view and is set with setControlListener. Most forwards skip a
     * null listener, but onRegionsLoaded and setCurrentColor call it directly.
     */
    public interface ControlListener {

        void onColorPicked(ColorInfo color);

        void disableUndo();

        void enableUndo();

        void enableRedo();

        void disableRedo();

        void enableSave();

        void disableSave();

        void onRegionsLoaded();
    }
}
