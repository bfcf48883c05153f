/*
 * Serializable cursor over a row-major grid: moveTo turns a flat index into the cell's x and y,
 * and public fields hold the size, buffer and state.
 */
package com.calravik.lotus.domain.model;

import java.io.Serializable;

public class TileCursor implements Serializable {

    public CellPosition position;

    public int rows;
    public int columns;
    public int[] cellBuffer;
    public int tileIndex;
    public boolean dirty;

    public TileCursor() {
        this.position = new CellPosition();
    }

    public CellPosition getPosition() {
        return this.position;
    }

    public void setPosition(CellPosition p) {
        this.position = new CellPosition(p);
    }

    /**
     * Example: index 7 with width 3 gives x 1 and y 2; a width of 0 throws ArithmeticException.
     */
    public void moveTo(int nextIndex, int width) {
        tileIndex = nextIndex;
        position.setX(nextIndex % width);
        position.setY(nextIndex / width);
    }
}
