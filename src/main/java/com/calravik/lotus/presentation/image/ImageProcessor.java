/*
 * Colours a line-art picture region by region. A native call builds a block map from the original
 * pixels off the main thread. Each touch then flood-fills the unblocked area under it into a
 * region, which is cached by index. setImage must be called first, because it sizes the per-pixel
 * region table and starts the block-map job; fills return false until that map arrives. A fill
 * writes either a flat colour or a radial gradient centred on the touch into the ImageState pixel
 * array, copies the array to the working bitmap and redraws the view. The colour and style of the
 * last fill are kept so UndoHistory can record them and later call undo or redo here to repaint a
 * region.
 */
package com.calravik.lotus.presentation.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import com.calravik.lotus.domain.model.CellPosition;
import com.calravik.lotus.domain.model.EmptyPayload;
import com.calravik.lotus.domain.model.IntArrayBox;
import com.calravik.lotus.domain.model.TileCursor;
import com.calravik.lotus.presentation.view.contract.PaintController;
import com.calravik.lotus.presentation.view.fragment.adapter.PaletteAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageProcessor {
    /**
     * In alpha mode, a pixel whose normalised distance d from the touch is at most
     * PROXIMITY_INFLUENCE_POINT is lightened toward white by (0.8 - d) / 2.5 of the gap. The touch
     * point itself therefore moves 32% of the way to white, and pixels farther out are darkened
     * instead.
     */
    private static final double MAX_PROXIMITY_STEEPNESS = 2.5;
    private static final double PROXIMITY_INFLUENCE_POINT = 0.8;

    private final ImageListener listener;
    private final View view;
    private ImageState image;
    private int[] regionMap;
    /**
     * Region index for each pixel in row-major order (y * width + x); -1 means no region has been
     * built there yet. setImage resets every entry to -1.
     */
    private List<Integer> pixelRegions;
    /**
     * Built regions, where each index stored in pixelRegions is a position in this list. In the
     * code shown, entries are only appended or replaced, or the whole list is swapped by
     * setRegions.
     */
    private List<TileCursor> regions = new ArrayList<>();
    private int width;
    private int height;
    private Paint paint;
    private int paintColor;
    private DisposableObserver<Integer> colorSubscriber;
    private DisposableObserver<IntArrayBox> alphaSubscriber;
    private DisposableObserver<EmptyPayload> selectionSubscriber;
    private Context context;
    /**
     * Colour and style (flat unless a gradient was painted) that the most recent fill actually
     * used. These can differ from the requested colour when a tap resets a region to white, and
     * UndoHistory reads both right after a fill.
     */
    private boolean lastFillFlat;
    private int lastFillColor;
    private boolean disposed = false;
    private List<TileCursor> cachedRegions = null;
    /**
     * When set, drags leave alone any region that is already flat in the drag colour and skip
     * regions marked dirty; taps are not affected.
     */
    private boolean strictMode = false;
    /**
     * Selects gradient painting instead of flat colour, and is also passed to the native block-map
     * builder.
     */
    private boolean alphaMode = false;

    public ImageProcessor(final Context context, final View view, final ImageListener listener) {
        this.context = context;
        this.listener = listener;

        paint = new Paint();
        paint.setColor(Color.GREEN);
        paintColor = Color.GREEN;

        this.view = view;
        // Keeps paintColor and paint in step with the palette's current selection; errors and
        // completion are ignored.
        colorSubscriber = new DisposableObserver<Integer>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Integer value) {
                paintColor = value;
                paint.setColor(paintColor);
            }
        };
        PaletteAdapter.getSelectedColors().subscribeWith(colorSubscriber);
        selectionSubscriber = new DisposableObserver<EmptyPayload>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(EmptyPayload selection) {
                applySelection(selection);
            }
        };
    }

    /**
     * Disposing alphaSubscriber means a block map still being computed is never delivered to
     * onAlphaMapReady.
     */
    public void dispose() {
        disposed = true;
        if (colorSubscriber != null)
            colorSubscriber.dispose();
        if (alphaSubscriber != null)
            alphaSubscriber.dispose();
        if (selectionSubscriber != null)
            selectionSubscriber.dispose();
    }

    /**
     * Runs on the main thread (see computeAlphaMap). Clearing alphaSubscriber lets a later
     * setImage start a new computation, and the listener is told the image can now be filled.
     */
    private void onAlphaMapReady(IntArrayBox value) {
        alphaSubscriber = null;
        image.setBlockMap(value.getValues());
        listener.onImageChanged(image);
        createDisabledSignal(image).subscribeWith(selectionSubscriber);
    }

    private void applySelection(EmptyPayload selection) {
        image.setPendingSelection(selection);
    }

    private Observable<EmptyPayload> createDisabledSignal(ImageState image) {
        return Observable.error(new Throwable("disabled"));
    }

    /**
     * Wraps the native call in a one-item Observable so the work runs on the computation scheduler
     * and the result arrives on the main thread.
     */
    private Observable<IntArrayBox> computeAlphaMap(final ImageState state) {

        Observable<IntArrayBox> result = Observable.just(true).map(new Function<Boolean, IntArrayBox>() {
            @Override
            public IntArrayBox apply(Boolean value) {
                Bitmap bitmap = state.getOriginal();
                int[] pixels = state.getOriginalPixels();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                return new IntArrayBox(createAlphaMapNdk(width, height, pixels, alphaMode));
            }
        });

        result = result.observeOn(AndroidSchedulers.mainThread());
        result = result.subscribeOn(Schedulers.computation());
        return result;
    }

    /**
     * Takes the size from the original bitmap and marks every pixel as unassigned. The block map
     * is computed only when the state has none and no computation is pending, so a state that
     * already carries its map skips the native call.
     */
    public void setImage(ImageState state) {
        this.image = state;

        width = image.getOriginal().getWidth();
        height = image.getOriginal().getHeight();

        pixelRegions = new ArrayList<>(height * width);

        for (int i = 0; i < height * width; i++) {
            pixelRegions.add(-1);
        }

        if (image.getBlockMap() == null && alphaSubscriber == null) {
            alphaSubscriber = new DisposableObserver<IntArrayBox>() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(IntArrayBox value) {
                    onAlphaMapReady(value);
                }
            };
            computeAlphaMap(state).subscribe(alphaSubscriber);
        }
    }

    /**
     * Fills with the palette's current colour.
     */
    public boolean fillRegion(float x, float y, boolean isTap) {
        return fillRegionWith(x, y, paintColor, isTap);
    }

    /**
     * Returns true only when pixels were written. A region is built on first touch, and every
     * pixel it covers gets its index, so a later touch anywhere in it reuses the region. The
     * region's stored position (rotation is the last colour, flipped means gradient) decides
     * whether to toggle: tapping a flat red region with red paints it white, while tapping it with
     * blue paints it blue.
     */
    public boolean fillRegionWith(float x, float y, int color, boolean isTap) {
        boolean paintResult = false;
        lastFillColor = color;
        lastFillFlat = !alphaMode;

        // Without a block map no region can be built, so the caller sees false.
        if (image.getBlockMap() == null)
            return false;

        Canvas canvas = image.getCanvas();
        int canvasWidth = canvas.getWidth();
        if (isInBounds((int) x, (int) y)) {
            TileCursor region;
            int offset = (int) y * canvasWidth + (int) x;

            if (regionMap != null) {
                int regionId = regionMap[offset];
                if (regionId < 0) {
                    return paintResult;
                } else {
                    region = cachedRegions.get(regionId);
                }
            } else {
                int regionId = pixelRegions.get(offset);

                if (regionId >= 0) {
                    region = regions.get(regionId);
                } else {
                    // A touch on a blocking pixel fills nothing.
                    if (isBlocked(offset)) {
                        return paintResult;
                    }

                    region = buildRegion(offset);
                    // The new index is the list size before the add below, which is exactly the
                    // position the region takes in the list.
                    int nextRegion = regions.size();
                    for (int index : region.cellBuffer) {
                        pixelRegions.set(index, nextRegion);
                    }

                    // A region that covers more than two picture corners is flagged dirty, so
                    // strict-mode drags skip it.
                    if(isRegionSpanningCorners(nextRegion)){
                        region.dirty = true;
                    }
                    regions.add(region);
                }
            }
            int[] pixels = image.getPixels();
            if (pixels.length == 0 || region.cellBuffer.length == 0)
                return false;

            CellPosition position = region.getPosition();
            if (isTap) {
                // In alpha mode a tap only resets one case: a gradient region already in this
                // colour becomes flat white. Every other case falls through to a gradient fill
                // below.
                if (alphaMode) {
                    if (position.isFlipped() && position.getRotation() == color) {
                        lastFillColor = Color.WHITE;
                        lastFillFlat = true;
                        return paintRegion(region, lastFillColor, x, y, isTap);
                    }
                } else {
                    // Outside alpha mode, tapping with the region's own colour gives white whether
                    // the region was flat or gradient. A flat region of another colour is painted
                    // directly, and a gradient region of another colour falls through to the fill
                    // below.
                    if (!position.isFlipped()) {
                        if (position.getRotation() == color) {
                            lastFillColor = Color.WHITE;
                            return paintRegion(region, lastFillColor, x, y, isTap);
                        } else {
                            return paintRegion(region, color, x, y, isTap);
                        }
                    } else {
                        if (position.getRotation() == color) {
                            lastFillColor = Color.WHITE;
                            return paintRegion(region, lastFillColor, x, y, isTap);
                        }
                    }
                }
            } else {
                // Drags compare the current colour of the region's first cell. A flat region that
                // already matches is left alone in strict mode and reset to white otherwise.
                if (strictMode && !alphaMode && !position.isFlipped() && pixels[region.cellBuffer[0]] == color) {
                    return paintResult;
                }

                if (!alphaMode && !position.isFlipped() && pixels[region.cellBuffer[0]] == color) {
                    lastFillColor = Color.WHITE;
                    return paintRegion(region, lastFillColor, x, y, isTap);
                }
            }

            paintResult = paintRegion(region, color, x, y, isTap);
        }
        return paintResult;
    }

    /**
     * Counts how many of the four corner pixels map to this region. For example, a background
     * touching the top-left, top-right and bottom-right corners counts 3, which is more than 2, so
     * the method returns true.
     */
    private boolean isRegionSpanningCorners(int regionId) {
        boolean cornerSpan = false;
        if (regionId >= 0) {
            int cornersFilled = 0;
            cornersFilled += (pixelRegions.get(0 * width + 0) == regionId) ? 1 : 0;
            cornersFilled += (pixelRegions.get(0 * width + width - 1) == regionId) ? 1 : 0;
            cornersFilled += (pixelRegions.get((height - 1) * width + width - 1) == regionId) ? 1 : 0;
            cornersFilled += (pixelRegions.get((height - 1) * width + 0) == regionId) ? 1 : 0;
            cornerSpan = cornersFilled > 2;
        }
        return cornerSpan;
    }

    /**
     * Writes the region's cells into the shared pixel array, copies the array to the working
     * bitmap and schedules a redraw on the next animation frame. (x1, y1) is the gradient centre
     * and matters only in alpha mode.
     */
    private boolean paintRegion(TileCursor region, int color, float x1, float y1, boolean isTap) {
        int[] pixels = image.getPixels();
        if (pixels.length == 0 || region.cellBuffer.length == 0)
            return false;

        // Strict-mode drags never repaint a dirty region. Taps still do, and so do undo and redo,
        // because they switch strictMode off first.
        if (!isTap && strictMode && region.dirty) return false;

        if (alphaMode) {
            // Distances are divided by the diagonal of the region's bounding box, so a normalised
            // distance of 1 equals the full diagonal; anything larger is clamped to 1.
            double maxDistance = Math.sqrt(region.columns * region.columns + region.rows * region.rows);
            double normalized;

            // Channels come from the packed ARGB colour; its alpha is dropped, and every written
            // pixel is made opaque.
            int red = (color >> 16) & 0xff;
            int redToWhite = 255 - red;
            int green = (color >> 8) & 0xff;
            int greenToWhite = 255 - green;
            int blue = color & 0xff;
            int blueToWhite = 255 - blue;
            for (int i = 0; i < region.cellBuffer.length; i++) {
                int index = region.cellBuffer[i];
                int x = index % width;
                int y = index / width;
                double distance = Math.sqrt((double) (x - x1) * (x - x1) + (double) (y - y1) * (y - y1)) / maxDistance;
                if (distance > 1)
                    distance = 1;
                int pixelRed;
                int pixelGreen;
                int pixelBlue;
                // Worked example with a red channel of 100: at d = 0.3, normalized = (0.8 - 0.3) /
                // 2.5 = 0.2, so red becomes 100 + 155 * 0.2 = 131. At d = 0.9, normalized = 1 -
                // 0.1 = 0.9, so red becomes 90.
                if (distance <= PROXIMITY_INFLUENCE_POINT) {
                    normalized = (PROXIMITY_INFLUENCE_POINT - distance) / MAX_PROXIMITY_STEEPNESS;
                    pixelRed = (int)(red + redToWhite * normalized);
                    pixelGreen = (int)(green + greenToWhite * normalized);
                    pixelBlue = (int)(blue + blueToWhite * normalized);
                } else {
                    normalized = distance - PROXIMITY_INFLUENCE_POINT;
                    normalized = 1 - normalized;
                    pixelRed = (int)(red * normalized);
                    pixelGreen = (int)(green * normalized);
                    pixelBlue = (int)(blue * normalized);
                }

                pixels[index] = 0xff000000 | (pixelRed << 16) | (pixelGreen << 8) | pixelBlue;
            }
        } else {
            for (int i = 0; i < region.cellBuffer.length; i++) {
                int index = region.cellBuffer[i];
                pixels[index] = color;
            }
        }

        // The array is edited in place, so the bitmap changes only after this copy.
        image.applyPixels();
        ViewCompat.postInvalidateOnAnimation(view);

        return true;
    }

    /**
     * A block-map value of 1 marks a pixel that a fill can neither start from nor pass through.
     */
    private boolean isBlocked(int offsetValue) {
        return image.getBlockMap()[offsetValue] == 1;
    }

    private TileCursor buildRegion(int offset) {

        return floodFill(offset, image.getBlockMap(), width, height);
    }

    /**
     * Iterative four-neighbour flood fill using an explicit stack. Unblocked pixels are collected
     * and expanded. Blocked neighbours are collected but never expanded, so the region includes
     * its one-pixel outline, and a blocked pixel appears once per adjacent interior pixel. columns
     * and rows are bounding-box spans (max - min), so a region spanning x 3..7 gets columns 4. A
     * blocked start returns an empty buffer.
     */
    public static TileCursor floodFill(int offset, int[] blockMap, int width, int height) {
        // begin at the initial offset
        TileCursor cursor = new TileCursor();
        cursor.moveTo(offset, width);
        List<Integer> cellBuffer = new ArrayList<Integer>();

        int x1 = offset % width;
        int y1 = offset / width;
        int x2 = x1;
        int y2 = y1;
        //if initial was blocked
        if (blockMap[offset] == 1) {
            cursor.cellBuffer = new int[0];
            return cursor;
        }

        // visited is set when a pixel is pushed, so two neighbours cannot both queue the same
        // pixel.
        int[] visited = new int[width * height];
        List<Integer> stack = new ArrayList<>();
        stack.add(offset);
        // iterate until no neighbors are found
        while (stack.size() > 0) {
            int topIndex = stack.size() - 1;

            // pop
            offset = stack.get(topIndex);
            stack.remove(topIndex);

            cellBuffer.add(offset);
            int x = offset % width;
            int y = offset / width;

            if (x2 < x) x2 = x;
            if (y2 < y) y2 = y;
            if (x1 > x) x1 = x;
            if (y1 > y) y1 = y;


            // check neighbors
            int neighbor;
            // Each direction checks the image edge first, so an offset never wraps into the
            // neighbouring row.
            int left = x - 1;
            if (left >= 0) {
                neighbor = offset - 1;
                if (blockMap[neighbor] == 1) {
                    cellBuffer.add(neighbor);
                    int neighborX = neighbor % width;
                    if(x1 > neighborX)
                        x1 = neighborX;
                } else {
                    // if neighbor is not blocked,
                    // and not already in the region
                    if (visited[neighbor] == 0) {
                        // push to stack
                        stack.add(neighbor);
                        // mark as being in the region
                        visited[neighbor] = 1;
                    }
                }
            }

            int up = y - 1;
            if (up >= 0) {
                neighbor = offset - width;
                if (blockMap[neighbor] == 1) {
                    cellBuffer.add(neighbor);
                    int neighborY = neighbor / width;
                    if(y1 > neighborY)
                        y1 = neighborY;
                } else {
                    // if neighbor is not blocked,
                    // and not already in the region
                    if (visited[neighbor] == 0) {
                        // push to stack
                        stack.add(neighbor);
                        // mark as being in the region
                        visited[neighbor] = 1;
                    }
                }
            }

            int right = x + 1;
            if (right <= width - 1) {
                neighbor = offset + 1;
                if (blockMap[neighbor] == 1) {
                    cellBuffer.add(neighbor);
                    int neighborX = neighbor % width;
                    if(x2 < neighborX)
                        x2 = neighborX;
                } else {
                    // if neighbor is not blocked,
                    // and not already in the region
                    if (visited[neighbor] == 0) {
                        // push to stack
                        stack.add(neighbor);
                        // mark as being in the region
                        visited[neighbor] = 1;
                    }
                }
            }

            int down = y + 1;
            if (down <= height - 1) {
                neighbor = offset + width;
                if (blockMap[neighbor] == 1) {
                    cellBuffer.add(neighbor);
                    int neighborY = neighbor / width;
                    if(y2 < neighborY)
                        y2 = neighborY;
                } else {
                    // if neighbor is not blocked,
                    // and not already in the region
                    if (visited[neighbor] == 0) {
                        // push to stack
                        stack.add(neighbor);
                        // mark as being in the region
                        visited[neighbor] = 1;
                    }
                }
            }

        } // end while.

        int[] elements = new int[cellBuffer.size()];
        for (int i = 0; i < cellBuffer.size(); i++) {
            elements[i] = cellBuffer.get(i);
        }
        cursor.cellBuffer = elements;
        cursor.columns = x2 - x1;
        cursor.rows = y2 - y1;

        return cursor;
    }

    /**
     * Null until setImage has been called.
     */
    public Bitmap getBitmap() {
        return image == null ? null : image.getWorkingBitmap();
    }

    /**
     * Uses the original bitmap's size stored by setImage. Both values are 0 before that call, so
     * every point is out of bounds.
     */
    public boolean isInBounds(int x, int y) {
        return x >= 0 && y >= 0 && x < width && y < height;
    }

    public ImageState getImage() {
        return image;
    }

    public void setStrictMode(boolean strict) {
        strictMode = strict;
    }

    public void setAlphaMode(boolean alphaMode) {
        this.alphaMode = alphaMode;
    }

    public boolean isAlphaMode() {
        return alphaMode;
    }

    /**
     * Returns one int per pixel in the same row-major order; isBlocked treats the value 1 as
     * blocking.
     */
    static native int[] createAlphaMapNdk(int bitmapWidth, int bitmapHeight, int[] sourcePixels, boolean alphaMode);

    /**
     * Returns -1 before setImage. It does not check bounds, so callers test isInBounds first.
     */
    public int getRegionIndex(int x, int y) {
         return pixelRegions == null ? -1 : pixelRegions.get(width * y + x);
    }

    public TileCursor getRegion(int regionIndex) {
        return regions.get(regionIndex);
    }

    /**
     * Repaints the entry's region in its after state. strictMode is turned off so dirty regions
     * still paint, and alphaMode temporarily follows the recorded flipped flag so the same flat or
     * gradient style is used. Both flags are restored before a fresh record of that state is
     * stored on the region.
     */
    public void redo(UndoEntry entry) {
        CellPosition position = entry.getAfter();
        boolean oldAlphaMode = alphaMode;
        boolean oldStrictMode = strictMode;
        strictMode = false;
        alphaMode = position.isFlipped();
        int color = position.getRotation();
        paintRegion(regions.get(entry.getRegionIndex()), color, position.getX(), position.getY(), true);
        strictMode = oldStrictMode;
        alphaMode = oldAlphaMode;
        CellPosition record = new CellPosition();
        record.setRotation(position.getRotation());
        record.setX(position.getX());
        record.setY(position.getY());
        record.setFlipped(position.isFlipped());
        refreshRegion(record);
    }

    /**
     * Mirrors redo but uses the before state. A before rotation of -1 is painted as the colour int
     * -1, which in ARGB is opaque white.
     */
    public void undo(UndoEntry entry) {
        CellPosition position = entry.getBefore();
        boolean strict = strictMode;
        boolean oldAlphaMode = alphaMode;
        strictMode = false;
        alphaMode = position.isFlipped();
        int color = position.getRotation();
        paintRegion(regions.get(entry.getRegionIndex()), color, position.getX(), position.getY(), true);
        strictMode = strict;
        alphaMode = oldAlphaMode;
        CellPosition record = new CellPosition();
        record.setRotation(position.getRotation());
        record.setX(position.getX());
        record.setY(position.getY());
        record.setFlipped(position.isFlipped());
        refreshRegion(record);
    }

    /**
     * Finds the region by the recorded touch point rather than by index. A point with no built
     * region changes nothing.
     */
    private void refreshRegion(CellPosition position) {
        int width = image.getCanvas().getWidth();
        int index = width * position.getY() + position.getX();
        int regionIndex = pixelRegions.get(index);
        if(regionIndex >= 0) {
            TileCursor cursor = regions.get(regionIndex);
            cursor.setPosition(position);
        }
    }

    /**
     * Records what the region now shows; UndoHistory calls this after each stroke.
     */
    public void setRegionState(int regionIndex, CellPosition position) {
        TileCursor cursor = regions.get(regionIndex);
        cursor.setPosition(position);
        regions.set(regionIndex, cursor);
    }

    /**
     * Takes the list as given and maps every cell index to its position in the list. pixelRegions
     * must already exist, so this must run after setImage.
     */
    public void setRegions(List<TileCursor> regions) {
        this.regions = regions;
        for (int i = 0; i < this.regions.size(); i++) {
            for (int index : this.regions.get(i).cellBuffer) {
                pixelRegions.set(index, i);
            }
        }
    }

    public List<TileCursor> getRegions() {
        return regions;
    }

    public int getLastFillColor() {
        return lastFillColor;
    }

    public boolean isLastFillFlat() {
        return lastFillFlat;
    }

    /**
     * Returns the 0x77FFFFFF default with flipped false when the point is outside the image, in an
     * unbuilt region, or in a region never filled (rotation -1).
     */
    public PaintController.ColorInfo getSelectionAt(float x, float y) {
        PaintController.ColorInfo color = new PaintController.ColorInfo(0x77FFFFFF, false);
        int canvasWidth = image.getCanvas().getWidth();
        if (isInBounds((int) x, (int) y)) {

            TileCursor region;
            int offset = (int) y * canvasWidth + (int) x;

            int regionId = pixelRegions.get(offset);

            if (regionId >= 0) {
                region = regions.get(regionId);
                CellPosition position = region.getPosition();
                if (position.getRotation() != -1) {
                    color = new PaintController.ColorInfo(position.getRotation(), position.isFlipped());
                }
            }
        }
        return color;
    }

    public interface ImageListener {
        void onImageChanged(ImageState state);
    }

    /**
     * True when every region's rotation is -1; an empty list also gives true.
     */
    public boolean hasNoSelections() {
        for (TileCursor cursor : regions) {
            if (cursor.getPosition().getRotation() != -1)
                return false;
        }
        return true;
    }
}
