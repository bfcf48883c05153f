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

    private final SelectedItemRepository roomStore;
    private final SelectionRepository localSource;
    private final PreferenceRepository assetStore;
    private final DefaultRepository fallbackSource;

    /**
     * Package-private, so only code in this package, such as FeedUseCaseFactory, can construct it.
     */
    FeedUseCase(SelectedItemRepository roomStore, SelectionRepository localSource,
                PreferenceRepository assetStore, DefaultRepository fallbackSource,
                WorkExecutor subscribeScheduler, SchedulerProvider observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.roomStore = roomStore;
        this.localSource = localSource;
        this.assetStore = assetStore;
        this.fallbackSource = fallbackSource;
    }

    @Override
    protected Observable<SectionGroup> createRequest(final Integer delayMillis) {
        return localSource.hasCatalog().flatMap(withDelay(delayMillis));
    }

    private Function<Boolean, Observable<SectionGroup>> withDelay(final Integer delayMillis){
        return new Function<Boolean, Observable<SectionGroup>>() {
            @Override
            public Observable<SectionGroup> apply(Boolean hasCatalog) throws InterruptedException {
                if (hasCatalog) {
                    if (delayMillis > 0) {
                        // Blocks the worker thread. An interrupt ends the request with
                        // InterruptedException.
                        Thread.sleep(delayMillis);
                    }
                    // This path returns the catalog held in memory without saving it again. Only
                    // the path below ends in setCatalog.
                    return localSource.getCatalog();
                }
                return roomStore.getCatalogRevision()
                        .flatMap(cacheOrRemote())
                        .flatMap(saveAndReturn());
            }
        };
    }

    private Function<Long, Observable<SectionGroup>> cacheOrRemote(){
        return new Function<Long, Observable<SectionGroup>>() {
            @Override
            public Observable<SectionGroup> apply(Long revision) {
                // A stored revision of 0 or more loads the catalog from Room directly. A negative
                // revision falls back to the bundled catalog or the portal's, and that catalog is
                // stored in Room before being returned.
                if (revision >= 0) {
                    return roomStore.getCatalog();
                } else {
                    return assetStore.hasCatalog()
                            .flatMap(fallbackSource())
                            .flatMap(storeInRoom());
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

    private Function<SectionGroup, Observable<SectionGroup>> storeInRoom(){
        return new Function<SectionGroup, Observable<SectionGroup>>() {
            @Override
            public Observable<SectionGroup> apply(final SectionGroup sectionGroup) {
                // The Boolean from saveCatalog is ignored. The group passed in is emitted
                // whatever the update reports.
                return roomStore.saveCatalog(sectionGroup)
                        .flatMap(new Function<Boolean, Observable<SectionGroup>>() {
                            @Override
                            public Observable<SectionGroup> apply(Boolean stored) {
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
                // The bundled catalog is sorted first. The portal's is used as it comes, without
                // sorting.
                return state ? assetStore.loadCatalog().map(sortByPosition()) : fallbackSource.fetchCatalog();
            }
        };
    }

    // Sorts items by their order value; items with a negative order are left out
    private Function<SectionGroup, SectionGroup> sortByPosition(){
        return new Function<SectionGroup, SectionGroup>() {
            @Override
            public SectionGroup apply(SectionGroup sectionGroup) {
                // Only the revision and the filtered items are carried over to the new group.
                SectionGroup sorted = new SectionGroup();
                sorted.setRevision(sectionGroup.getRevision());
                List<SectionItem> unsorted = sectionGroup.getItems();
                List<SectionItem> items = new ArrayList<>();
                for(SectionItem item: unsorted) {
                    long order = item.getOrder();
                    int pos = 0;
                    boolean added = false;
                    if (order >= 0) {
                        for (SectionItem checkItem : items) {
                            // Each item goes before the first item with a strictly greater order,
                            // so equal values keep their input order. Example: orders 5, 3, 5
                            // give 3, 5 (first), 5 (second).
                            if (checkItem.getOrder() > order) {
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
