package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * The catalog and pictures bundled under assets/data/, looked up by the file name of a URL.
 */
public interface PreferenceRepository {
    Observable<Boolean> hasCatalog();

    Observable<SectionGroup> loadCatalog();
    Observable<String> getAssetPath(String url);
    Observable<String> readAssetText(String url);

    Observable<Boolean> hasPreviewAsset(String url);

    Observable<Boolean> hasPictureAsset(String url);
}
