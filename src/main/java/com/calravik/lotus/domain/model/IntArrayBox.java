/*
 * Serializable wrapper that keeps the given int array by reference and returns it unchanged.
 */
package com.calravik.lotus.domain.model;

import java.io.Serializable;

public class IntArrayBox implements Serializable {
    private int[] values;

    public IntArrayBox(int[] values) {
        this.values = values;
    }

    public int[] getValues() {
        return values;
    }
}
