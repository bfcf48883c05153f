package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionGroup;

/**
 * Downloads catalog images into the preview folder: one picture's file, or all of a catalog's.
 */
public interface FavoriteRepository {
    Observable<Boolean> downloadPreview(ItemDetail item);

    Observable<Boolean> downloadPicture(ItemDetail item);

    Observable<Boolean> downloadCatalogImages(SectionGroup catalog);
}
