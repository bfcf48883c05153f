/*
 * Tests ProjectManager.saveProject. Each save must write the work's .pixels, .svg and .areaInfos
 * files and move its row to the top. A save made right after start must land while the work list
 * is still loading, and projectSaver must report false when the pixels file cannot be written.
 * Saves run on background tasks, so the tests poll with await and also wait for the saver, region
 * saver and mover to settle. bundle builds the minimal ProjectBundle all three tests save.
 */
package com.calravik.lotus.tools;

import android.content.Context;
import android.os.Environment;

import com.calravik.lotus.AppDriver;
import com.calravik.lotus.data.repository.datasource.SessionDataSource;
import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.domain.model.TileCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;

import static com.calravik.lotus.data.DataTestSupport.await;
import static com.calravik.lotus.data.DataTestSupport.first;
import static com.calravik.lotus.data.DataTestSupport.run;
import static com.calravik.lotus.data.DataTestSupport.settled;
import static com.calravik.lotus.data.DataTestSupport.workFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class WorkSaveTest {

    @Test
    public void eachSaveWritesTheFilesAndMovesTheWorkToTheTop() {
        // Mounted first, because the files are written under getExternalFilesDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final Context context = RuntimeEnvironment.getApplication();
        final ProjectManager manager = AppDriver.projectManager();
        final SessionDataSource rows = new DataSourceProvider(context).getDataSource();
        long older = first(rows.addEntry(1, 10));
        // Older and newer follow the order the rows were added in.
        long newer = first(rows.addEntry(1, 11));
        // the editor's UndoHistory makes the myWorks folder before any save starts
        new File(context.getExternalFilesDir(null), "myWorks").mkdirs();

        // the older work goes to the top first, then the newer one again: both saves must land
        for (final long id : new long[] {older, newer}) {
            // Each iteration waits until this id is at index 0, so both moves are seen: saving
            // older must lift it to the top, and then saving newer must lift newer back above it.
            manager.saveProject(bundle(id));
            await(() -> first(rows.getEntries()).get(0).getProjectId() == id
                    && workFile(context, id, ".pixels").exists()
                    && workFile(context, id, ".svg").exists()
                    && workFile(context, id, ".areaInfos").exists()
                    && settled(manager.projectSaver, manager.regionsSaver, manager.projectMover));
        }
    }

    @Test
    public void aSaveRightAfterStartLandsWhileTheWorkListStillLoads() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final Context context = RuntimeEnvironment.getApplication();
        final long id = first(new DataSourceProvider(context).getDataSource().addEntry(1, 10));
        new File(context.getExternalFilesDir(null), "myWorks").mkdirs();
        final ProjectManager manager = AppDriver.startProjectManager();

        manager.saveProject(bundle(id));
        // Checked without waiting: the manager's list already has the work on top even though the
        // loader is still running.
        assertEquals(id, manager.getProjects().get(0).getProjectId());
        await(() -> workFile(context, id, ".pixels").exists() && settled(manager.projectSaver,
                manager.regionsSaver, manager.projectMover, manager.projectListLoader));
    }

    @Test
    public void aSaveWhosePixelsCannotBeWrittenReportsFailure() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        // a folder where the pixels file goes makes its write fail
        workFile(context, 7, ".pixels").mkdirs();

        // No row exists for id 7. The saver is run directly on the bundle and must return false
        // for the failed write rather than throw.
        assertFalse(run(AppDriver.projectManager().projectSaver, bundle(7)));
    }

    private static ProjectBundle bundle(long id) {
        // An empty svg element, three pixel values and no regions are enough for every file to be
        // written.
        ProjectBundle bundle = new ProjectBundle(10);
        bundle.setProjectId(id);
        bundle.setSvgData("<svg/>");
        bundle.setPixels(new int[] {1, 2, 3});
        bundle.setRegions(new ArrayList<TileCursor>());
        return bundle;
    }
}
