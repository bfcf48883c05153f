package com.calravik.lotus.interactor;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.TimingRecord;
import com.calravik.lotus.domain.repository.CategoryRepository;
import com.calravik.lotus.domain.repository.HistoryRepository;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Takes no parameter. The Void argument is never read, so null is accepted.
 */
public class FilteredListLoader extends UseCase<List<TimingRecord>, Void> {
        private HistoryRepository dataSource;
        private final CategoryRepository repository;

        public FilteredListLoader(HistoryRepository dataSource,
                                  CategoryRepository repository,
                                  WorkExecutor workExecutor,
                                  SchedulerProvider scheduler) {
            super(workExecutor, scheduler);
            this.dataSource = dataSource;
            this.repository = repository;
        }

        @Override
        protected Observable<List<TimingRecord>> createRequest(Void ignore) {
            // buildObservable runs only when call() is invoked, so getHistory() is not touched by
            // the time createRequest returns.
            return Observable.defer(new Callable<Observable<List<TimingRecord>>>() {
                @Override
                public Observable<List<TimingRecord>> call() {
                    return buildObservable();
                }

                public Observable<List<TimingRecord>> buildObservable() {
                    // records whose work files are not all present get id -1 and are dropped
                    return dataSource.getHistory()
                            .flatMap(listToObservable())
                            .concatMap(markMissingItems())
                            .filter(new Predicate<TimingRecord>() {
                                @Override
                                public boolean test(TimingRecord timing) {
                                    // Any negative project id is dropped, not only the -1 set in
                                    // markMissingItems, and zero is kept. Example: project 5 that
                                    // is missing a file becomes -1 and is removed.
                                    return timing.getProjectId() >= 0;
                                }
                            })
                            .toList()
                            .toObservable();
                }
            });
        }

        private Function<TimingRecord, Observable<TimingRecord>> markMissingItems() {
            return new Function<TimingRecord, Observable<TimingRecord>>() {
                @Override
                public Observable<TimingRecord> apply(final TimingRecord timing) {
                    // The record's project id is the key passed to hasProjectFiles.
                    return repository.hasProjectFiles(timing.getProjectId())
                            .map(new Function<Boolean, TimingRecord>() {
                                @Override
                                public TimingRecord apply(Boolean complete) {
                                    // setProjectId changes the record held in the history list,
                                    // not a copy.
                                    if (!complete) {
                                        timing.setProjectId(-1);
                                    }
                                    return timing;
                                }
                            });
                }
            };
        }

        private Function<List<TimingRecord>, Observable<TimingRecord>> listToObservable() {
            return new Function<List<TimingRecord>, Observable<TimingRecord>>() {
                @Override
                public Observable<TimingRecord> apply(List<TimingRecord> items) {
                    return Observable.fromIterable(items);
                }
            };
        }
    }
