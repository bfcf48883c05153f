package com.calravik.lotus.data.repository;

import c.b.e_2;

import com.calravik.lotus.data.repository.datasource.DocumentSourceProvider;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.FavoriteRepository;

/**
 * Forwards to the document source, which is fetched from the provider on each call.
 */
public class FavoriteRepositoryImpl implements FavoriteRepository {
    private final DocumentSourceProvider dataSource;

    public FavoriteRepositoryImpl(DocumentSourceProvider dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public e_2<Boolean> addFavoriteItem(ItemDetail item) {
        // Only the item's description string is handed on.
        return dataSource.getDocumentSource().hasFile(item.getDescription());
    }

    @Override
    public e_2<Boolean> removeFavoriteItem(ItemDetail item) {
        // Only the item's name string is handed on.
        return dataSource.getDocumentSource().deleteFile(item.getName());
    }

    @Override
    public e_2<Boolean> addFavorite(SectionGroup sourceItem) {
        return dataSource.getDocumentSource().saveDocument(sourceItem);
    }
}
