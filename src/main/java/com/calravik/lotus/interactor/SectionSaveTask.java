/*
 * Runs the image download through UseCase.execute, so the repository Observable is subscribed to
 * on the work executor and its Boolean arrives on the provided scheduler.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.FavoriteRepository;
import com.calravik.lotus.domain.repository.SelectedItemRepository;

import io.reactivex.Observable;

/**
 * Downloads a catalog's images through FavoriteRepository.downloadCatalogImages and emits that
 * call's Boolean result.
 */
public class SectionSaveTask extends UseCase<Boolean, SectionGroup> {

    private final FavoriteRepository sectionRepository;
    private final SelectedItemRepository sectionStore;

    /**
     * Package-private; SectionSaveTaskFactory in this package builds it.
     */
    SectionSaveTask(FavoriteRepository sectionRepository,
                           SelectedItemRepository sectionStore,
                           WorkExecutor workExecutor,
                           SchedulerProvider scheduler) {
        super(workExecutor, scheduler);
        this.sectionStore = sectionStore;
        this.sectionRepository = sectionRepository;
    }

    @Override
    protected Observable<Boolean> createRequest(final SectionGroup entry) {
        // Called synchronously from execute, so downloadCatalogImages itself runs on the caller's
        // thread; only the subscription moves to the executor.
        return sectionRepository.downloadCatalogImages(entry);
    }
}
