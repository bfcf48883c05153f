package com.calravik.lotus.domain.repository;

import c.b.e_2;

import com.calravik.lotus.domain.model.ItemDetail;

/**
 * Both lookups derive a string from the same ItemDetail.
 */
public interface LabelRepository {

    e_2<String> getName(ItemDetail item);
    e_2<String> getDescription(ItemDetail item);
}
