/*
 * Serves saved works by passing each CategoryRepository call straight to the item data source. It
 * gets that source from the provider afresh on every call rather than caching it. Results and
 * errors come back unchanged as that source's Observables.
 */
package com.calravik.lotus.data.repository;

import io.reactivex.Observable;

import com.calravik.lotus.data.repository.datasource.ItemDataSourceProvider;
import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.ProjectRecord;
import com.calravik.lotus.domain.model.TileCursor;
import com.calravik.lotus.domain.repository.CategoryRepository;

import java.util.List;

public class CategoryRepositoryImpl implements CategoryRepository {
    ItemDataSourceProvider dataSource;

    public CategoryRepositoryImpl(ItemDataSourceProvider dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<Boolean> saveProject(ProjectBundle project) {
        return dataSource.getItemDataSource().saveItem(project);
    }

    @Override
    public Observable<ProjectRecord> getProject(long projectId) {
        return dataSource.getItemDataSource().getItem(projectId);
    }

    @Override
    public Observable<Boolean> deleteProject(Long projectId) {
        return dataSource.getItemDataSource().deleteItem(projectId);
    }

    @Override
    public Observable<Boolean> saveRegions(Long projectId, List<TileCursor> regions) {
        // Regions are saved through replaceItems, keyed by the project id.
        return dataSource.getItemDataSource().replaceItems(projectId, regions);
    }

    @Override
    public Observable<List<TileCursor>> getRegions(Long projectId) {
        return dataSource.getItemDataSource().getItems(projectId);
    }

    @Override
    public Observable<Boolean> hasProjectFiles(Long projectId) {
        // Whether the project has files is answered by the source's hasItem for that id.
        return dataSource.getItemDataSource().hasItem(projectId);
    }
}
