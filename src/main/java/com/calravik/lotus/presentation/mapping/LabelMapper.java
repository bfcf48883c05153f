/*
 * Turns domain SelectionState records into LabelModel objects: mapLabels walks the list in order,
 * and mapLabel copies the name, colors and free flag into each label.
 */
package com.calravik.lotus.presentation.mapping;

import com.calravik.lotus.domain.model.SelectionState;
import com.calravik.lotus.presentation.model.LabelModel;

import java.util.ArrayList;
import java.util.List;

public class LabelMapper {

    LabelMapper() {
    }

    public List<LabelModel> mapLabels(List<SelectionState> selectStateList) {
        List<LabelModel> labels = new ArrayList<>();
        // Null or empty input gives an empty list rather than null.
        if(selectStateList != null && !selectStateList.isEmpty()){
            for(SelectionState selectionState : selectStateList){
                labels.add(mapLabel(selectionState));
            }
        }
        return labels;
    }

    private LabelModel mapLabel(SelectionState selectionState) {
        LabelModel label = new LabelModel();
        label.setName(selectionState.getName());
        // The list returned by getColors is stored as the label's ids, and the free flag becomes
        // enabled.
        label.setIds(selectionState.getColors());
        label.setEnabled(selectionState.isFree());
        return label;
    }
}
