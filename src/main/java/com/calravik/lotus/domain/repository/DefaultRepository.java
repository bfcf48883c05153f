package com.calravik.lotus.domain.repository;

import c.b.e_2;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * Single read-only source of the default SectionGroup.
 */
public interface DefaultRepository {
    e_2<SectionGroup> getDefault();
}
