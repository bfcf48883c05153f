package com.calravik.lotus.domain.repository;

import c.b.e_2;

import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionGroup;

/**
 * Favorites can be added from a single ItemDetail or a whole SectionGroup.
 */
public interface FavoriteRepository {
    e_2<Boolean> addFavoriteItem(ItemDetail item);

    e_2<Boolean> removeFavoriteItem(ItemDetail item);

    e_2<Boolean> addFavorite(SectionGroup sectionGroup);
}
