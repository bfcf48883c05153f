/*
 * Runs the catalog update check and the picture download task against PortalStandIn, started on
 * the port of R.string.backendUrl and fed from stubs/portal/data. The use cases are built by hand
 * with fresh repositories, and SelectionRepositoryImpl's static selection is reset to force reads
 * from Room. The tests check that an update is saved and loaded, that pictures download once per
 * revision, and that an unreachable server leaves revision 1 in place.
 */
package com.calravik.lotus.data.repository;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.calravik.lotus.R;
import com.calravik.lotus.data.repository.datasource.CatalogDataSourceProvider;
import com.calravik.lotus.data.repository.datasource.DocumentSourceProvider;
import com.calravik.lotus.data.repository.datasource.RoomSourceProvider;
import com.calravik.lotus.data.repository.datasource.SessionSourceProvider;
import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.model.SectionItem;
import com.calravik.lotus.interactor.NoOpSubscriber;
import com.calravik.lotus.interactor.PreviewLoaderFactory;
import com.calravik.lotus.interactor.SectionPipelineTask;
import com.calravik.lotus.interactor.SectionPipelineTaskFactory;
import com.calravik.lotus.interactor.SectionSaveTaskFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.PortalStandIn;

import dagger.internal.MembersInjectors;

import static com.calravik.lotus.data.DataTestSupport.await;
import static com.calravik.lotus.data.DataTestSupport.executor;
import static com.calravik.lotus.data.DataTestSupport.first;
import static com.calravik.lotus.data.DataTestSupport.loadCatalog;
import static com.calravik.lotus.data.DataTestSupport.p;
import static com.calravik.lotus.data.DataTestSupport.run;
import static com.calravik.lotus.data.DataTestSupport.scheduler;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The catalog update and image download jobs against the portal stand-in on the loopback port of R.string.backendUrl. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PortalTest {
    /**
     * Relative to the working directory; the server serves these files, and downloads are compared
     * with them byte for byte.
     */
    private static final File DATA = new File("stubs/portal/data");
    private final Context context = RuntimeEnvironment.getApplication();
    private PortalStandIn portal;

    private void startPortal() throws Exception {
        // Only the port is taken from backendUrl, so requests to that URL reach this server.
        portal = PortalStandIn.start(Uri.parse(context.getString(R.string.backendUrl)).getPort(), DATA);
    }

    @After
    public void stopPortal() {
        // @After runs even when a test fails, so the static selection never leaks into the next
        // test.
        SelectionRepositoryImpl.selected = null;
        // portal stays null in the test that never starts one.
        if (portal != null) portal.stop();
    }

    @Test
    public void updateCheckSavesPortalCatalogAndNextLoadGivesIt() throws Exception {
        startPortal();
        SelectionRepositoryImpl.selected = null;
        // Before any update check, loading gives revision 1.
        assertEquals(1, loadCatalog(context).getRevision());

        // The first check finds a newer revision and returns true; the second finds nothing newer
        // and returns false.
        assertTrue(run(updateCheck(), null));
        assertFalse(run(updateCheck(), null));

        // the next process reads Room
        SelectionRepositoryImpl.selected = null;
        SectionGroup catalog = loadCatalog(context);
        JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(DATA, "catalog.json").toPath()), "UTF-8"));
        assertEquals(Long.parseLong(json.getString("revision")), catalog.getRevision());
        // The JSON url holds a {portal}/ placeholder, and the saved picture 103 must carry the
        // server's base URL in its place.
        assertEquals(json.getJSONArray("categories").getJSONObject(0).getJSONArray("pictures").getJSONObject(2)
                .getString("url").replace("{portal}/", portal.baseUrl()), picture(catalog, 103).getUrl());
    }

    @Test
    public void picturesNotBundledAreDownloadedOncePerRevision() throws Exception {
        startPortal();
        // Fetched through the same repository the update check uses, without going through the
        // update check.
        SectionGroup catalog = first(new DefaultRepositoryImpl(new SessionSourceProvider(context)).fetchCatalog());
        assertTrue(run(downloadTask(), catalog));

        File previews = new File(context.getExternalFilesDir(null), "preview");
        // Exactly star.png and star.svg must be written, and no other file.
        assertEquals(Arrays.asList("star.png", "star.svg"), sorted(previews.list()));
        for (String name : previews.list()) {
            assertArrayEquals(Files.readAllBytes(new File(DATA, name).toPath()),
                    Files.readAllBytes(new File(previews, name).toPath()));
        }
        // The preview loader for picture 103 must give the path of the downloaded PNG.
        String preview = run(PreviewLoaderFactory.newFactory(MembersInjectors.noOp(), p(context),
                p(new PreferenceRepositoryImpl(new CatalogDataSourceProvider(context))),
                p(new LabelRepositoryImpl(new RoomSourceProvider(context))),
                p(new FavoriteRepositoryImpl(new DocumentSourceProvider(context))), executor(), scheduler()).get(),
                picture(catalog, 103));
        assertEquals(new File(previews, "star.png").getPath(), preview);

        // the same revision does not download again
        new File(previews, "star.png").delete();
        // The task still succeeds, but star.png is not written back, which shows there was no
        // second download for this revision.
        assertTrue(run(downloadTask(), catalog));
        assertFalse(new File(previews, "star.png").exists());
    }

    @Test
    public void unreachablePortalLeavesCatalogLoading() {
        // No server is started in this test, so the check's request fails.
        SelectionRepositoryImpl.selected = null;
        final List<Throwable> errors = new ArrayList<>();
        updateCheck().execute(new NoOpSubscriber<Boolean>() {
            @Override
            public void onError(Throwable error) {
                errors.add(error);
            }
        }, null);
        // Waits only for onError; no value is expected.
        await(() -> !errors.isEmpty());

        // Both the in-memory load and the Room load still give revision 1 with two categories.
        assertEquals(1, loadCatalog(context).getRevision());
        SelectionRepositoryImpl.selected = null;
        SectionGroup fromRoom = loadCatalog(context);
        assertEquals(1, fromRoom.getRevision());
        assertEquals(2, fromRoom.getItems().size());
    }

    /**
     * New repositories on each call; state is shared only through Room, the files and the static
     * selection.
     */
    private SectionPipelineTask updateCheck() {
        return SectionPipelineTaskFactory.create(MembersInjectors.noOp(),
                p(new DefaultRepositoryImpl(new SessionSourceProvider(context))),
                p(new SelectedItemRepositoryImpl(new DataSourceProvider(context))),
                p(new SelectionRepositoryImpl()),
                executor(), scheduler()).get();
    }

    private com.calravik.lotus.interactor.SectionSaveTask downloadTask() {
        return SectionSaveTaskFactory.create(MembersInjectors.noOp(),
                p(new FavoriteRepositoryImpl(new DocumentSourceProvider(context))),
                p(new SelectedItemRepositoryImpl(new DataSourceProvider(context))),
                executor(), scheduler()).get();
    }

    /**
     * Searches every category; a missing id fails the test.
     */
    private static ItemDetail picture(SectionGroup catalog, long id) {
        for (SectionItem category : catalog.getItems()) {
            for (ItemDetail item : category.getEntries()) {
                if (item.getRowId() == id) return item;
            }
        }
        throw new AssertionError("no picture " + id);
    }

    /**
     * File.list gives no fixed order, so names are sorted before comparing.
     */
    private static List<String> sorted(String[] names) {
        List<String> list = new ArrayList<>(Arrays.asList(names));
        java.util.Collections.sort(list);
        return list;
    }
}
