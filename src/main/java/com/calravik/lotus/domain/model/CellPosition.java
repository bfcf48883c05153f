/*
 * Serializable grid cell holding x and y, a flipped flag and a rotation that starts at -1 until
 * set. The copy constructor copies all four fields, and TileCursor.setPosition relies on it so
 * that a cursor never shares the caller's instance.
 */
package com.calravik.lotus.domain.model;

import java.io.Serializable;

public class CellPosition implements Serializable {
    int x;
    int y;
    boolean flipped = false;
    int rotation = -1;

    public CellPosition() {
    }

    /**
     * The source must be non-null; a null argument throws NullPointerException.
     */
    public CellPosition(CellPosition cellPosition) {
        this.x = cellPosition.x;
        this.y = cellPosition.y;
        this.flipped = cellPosition.flipped;
        this.rotation = cellPosition.rotation;
    }

    public int getX() {
        return x;
    }

    public void setX(int position) {
        this.x = position;
    }

    public int getY() {
        return y;
    }

    public void setY(int position) {
        this.y = position;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
