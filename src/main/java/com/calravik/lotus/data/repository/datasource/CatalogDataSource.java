/*
 * Declares catalog access as Observables: loading the catalog, checking whether it or a preview or
 * picture asset exists, and resolving or reading an asset by its reference.
 */
package com.calravik.lotus.data.repository.datasource;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * CatalogDataSource
 */
public interface CatalogDataSource {

    Observable<SectionGroup> loadCatalog();

    Observable<Boolean> hasCatalog();

    Observable<Boolean> hasPreviewAsset(String href);

    Observable<Boolean> hasPictureAsset(String href);

    Observable<String> getAssetPath(String href);

    Observable<String> readAssetText(String href);
}
