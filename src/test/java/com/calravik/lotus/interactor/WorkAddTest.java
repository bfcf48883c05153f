/*
 * Exercises CountByRangeUseCase, which here adds a work row for a category and picture through
 * HistoryRepositoryImpl and returns the new project id. It also checks the use case's subscription
 * bookkeeping. One test adds two works and reads the rows back straight from the session data
 * source to check ids and order. The other two check that unsubscribe disposes both a subscriber
 * passed to execute and one registered with addDisposable.
 */
package com.calravik.lotus.interactor;

import android.app.Application;
import android.content.Context;

import com.calravik.lotus.data.repository.HistoryRepositoryImpl;
import com.calravik.lotus.data.repository.datasource.ItemDataSourceProvider;
import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.model.TimingRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import dagger.internal.MembersInjectors;

import static com.calravik.lotus.data.DataTestSupport.executor;
import static com.calravik.lotus.data.DataTestSupport.first;
import static com.calravik.lotus.data.DataTestSupport.p;
import static com.calravik.lotus.data.DataTestSupport.run;
import static com.calravik.lotus.data.DataTestSupport.scheduler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkAddTest {

    private CountByRangeUseCase addWork(Context context) {
        // A new use case and repository are built on every call, so each test owns its own
        // instance and subscriptions.
        return CountByRangeUseCaseFactory.create(MembersInjectors.noOp(),
                p(new HistoryRepositoryImpl(new DataSourceProvider(context), new ItemDataSourceProvider(context))),
                executor(), scheduler()).get();
    }

    @Test
    public void newPictureGetsANewWorkOnTop() {
        Context context = RuntimeEnvironment.getApplication();
        CountByRangeUseCase addWork = addWork(context);
        // RangeParams(3, 30) is read back below as category 3 and picture 30.
        long first = run(addWork, new CountByRangeUseCase.RangeParams(3, 30));
        long second = run(addWork, new CountByRangeUseCase.RangeParams(4, 40));

        // Ids must be positive and distinct, so the two inserts cannot share a row.
        assertTrue(first > 0 && second != first);
        List<TimingRecord> works = first(new DataSourceProvider(context).getDataSource().getEntries());
        assertEquals(2, works.size());
        // Newest first: index 0 holds the second insert (category 4, picture 40), and index 1
        // holds the first.
        assertEquals(second, works.get(0).getProjectId());
        assertEquals(4, works.get(0).getCategoryId());
        assertEquals(40, works.get(0).getPictureId());
        assertEquals(first, works.get(1).getProjectId());
    }

    @Test
    public void unsubscribeDisposesAPendingRequest() {
        CountByRangeUseCase addWork = addWork(RuntimeEnvironment.getApplication());
        NoOpSubscriber<Long> observer = new NoOpSubscriber<>();
        // unsubscribe is called straight after execute, while the request may still be pending,
        // and must dispose the observer anyway.
        addWork.execute(observer, new CountByRangeUseCase.RangeParams(1, 10));
        addWork.unsubscribe();
        assertTrue(observer.isDisposed());
    }

    @Test
    public void aTrackedSubscriptionLastsUntilUnsubscribe() {
        CountByRangeUseCase addWork = addWork(RuntimeEnvironment.getApplication());
        NoOpSubscriber<Long> tracked = new NoOpSubscriber<>();
        addWork.addDisposable(tracked);
        // Registering with addDisposable alone leaves the subscriber live. Only the unsubscribe
        // below disposes it.
        assertFalse(tracked.isDisposed());
        addWork.unsubscribe();
        assertTrue(tracked.isDisposed());
    }
}
