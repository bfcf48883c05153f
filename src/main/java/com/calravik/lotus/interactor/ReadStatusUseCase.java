package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.repository.CategoryRepository;
import io.reactivex.Observable;

public class ReadStatusUseCase extends UseCase<Boolean, Long> {
    private final CategoryRepository repository;

    public ReadStatusUseCase(CategoryRepository repository, WorkExecutor subscribeScheduler, SchedulerProvider observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    /**
     * The Long parameter goes straight to deleteProject, and the Boolean that call emits is this
     * use case's result.
     */
    @Override
    protected Observable<Boolean> createRequest(Long params) {
        return this.repository.deleteProject(params);
    }
}
