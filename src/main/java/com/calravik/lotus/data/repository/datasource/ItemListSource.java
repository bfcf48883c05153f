/*
 * Declares one method that emits the complete list of SelectionState values as an Observable.
 */
package com.calravik.lotus.data.repository.datasource;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SelectionState;

import java.util.List;

public interface ItemListSource {

    Observable<List<SelectionState>> getAllItems();
}
