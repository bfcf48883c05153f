/*
 * Checks that the catalog use case gives the asset catalog on a first run, then gives the same
 * catalog again from Room once the static in-memory selection is cleared. The expected categories
 * are rebuilt from the JSON and compared by id, picture count, and each picture's url and flags.
 */
package com.calravik.lotus.data.repository;

import android.app.Application;
import android.content.Context;

import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.domain.model.SectionItem;
import com.calravik.lotus.tools.AssetUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.calravik.lotus.data.DataTestSupport.first;
import static com.calravik.lotus.data.DataTestSupport.loadCatalog;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalogLoadTest {

    @Test
    public void firstRunLoadsAssetCatalogIntoRoomAndNextRunReadsRoom() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject json = new JSONObject(AssetUtils.readAssetAsString(context, "data/catalog.json"));
        // Clears the static selection an earlier test may have left, so this load starts from
        // storage.
        SelectionRepositoryImpl.selected = null;

        SectionGroup first = loadCatalog(context);
        // The revision is a string in the JSON and is parsed to compare with the long revision.
        assertEquals(Long.parseLong(json.getString("revision")), first.getRevision());
        assertCatalog(json, first);
        // Reads the stored revision back from Room to show that the first load saved the catalog.
        assertEquals(first.getRevision(),
                (long) first(new DataSourceProvider(context).getDataSource().getCatalogRevision()));

        // the next process starts without the in-memory selection and reads Room
        SelectionRepositoryImpl.selected = null;
        assertCatalog(json, loadCatalog(context));
    }

    /** Categories with order >= 0, by order; each picture with its url and free/new flags. */
    private void assertCatalog(JSONObject json, SectionGroup group) throws Exception {
        List<JSONObject> expected = new ArrayList<>();
        JSONArray categories = json.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            int at = expected.size();
            while (at > 0 && expected.get(at - 1).getLong("order") > category.getLong("order")) at--;
            // Categories with a negative order are left out, so the loaded group must not contain
            // them.
            if (category.getLong("order") >= 0) expected.add(at, category);
        }
        assertEquals(expected.size(), group.getItems().size());
        for (int i = 0; i < expected.size(); i++) {
            SectionItem item = group.getItems().get(i);
            assertEquals(expected.get(i).getLong("id"), item.getRowId());
            JSONArray pictures = expected.get(i).getJSONArray("pictures");
            assertEquals(pictures.length(), item.getEntries().size());
            for (int j = 0; j < pictures.length(); j++) {
                JSONObject picture = pictures.getJSONObject(j);
                ItemDetail detail = null;
                // Pictures are matched by id, because their order within a category is not
                // checked; a missing id leaves detail null and the next line fails.
                for (ItemDetail d : item.getEntries()) if (d.getRowId() == picture.getLong("id")) detail = d;
                assertEquals(picture.getString("url"), detail.getUrl());
                assertEquals(picture.getBoolean("free"), detail.isFree());
                assertEquals(picture.getBoolean("new"), detail.isNew());
            }
        }
    }
}
