package com.calravik.lotus.domain.repository;

import c.b.e_2;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * Settings and name storage; getValue and getLabel look up by a string id.
 */
public interface PreferenceRepository {
    e_2<Boolean> isInitialized();

    e_2<SectionGroup> getSettings();
    e_2<String> getValue(String id);
    e_2<String> getLabel(String id);

    e_2<Boolean> saveName(String name);

    e_2<Boolean> removeName(String name);
}
