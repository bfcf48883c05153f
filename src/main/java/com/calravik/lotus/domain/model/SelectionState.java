package com.calravik.lotus.domain.model;

import java.util.List;

/**
 * Palette name, free flag and colours. The fields are package-private. The colour list is stored
 * by reference and is null until set.
 */
public class SelectionState {
    String name;
    boolean free;
    List<Integer> colors;

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }
}
