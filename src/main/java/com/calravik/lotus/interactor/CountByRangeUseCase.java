/*
 * Adds a history entry by passing the two ids in RangeParams to HistoryRepository.addEntry. The
 * use case emits the Long that call produces, and scheduling is left to the UseCase base class.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.HistoryRepository;
import io.reactivex.Observable;

public class CountByRangeUseCase extends UseCase<Long, CountByRangeUseCase.RangeParams> {
    private final HistoryRepository repository;

    public CountByRangeUseCase(HistoryRepository repository, WorkExecutor subscribeScheduler, SchedulerProvider observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<Long> createRequest(RangeParams params) {
        // categoryId and pictureId are passed as given. Nothing checks them, and both fields
        // stay public and mutable after construction.
        return repository.addEntry(params.categoryId, params.pictureId);
    }

    /**
     * Plain holder for the two ids. Both are primitive longs, so unlike the Long parameters of
     * other use cases neither can be null; a missing id arrives as whatever number the caller put
     * in.
     */
    public static class RangeParams {
        public long categoryId;
        public long pictureId;

        public RangeParams(long categoryId, long pictureId){
            this.categoryId = categoryId;
            this.pictureId = pictureId;
        }
    }
}
