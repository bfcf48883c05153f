package com.calravik.lotus.domain.repository;

import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.ProjectRecord;
import com.calravik.lotus.domain.model.TileCursor;

import java.util.List;
import io.reactivex.Observable;

/**
 * Category contract; picture lists use TileCursor, whole categories go in as ProjectBundle and
 * come back as ProjectRecord.
 */
public interface CategoryRepository {
    Observable<ProjectRecord> getCategory(long id);

    Observable<Boolean> addCategory(ProjectBundle category);

    Observable<Boolean> deleteCategory(Long catId);

    Observable<Boolean> setPictures(Long catId, List<TileCursor> pictures);

    Observable<List<TileCursor>> getPictures(Long catId);

    Observable<Boolean> isDownloaded(Long catId);
}
