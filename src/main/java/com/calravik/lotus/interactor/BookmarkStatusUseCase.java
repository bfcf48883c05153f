/*
 * Wraps HistoryRepository.deleteEntry as a use case. The Long it is run with is the entry id, and
 * the Boolean that deleteEntry emits is the result. The two executors passed to the constructor go
 * to the UseCase base class.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.HistoryRepository;
import io.reactivex.Observable;

public class BookmarkStatusUseCase extends UseCase<Boolean, Long> {

    private final HistoryRepository repository;

    public BookmarkStatusUseCase(HistoryRepository repository, WorkExecutor subscribeScheduler, SchedulerProvider observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    /**
     * The Long parameter goes straight to deleteEntry. A null id is not checked here.
     */
    @Override
    protected Observable<Boolean> createRequest(Long params) {
        return repository.deleteEntry(params);
    }
}
