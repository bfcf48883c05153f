/*
 * One undoable fill: the region's index and its position record before and after. It is
 * Serializable so UndoHistory can write lists of entries through object streams.
 */
package com.calravik.lotus.presentation.image;

import com.calravik.lotus.domain.model.CellPosition;

import java.io.Serializable;

class UndoEntry implements Serializable {

    private final int regionIndex;
    private final CellPosition before;
    private final CellPosition after;

    public UndoEntry(int regionIndex, CellPosition before, CellPosition after) {
        this.regionIndex = regionIndex;
        this.before = before;
        this.after = after;
    }

    public int getRegionIndex() {
        return regionIndex;
    }

    public CellPosition getBefore() {
        return before;
    }

    public CellPosition getAfter() {
        return after;
    }
}
