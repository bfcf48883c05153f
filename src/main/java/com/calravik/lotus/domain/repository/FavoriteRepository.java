package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionGroup;

/**
 * Favorites can be added from a single ItemDetail or a whole SectionGroup.
 */
public interface FavoriteRepository {
    Observable<Boolean> addFavoriteItem(ItemDetail item);

    Observable<Boolean> removeFavoriteItem(ItemDetail item);

    Observable<Boolean> addFavorite(SectionGroup sectionGroup);
}
