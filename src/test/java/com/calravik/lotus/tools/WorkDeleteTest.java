/*
 * Tests that ProjectManager.deleteProject removes one work's database row and files without
 * touching another work's. It also checks that a delete made right after the manager starts still
 * completes while the work list loads. Rows are added through the session data source and files
 * are created with touchWork. Deletion is asynchronous, so each test polls with await until the
 * rows and files are gone and the manager's tasks have settled.
 */
package com.calravik.lotus.tools;

import android.content.Context;

import com.calravik.lotus.AppDriver;
import com.calravik.lotus.data.repository.datasource.SessionDataSource;
import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.model.TimingRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.calravik.lotus.data.DataTestSupport.ALL_FILES;
import static com.calravik.lotus.data.DataTestSupport.await;
import static com.calravik.lotus.data.DataTestSupport.first;
import static com.calravik.lotus.data.DataTestSupport.settled;
import static com.calravik.lotus.data.DataTestSupport.touchWork;
import static com.calravik.lotus.data.DataTestSupport.workFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WorkDeleteTest {

    @Test
    public void deletingTwoWorksRemovesRowsAndFilesOfEach() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final ProjectManager manager = AppDriver.projectManager();
        final SessionDataSource rows = new DataSourceProvider(context).getDataSource();
        // first takes the first value emitted, here the new row's id.
        long one = first(rows.addEntry(1, 10));
        long two = first(rows.addEntry(1, 11));
        touchWork(context, one, ALL_FILES);
        touchWork(context, two, ALL_FILES);

        manager.deleteProject(one);
        // Waiting on the row alone could end before the files go; settled also waits for both
        // deleter tasks, so neither is still running at the next step.
        await(() -> first(rows.getEntries()).size() == 1 && !workFile(context, one, ".pixels").exists()
                && settled(manager.projectRowDeleter, manager.projectFilesDeleter));
        List<TimingRecord> left = first(rows.getEntries());
        // The one remaining row belongs to the other work, and its files are still there.
        assertEquals(two, left.get(0).getProjectId());
        assertTrue(workFile(context, two, ".pixels").exists());

        manager.deleteProject(two);
        await(() -> first(rows.getEntries()).isEmpty() && !workFile(context, two, ".undoValues").exists());
    }

    @Test
    public void aDeleteRightAfterStartRemovesTheWorkWhileTheListStillLoads() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final SessionDataSource rows = new DataSourceProvider(context).getDataSource();
        long one = first(rows.addEntry(1, 10));
        touchWork(context, one, ALL_FILES);
        // The manager starts only after the row exists, so its list loader is still loading when
        // the delete is made; the await therefore includes projectListLoader too.
        final ProjectManager manager = AppDriver.startProjectManager();

        manager.deleteProject(one);
        await(() -> first(rows.getEntries()).isEmpty() && !workFile(context, one, ".pixels").exists()
                && settled(manager.projectRowDeleter, manager.projectFilesDeleter, manager.projectListLoader));
    }
}
