/*
 * Keeps undo and redo stacks of region fills for one picture and saves them to a file in the app's
 * external files directory. After ImageProcessor fills a region, recordStroke reads the fill's
 * colour and style, stores the new state on the region and pushes an entry. Undo and redo move
 * entries between the stacks and ask the processor to repaint the region. Any new stroke clears
 * the redo stack, and analytics events fire when the undo stack reaches 10 and 30 entries.
 */
package com.calravik.lotus.presentation.image;

import android.content.Context;

import com.calravik.lotus.domain.model.CellPosition;
import com.calravik.lotus.tools.AnalyticsReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UndoHistory {
    private final ImageProcessor processor;
    private final Context context;
    private final long categoryId;
    private final long pictureId;
    private List<UndoEntry> undoStack = new ArrayList<UndoEntry>();
    private List<UndoEntry> redoStack = new ArrayList<UndoEntry>();
    String filePath;
    private UndoEntry lastEntry;
    private long imageId;

    public UndoHistory(Context context, ImageProcessor processor, long imageId, long categoryId, long pictureId) {
        this.imageId = imageId;
        this.processor = processor;
        this.context = context;
        this.categoryId = categoryId;
        this.pictureId = pictureId;
        initFilePath();
    }

    /**
     * Builds the path <external files>/myWorks/<imageId>.undoValues and creates the directory if
     * it is missing.
     */
    private void initFilePath() {
        File cacheDir = context.getExternalFilesDir(null);
        File dirPath = new File(cacheDir + "/" + "myWorks");
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }
        filePath = dirPath.getAbsolutePath() + "/";

        filePath += Long.toString(imageId) + ".undoValues";
    }

    /**
     * Must run after the processor's fill for the same point, because it reads getLastFillColor
     * and isLastFillFlat. Points outside the image or outside any built region are ignored.
     */
    public void recordStroke(int x, int y, boolean alphaMode) {
        if (!processor.isInBounds(x, y))
            return;

        int regionIndex = processor.getRegionIndex(x, y);

        if (regionIndex < 0)
            return;

        if (alphaMode) {
            // In alpha mode, a stroke on the same region with the same colour and style extends
            // the last entry. Because flipped is stored as !flat, the != test means the styles
            // match. Only the end point moves, and it becomes the gradient centre on redo.
            boolean expand = lastEntry != null && regionIndex == lastEntry.getRegionIndex() && processor.isLastFillFlat() != lastEntry.getAfter().isFlipped() && processor.getLastFillColor() == lastEntry
                    .getAfter().getRotation();
            if (expand) {
                lastEntry.getAfter().setX(x);
                lastEntry.getAfter().setY(y);
                return;
            } else {
                CellPosition regionBefore = processor.getRegion(regionIndex).getPosition();
                CellPosition next = new CellPosition();
                next.setX(x);
                next.setY(y);
                next.setFlipped(!processor.isLastFillFlat());
                next.setRotation(processor.getLastFillColor());
                processor.setRegionState(regionIndex, next);
                lastEntry = new UndoEntry(regionIndex, new CellPosition(regionBefore), next);
                undoStack.add(lastEntry);
                notifyLimitReached();
                redoStack.clear();
            }
        } else {
            CellPosition regionBefore = processor.getRegion(regionIndex).getPosition();
            CellPosition regionAfter = new CellPosition();
            regionAfter.setX(x);
            regionAfter.setY(y);
            // Outside alpha mode the entry is always stored as flat, since alphaMode is false
            // here.
            regionAfter.setFlipped(alphaMode);
            regionAfter.setRotation(processor.getLastFillColor());
            processor.setRegionState(regionIndex, regionAfter);
            lastEntry = new UndoEntry(regionIndex, regionBefore, regionAfter);
            undoStack.add(lastEntry);

            notifyLimitReached();

            redoStack.clear();
        }
    }

    /**
     * Fires only when the size is exactly 10 or 30 after a recorded stroke; redo also pushes
     * entries but never calls this.
     */
    private void notifyLimitReached() {
        if (undoStack.size() == 10) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("category_id", categoryId);
            properties.put("picture_id", pictureId);
            AnalyticsReporter.dispatchEvent(0, AnalyticsReporter.EventType.EDITOR_10_LIMIT_REACHED, properties);
        }

        if (undoStack.size() == 30) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("category_id", categoryId);
            properties.put("picture_id", pictureId);
            AnalyticsReporter.dispatchEvent(0, AnalyticsReporter.EventType.EDITOR_30_LIMIT_REACHED, properties);
        }
    }

    /**
     * Replaces both stacks with the two lists save wrote, read in the same order. If the file is
     * missing or unreadable, the current stacks are kept. The casts are unchecked, so the elements
     * are expected to be UndoEntry objects.
     */
    public void load() {
        try (FileInputStream fis = new FileInputStream(filePath);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            List undoHistory = (List) ois.readObject();
            List redoHistory = (List) ois.readObject();

            undoStack = undoHistory;
            redoStack = redoHistory;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always deletes the old file first and writes only when there is something to undo. An empty
     * undo stack therefore leaves no file, even if the redo stack has entries.
     */
    public void save() {
        try {
            File file = new File(filePath);
            if (file.exists())
                file.delete();

            if (!undoStack.isEmpty()) {
                try (FileOutputStream fos = new FileOutputStream(file, false);
                     ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                    oos.writeObject(undoStack);
                    oos.writeObject(redoStack);
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Later saves and loads use the file for the new id.
     */
    public void setImageId(Long id) {
        imageId = id;
        initFilePath();
    }

    /**
     * The undo stack must not be empty (check isUndoEmpty first), or get(-1) throws. lastEntry is
     * cleared so the next alpha stroke starts a new entry rather than extending one that now sits
     * on the redo stack.
     */
    public void undo() {
        int undoIndex = undoStack.size() - 1;
        UndoEntry undoEntry = undoStack.get(undoIndex);
        undoStack.remove(undoIndex);
        redoStack.add(undoEntry);
        lastEntry = null;

        processor.undo(undoEntry);
    }

    /**
     * The redo stack must not be empty (check isRedoEmpty first).
     */
    public void redo() {
        int redoIndex = redoStack.size() - 1;
        UndoEntry redoEntry = redoStack.get(redoIndex);
        redoStack.remove(redoIndex);
        undoStack.add(redoEntry);

        processor.redo(redoEntry);
    }

    public boolean isUndoEmpty() {
        return undoStack.isEmpty();
    }

    public boolean isRedoEmpty() {
        return redoStack.isEmpty();
    }
}
