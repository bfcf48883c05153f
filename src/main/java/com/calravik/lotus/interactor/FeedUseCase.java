package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.model.SectionItem;
import com.calravik.lotus.domain.repository.DefaultRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;
import com.calravik.lotus.domain.repository.SelectedItemRepository;
import com.calravik.lotus.domain.repository.SelectionRepository;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class FeedUseCase extends UseCase<SectionGroup, Integer> {

    private final SelectedItemRepository remoteSource;
    private final SelectionRepository localSource;
    private final PreferenceRepository cacheSource;
    private final DefaultRepository fallbackSource;

    /**
     * Package-private, so only code in this package, such as FeedUseCaseFactory, can construct it.
     */
    FeedUseCase(SelectedItemRepository remoteSource, SelectionRepository localSource,
                PreferenceRepository cacheSource, DefaultRepository fallbackSource,
                WorkExecutor subscribeScheduler, SchedulerProvider observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.cacheSource = cacheSource;
        this.fallbackSource = fallbackSource;
    }

    @Override
    protected Observable<SectionGroup> createRequest(final Integer milis) {
        return localSource.hasCatalog().flatMap(withDelay(milis));
    }

    private Function<Boolean, Observable<SectionGroup>> withDelay(final Integer mills){
        return new Function<Boolean, Observable<SectionGroup>>() {
            @Override
            public Observable<SectionGroup> apply(Boolean hasCatalog) throws InterruptedException {
                if (hasCatalog) {
                    if (mills > 0) {
                        // Blocks the worker thread. An interrupt ends the request with
                        // InterruptedException.
                        Thread.sleep(mills);
                    }
                    // This path returns the catalog held in memory without saving it again. Only
                    // the remote path below ends in setCatalog.
                    return localSource.getCatalog();
                }
                return remoteSource.getCatalogRevision()
                        .flatMap(cacheOrRemote())
                        .flatMap(saveAndReturn());
            }
        };
    }

    private Function<Long, Observable<SectionGroup>> cacheOrRemote(){
        return new Function<Long, Observable<SectionGroup>>() {
            @Override
            public Observable<SectionGroup> apply(Long revision) {
                // A stored revision of 0 or more loads the remote item directly. A negative
                // revision falls back to settings or defaults, and that group is pushed to the remote source
                // before being returned.
                if (revision >= 0) {
                    return remoteSource.getCatalog();
                } else {
                    return cacheSource.hasCatalog()
                            .flatMap(fallbackSource())
                            .flatMap(fetchOrFallback());
                }
            }
        };
    }

    private Function<SectionGroup, Observable<SectionGroup>> saveAndReturn(){
        return new Function<SectionGroup, Observable<SectionGroup>>() {
            @Override
            public Observable<SectionGroup> apply(SectionGroup sectionGroup) {
                // Emits whatever setCatalog emits, so the saved group is the result of the whole
                // chain.
                return localSource.setCatalog(sectionGroup);
            }
        };
    }

    private Function<SectionGroup, Observable<SectionGroup>> fetchOrFallback(){
        return new Function<SectionGroup, Observable<SectionGroup>>() {
            @Override
            public Observable<SectionGroup> apply(final SectionGroup sectionGroup) {
                // The Boolean from saveCatalog is ignored. The group passed in is emitted
                // whatever the update reports.
                return remoteSource.saveCatalog(sectionGroup)
                        .flatMap(new Function<Boolean, Observable<SectionGroup>>() {
                            @Override
                            public Observable<SectionGroup> apply(Boolean aBoolean) {
                                return Observable.just(sectionGroup);
                            }
                        });
            }
        };
    }

    private Function<Boolean, Observable<SectionGroup>> fallbackSource(){
        return new Function<Boolean, Observable<SectionGroup>>() {
            @Override
            public Observable<SectionGroup> apply(Boolean state) {
                // Initialized settings are sorted first. Defaults are used as they come, without
                // sorting.
                return state ? cacheSource.loadCatalog().map(sortByPosition()) : fallbackSource.fetchCatalog();
            }
        };
    }

    // Orders items by start time; items with a negative start time are left out
    private Function<SectionGroup, SectionGroup> sortByPosition(){
        return new Function<SectionGroup, SectionGroup>() {
            @Override
            public SectionGroup apply(SectionGroup sectionGroup) {
                // Only the section id and the filtered items are carried over to the new group.
                SectionGroup sorted = new SectionGroup();
                sorted.setSectionId(sectionGroup.getSectionId());
                List<SectionItem> unsorted = sectionGroup.getItems();
                List<SectionItem> items = new ArrayList<>();
                for(SectionItem item: unsorted) {
                    long time = item.getStartTime();
                    int pos = 0;
                    boolean added = false;
                    if (time >= 0) {
                        for (SectionItem checkItem : items) {
                            // Each item goes before the first item with a strictly greater start
                            // time, so equal times keep their input order. Example: times 5, 3, 5
                            // give 3, 5 (first), 5 (second).
                            if (checkItem.getStartTime() > time) {
                                items.add(pos, item);
                                added = true;
                                break;
                            }
                            pos++;
                        }
                        if(!added) {
                           items.add(item);
                        }
                    }
                }
                sorted.setItems(items);
                return sorted;
            }
        };
    }
}
