/*
 * Contract giving, for a catalog item, its preview file path and its picture text.
 */
package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.ItemDetail;

public interface LabelRepository {

    Observable<String> getPreviewPath(ItemDetail item);
    Observable<String> loadPictureText(ItemDetail item);
}
