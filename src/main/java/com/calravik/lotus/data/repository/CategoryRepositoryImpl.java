package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.ItemDataSourceProvider;
import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.ProjectRecord;
import com.calravik.lotus.domain.model.TileCursor;
import com.calravik.lotus.domain.repository.CategoryRepository;

import java.util.List;

/**
 * Forwards every call to the item data source. The source is fetched from the provider on each
 * call, so it is never cached here.
 */
public class CategoryRepositoryImpl implements CategoryRepository {
    ItemDataSourceProvider dataSource;

    public CategoryRepositoryImpl(ItemDataSourceProvider dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<Boolean> addCategory(ProjectBundle category) {
        return dataSource.getItemDataSource().saveItem(category);
    }

    @Override
    public Observable<ProjectRecord> getCategory(long id) {
        return dataSource.getItemDataSource().getItem(id);
    }

    @Override
    public Observable<Boolean> deleteCategory(Long catId) {
        return dataSource.getItemDataSource().deleteItem(catId);
    }

    @Override
    public Observable<Boolean> setPictures(Long catId, List<TileCursor> pictures) {
        return dataSource.getItemDataSource().replaceItems(catId, pictures);
    }

    @Override
    public Observable<List<TileCursor>> getPictures(Long catId) {
        return dataSource.getItemDataSource().getItems(catId);
    }

    @Override
    public Observable<Boolean> isDownloaded(Long catId) {
        return dataSource.getItemDataSource().clearItems(catId);
    }
}
