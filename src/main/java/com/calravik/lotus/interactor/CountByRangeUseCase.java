package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.HistoryRepository;
import io.reactivex.Observable;

/**
 * The result type is Long, and the request comes straight from the repository.
 */
public class CountByRangeUseCase extends UseCase<Long, CountByRangeUseCase.RangeParams> {
    private final HistoryRepository repository;

    public CountByRangeUseCase(HistoryRepository repository, WorkExecutor subscribeScheduler, SchedulerProvider observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<Long> createRequest(RangeParams params) {
        // start and end are passed as given. Nothing checks that start <= end, and both fields
        // stay public and mutable after construction.
        return repository.addEntry(params.start, params.end);
    }

    public static class RangeParams {
        public long start;
        public long end;

        public RangeParams(long start, long end){
            this.start = start;
            this.end = end;
        }
    }
}
