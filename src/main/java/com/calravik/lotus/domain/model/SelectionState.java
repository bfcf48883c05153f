package com.calravik.lotus.domain.model;

import java.util.List;

/**
 * Label, selected flag and selected indices. The fields are package-private. The index list is
 * stored by reference and is null until set.
 */
public class SelectionState {
    String label;
    boolean selected;
    List<Integer> selectedIndices;

    public List<Integer> getSelectedIndices() {
        return selectedIndices;
    }

    public void setSelectedIndices(List<Integer> selectedIndices) {
        this.selectedIndices = selectedIndices;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
