/*
 * Loads one ProjectRecord by id by forwarding the id to the category repository's getProject. The
 * repository is its only state.
 */
package com.calravik.lotus.interactor;

import io.reactivex.Observable;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.ProjectRecord;
import com.calravik.lotus.domain.repository.CategoryRepository;

public class ItemLoader extends UseCase<ProjectRecord, Long> {
        private final CategoryRepository repository;

        public ItemLoader(CategoryRepository repository, WorkExecutor workExecutor, SchedulerProvider scheduler) {
            super(workExecutor, scheduler);
            this.repository = repository;
        }

        @Override
        protected Observable<ProjectRecord> createRequest(Long projectId) {
            // Unboxing a null id throws NullPointerException here, before getProject is reached.
            return repository.getProject(projectId.longValue());
        }
    }
