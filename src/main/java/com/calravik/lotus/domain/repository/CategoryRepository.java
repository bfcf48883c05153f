package com.calravik.lotus.domain.repository;

import io.reactivex.Observable;

import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.ProjectRecord;
import com.calravik.lotus.domain.model.TileCursor;

import java.util.List;

/**
 * Saved works: a work goes in as ProjectBundle and comes back as ProjectRecord; its fill regions
 * are TileCursor lists.
 */
public interface CategoryRepository {
    Observable<ProjectRecord> getProject(long projectId);

    Observable<Boolean> saveProject(ProjectBundle project);

    Observable<Boolean> deleteProject(Long projectId);

    Observable<Boolean> saveRegions(Long projectId, List<TileCursor> regions);

    Observable<List<TileCursor>> getRegions(Long projectId);

    Observable<Boolean> hasProjectFiles(Long projectId);
}
