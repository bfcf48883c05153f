package com.calravik.lotus.data.repository.datasource;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * CatalogDataSource
 */
public interface CatalogDataSource {

    Observable<SectionGroup> loadCatalog();

    Observable<Boolean> hasCatalog();

    /**
     * The asset implementation uses only the file name of href, looked up under data/.
     */
    Observable<Boolean> hasAsset(String href);

    Observable<Boolean> deleteAsset(String href);

    Observable<String> getAssetPath(String filePath);

    Observable<String> extractAsset(String dstFilePath);
}
