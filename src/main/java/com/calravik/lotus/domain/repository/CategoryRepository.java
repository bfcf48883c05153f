package com.calravik.lotus.domain.repository;

import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.ProjectRecord;
import com.calravik.lotus.domain.model.TileCursor;

import java.util.List;

/**
 * Category contract; picture lists use TileCursor, whole categories go in as ProjectBundle and
 * come back as ProjectRecord.
 */
public interface CategoryRepository {
    c.b.e_2<ProjectRecord> getCategory(long id);

    c.b.e_2<Boolean> addCategory(ProjectBundle category);

    c.b.e_2<Boolean> deleteCategory(Long catId);

    c.b.e_2<Boolean> setPictures(Long catId, List<TileCursor> pictures);

    c.b.e_2<List<TileCursor>> getPictures(Long catId);

    c.b.e_2<Boolean> isDownloaded(Long catId);
}
