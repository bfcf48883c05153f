package com.calravik.lotus.interactor;

import c.b.d.g;
import c.b.e_2;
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
                                  WorkExecutor cache,
                                  SchedulerProvider config) {
            super(cache, config);
            this.dataSource = dataSource;
            this.repository = repository;
        }

        @Override
        protected c.b.e_2<List<TimingRecord>> createRequest(Void ignore) {
            // buildObservable runs only when call() is invoked, so getHistory() is not touched by
            // the time createRequest returns.
            return e_2.a(new Callable<e_2<List<TimingRecord>>>() {
                @Override
                public e_2<List<TimingRecord>> call() {
                    return buildObservable();
                }

                public e_2<List<TimingRecord>> buildObservable() {
                    // records whose item is not downloaded get seed -1 and are dropped
                    return dataSource.getHistory()
                            .b(listToObservable())
                            .a(markMissingItems())
                            .a(new g<TimingRecord>() {
                                @Override
                                public boolean a(TimingRecord timing) {
                                    // Any negative seed is dropped, not only the -1 set in
                                    // markMissingItems, and zero is kept. Example: seed 5 that is
                                    // not downloaded becomes -1 and is removed.
                                    return timing.getSeed() >= 0;
                                }
                            })
                            .g()
                            .d_();
                }
            });
        }

        private c.b.d.e_2<TimingRecord, e_2<TimingRecord>> markMissingItems() {
            return new c.b.d.e_2<TimingRecord, e_2<TimingRecord>>() {
                @Override
                public e_2<TimingRecord> a(final TimingRecord timing) {
                    // The record's seed is the key passed to isDownloaded.
                    return repository.isDownloaded(timing.getSeed())
                            .c(new c.b.d.e_2<Boolean, TimingRecord>() {
                                @Override
                                public TimingRecord a(Boolean downloaded) {
                                    // This is the same object as timing, so setSeed changes the
                                    // record held in the history list rather than a copy.
                                    TimingRecord record = timing;
                                    if (!downloaded) {
                                        record.setSeed(-1);
                                    }
                                    return record;
                                }
                            });
                }
            };
        }

        private c.b.d.e_2<List<TimingRecord>, e_2<TimingRecord>> listToObservable() {
            return new c.b.d.e_2<List<TimingRecord>, e_2<TimingRecord>>() {
                @Override
                public e_2<TimingRecord> a(List<TimingRecord> items) {
                    return e_2.a(items);
                }
            };
        }
    }
