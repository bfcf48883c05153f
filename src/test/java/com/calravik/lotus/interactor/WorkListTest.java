/*
 * Checks the work list produced by FilteredListLoaderFactory. Three rows are added to the session
 * data source, but only two of them get every work file on disk. The list must drop the incomplete
 * work and order the rest newest first. The history repository and CategoryRepositoryImpl share
 * one ItemDataSourceProvider, so both read the same files.
 */
package com.calravik.lotus.interactor;

import android.app.Application;
import android.content.Context;

import com.calravik.lotus.data.repository.CategoryRepositoryImpl;
import com.calravik.lotus.data.repository.HistoryRepositoryImpl;
import com.calravik.lotus.data.repository.datasource.ItemDataSourceProvider;
import com.calravik.lotus.data.repository.datasource.SessionDataSource;
import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.model.TimingRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import dagger.internal.MembersInjectors;

import static com.calravik.lotus.data.DataTestSupport.ALL_FILES;
import static com.calravik.lotus.data.DataTestSupport.executor;
import static com.calravik.lotus.data.DataTestSupport.first;
import static com.calravik.lotus.data.DataTestSupport.p;
import static com.calravik.lotus.data.DataTestSupport.run;
import static com.calravik.lotus.data.DataTestSupport.scheduler;
import static com.calravik.lotus.data.DataTestSupport.touchWork;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkListTest {

    @Test
    public void listsCompleteWorksNewestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Rows are inserted straight into the data source, bypassing the add use case, so only the
        // listing is under test.
        SessionDataSource rows = new DataSourceProvider(context).getDataSource();
        long older = first(rows.addEntry(1, 10));
        long incomplete = first(rows.addEntry(1, 11));
        long newer = first(rows.addEntry(1, 12));
        touchWork(context, older, ALL_FILES);
        // Only these four file kinds are created instead of ALL_FILES. The expected count of two
        // shows this set is not enough for the work to be listed.
        touchWork(context, incomplete, ".pixels", ".svg", ".png", ".areaInfos");
        touchWork(context, newer, ALL_FILES);

        ItemDataSourceProvider files = new ItemDataSourceProvider(context);
        List<TimingRecord> works = run(FilteredListLoaderFactory.newFactory(MembersInjectors.noOp(),
                p(new HistoryRepositoryImpl(new DataSourceProvider(context), files)),
                p(new CategoryRepositoryImpl(files)), executor(), scheduler()).get(), null);

        assertEquals(2, works.size());
        // older was inserted first and newer last, so newest first puts newer at index 0 and older
        // at index 1.
        assertEquals(newer, works.get(0).getProjectId());
        assertEquals(older, works.get(1).getProjectId());
    }
}
