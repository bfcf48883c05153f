/*
 * Exposes ItemListSource.getAllItems as a use case. The list of selection states that call emits
 * is passed through unchanged, and the Void parameter is never read, so the use case can be run
 * with null.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.data.repository.datasource.ItemListSource;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.SelectionState;

import java.util.List;
import io.reactivex.Observable;

public class ClearCacheUseCase extends UseCase<List<SelectionState>, Void> {

    private final ItemListSource paletteSource;

    /**
     * Package-private, so only code in this package can build it directly.
     */
    ClearCacheUseCase(ItemListSource paletteSource, WorkExecutor subscribeScheduler, SchedulerProvider observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.paletteSource = paletteSource;
    }

    @Override
    protected Observable<List<SelectionState>> createRequest(Void params) {
        return paletteSource.getAllItems();
    }
}
