package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.HistoryRepository;

import io.reactivex.Observable;

/**
 * Moves one My Works entry to the top of the list through HistoryRepository.moveToEnd and emits
 * that call's Boolean result.
 */
public class DeleteTask extends UseCase<Boolean, Long> {

    private final HistoryRepository repository;

    public DeleteTask(HistoryRepository repository,
                                     WorkExecutor workExecutor,
                                     SchedulerProvider scheduler) {
        super(workExecutor, scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<Boolean> createRequest(final Long entryId) {
        return repository.moveToEnd(entryId);
    }
}
