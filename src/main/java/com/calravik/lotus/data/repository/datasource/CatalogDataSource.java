package com.calravik.lotus.data.repository.datasource;

import c.b.e_2;

import com.calravik.lotus.domain.model.SectionGroup;

/**
 * CatalogDataSource
 */
public interface CatalogDataSource {

    e_2<SectionGroup> loadCatalog();

    e_2<Boolean> hasCatalog();

    /**
     * The asset implementation uses only the file name of href, looked up under data/.
     */
    e_2<Boolean> hasAsset(String href);

    e_2<Boolean> deleteAsset(String href);

    e_2<String> getAssetPath(String filePath);

    e_2<String> extractAsset(String dstFilePath);
}
