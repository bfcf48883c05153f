/*
 * Verifies that the palettes returned by the use case built from ClearCacheUseCaseFactory, backed
 * by PaletteAssetDataSource, match palettes.json entry for entry. The count, order, names, colours
 * and the free flag must all agree. The test rereads the JSON itself and compares field by field,
 * so it does not depend on which palettes the asset holds.
 */
package com.calravik.lotus.interactor;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import com.calravik.lotus.data.repository.PaletteAssetDataSource;
import com.calravik.lotus.domain.model.SelectionState;
import com.calravik.lotus.tools.AssetUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import dagger.internal.MembersInjectors;

import static com.calravik.lotus.data.DataTestSupport.executor;
import static com.calravik.lotus.data.DataTestSupport.p;
import static com.calravik.lotus.data.DataTestSupport.run;
import static com.calravik.lotus.data.DataTestSupport.scheduler;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaletteLoadTest {

    @Test
    public void palettesComeFromTheAsset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<SelectionState> palettes = run(ClearCacheUseCaseFactory.newFactory(MembersInjectors.noOp(),
                p(new PaletteAssetDataSource(context)), executor(), scheduler()).get(), null);

        JSONArray json = new JSONObject(AssetUtils.readAssetText(context, "palettes.json")).getJSONArray("palettes");
        // Equal sizes are checked first, so get(i) below never runs past the end of the loaded
        // list.
        assertEquals(json.length(), palettes.size());
        for (int i = 0; i < json.length(); i++) {
            JSONObject palette = json.getJSONObject(i);
            assertEquals(palette.getString("name"), palettes.get(i).getName());
            JSONArray colors = palette.getJSONArray("colors");
            assertEquals(colors.length(), palettes.get(i).getColors().size());
            for (int j = 0; j < colors.length(); j++) {
                // Each colour string goes through Color.parseColor, so "#FF0000" becomes
                // 0xFFFF0000. The cast unboxes the list element, so two ints are compared rather
                // than two objects.
                assertEquals(Color.parseColor(colors.getString(j)), (int) palettes.get(i).getColors().get(j));
            }
            // optBoolean yields false when the key is absent, so a palette without "free" must
            // load as not free.
            assertEquals(palette.optBoolean("free"), palettes.get(i).isFree());
        }
    }
}
