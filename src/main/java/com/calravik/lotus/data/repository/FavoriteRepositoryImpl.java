/*
 * Downloads catalog images by handing URLs, or a whole catalog, to the document source, which it
 * fetches from the provider on each call. The Boolean results pass through unchanged.
 */
package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.DocumentSourceProvider;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.FavoriteRepository;

public class FavoriteRepositoryImpl implements FavoriteRepository {
    private final DocumentSourceProvider dataSource;

    public FavoriteRepositoryImpl(DocumentSourceProvider dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * A null item throws NullPointerException here, before any download starts.
     */
    @Override
    public Observable<Boolean> downloadPreview(ItemDetail item) {
        // Only the item's preview URL is handed on.
        return dataSource.getDocumentSource().downloadPreview(item.getPreviewUrl());
    }

    @Override
    public Observable<Boolean> downloadPicture(ItemDetail item) {
        // Only the item's picture URL is handed on.
        return dataSource.getDocumentSource().downloadPicture(item.getUrl());
    }

    @Override
    public Observable<Boolean> downloadCatalogImages(SectionGroup catalog) {
        // The catalog is passed on whole, with no URL extraction here.
        return dataSource.getDocumentSource().downloadCatalogImages(catalog);
    }
}
