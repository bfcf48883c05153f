/*
 * Chains three repositories for one catalog refresh. fetchCatalog emits SectionGroups, each passes
 * through setCatalog, and each result is saved with saveCatalog, so subscribers see one Boolean
 * per saved group. The Boolean parameter is ignored. An error from any of the three stages ends
 * the stream with onError, which UseCase.execute delivers on the provided scheduler.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.repository.DefaultRepository;
import com.calravik.lotus.domain.repository.SelectedItemRepository;
import com.calravik.lotus.domain.repository.SelectionRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

/**
 * Fetches the catalog from the portal, passes it through SelectionRepository.setCatalog, and
 * saves the result through SelectedItemRepository.saveCatalog.
 */
public class SectionPipelineTask extends UseCase<Boolean, Boolean> {

    private final DefaultRepository loader;
    private final SelectedItemRepository store;
    private final SelectionRepository selectionCache;

    /**
     * Package-private, so instances come from SectionPipelineTaskFactory or other code in this
     * package.
     */
    SectionPipelineTask(DefaultRepository sectionLoader,
                        SelectedItemRepository sectionStore,
                        SelectionRepository selectionCache,
                        WorkExecutor taskExecutor,
                        SchedulerProvider scheduler) {
        super(taskExecutor, scheduler);
        this.loader = sectionLoader;
        this.store = sectionStore;
        this.selectionCache = selectionCache;
    }

    @Override
    protected Observable<Boolean> createRequest(Boolean params) {
        // defer makes each subscription call fetchCatalog again, on the UseCase executor.
        return Observable.defer(new Callable() {
            @Override
            public Object call() {
                return selectItem();
            }

            public Observable<Boolean> selectItem() {
                return loader.fetchCatalog()
                .flatMap(new Function<SectionGroup, ObservableSource<SectionGroup>>() {
                    @Override
                    public ObservableSource<SectionGroup> apply(SectionGroup source) {
                        return selectionCache.setCatalog(source);
                    }})
                .flatMap(new Function<SectionGroup, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(SectionGroup entry) {
                        return store.saveCatalog(entry);
                    }});
            }
        });
    }
}
