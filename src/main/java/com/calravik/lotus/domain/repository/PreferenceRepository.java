package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * Settings and name storage; getValue and getLabel look up by a string id.
 */
public interface PreferenceRepository {
    Observable<Boolean> isInitialized();

    Observable<SectionGroup> getSettings();
    Observable<String> getValue(String id);
    Observable<String> getLabel(String id);

    Observable<Boolean> saveName(String name);

    Observable<Boolean> removeName(String name);
}
