/*
 * Runs through UseCase.execute, which subscribes to the repository Observable on the work executor
 * and delivers its Boolean on the provided scheduler.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.repository.CategoryRepository;

import io.reactivex.Observable;

/**
 * Saves a ProjectBundle through CategoryRepository.saveProject. The Boolean result is whatever the
 * repository's Observable emits.
 */
public class ProjectSaveTask extends UseCase<Boolean, ProjectBundle> {

    private final CategoryRepository repository;

    public ProjectSaveTask(CategoryRepository myProjectRepository,
                           WorkExecutor workExecutor,
                           SchedulerProvider scheduler) {
        super(workExecutor, scheduler);
        this.repository = myProjectRepository;
    }

    @Override
    protected Observable<Boolean> createRequest(final ProjectBundle entry) {
        // There is no defer here, so saveProject is called synchronously inside execute on the
        // caller's thread; only the subscription to its Observable moves to the executor.
        return repository.saveProject(entry);
    }
}
