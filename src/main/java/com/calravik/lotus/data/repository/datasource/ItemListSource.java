package com.calravik.lotus.data.repository.datasource;

import c.b.e_2;

import com.calravik.lotus.domain.model.SelectionState;

import java.util.List;

public interface ItemListSource {

    /**
     * Declares a single bulk read with no filtering parameters.
     */
    e_2<List<SelectionState>> getAllItems();
}
