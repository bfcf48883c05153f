/*
 * Saves a list of tile cursors for a project by passing the id and list from UpdateParams to the
 * category repository's saveRegions. The Boolean that saveRegions returns is what the use case
 * emits.
 */
package com.calravik.lotus.interactor;

import io.reactivex.Observable;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.TileCursor;
import com.calravik.lotus.domain.repository.CategoryRepository;
import java.util.List;

public class ListUpdater extends UseCase<Boolean, ListUpdater.UpdateParams> {

        /**
         * The fields are package-private and not final, so code in this package can change them
         * after construction. createRequest reads whatever they hold when it runs.
         */
        public static class UpdateParams {
            long projectId;
            List<TileCursor> regions;
            public UpdateParams(long id, List<TileCursor> list) {
                this.projectId = id;
                this.regions = list;
            }
        }

        private final CategoryRepository repository;

        public ListUpdater(CategoryRepository repository, WorkExecutor workExecutor, SchedulerProvider scheduler) {
            super(workExecutor, scheduler);
            this.repository = repository;
        }

        @Override
        protected Observable<Boolean> createRequest(UpdateParams params) {
            // A null params throws NullPointerException. The id is boxed before the call.
            return repository.saveRegions(Long.valueOf(params.projectId), params.regions);
        }
    }
