/*
 * Checks the two asset-backed loaders against a bundled catalog picture. The first picture of the
 * first category in the bundled catalog JSON is turned into an ItemDetail. One loader must then
 * yield an android_asset URI for the picture's preview, and the other must yield the raw text of
 * its SVG asset. Both expected values come from the same JSON entry, so the test follows whatever
 * the catalog asset holds rather than fixed file names.
 */
package com.calravik.lotus.interactor;

import android.app.Application;
import android.content.Context;

import com.calravik.lotus.data.repository.FavoriteRepositoryImpl;
import com.calravik.lotus.data.repository.LabelRepositoryImpl;
import com.calravik.lotus.data.repository.PreferenceRepositoryImpl;
import com.calravik.lotus.data.repository.datasource.CatalogDataSourceProvider;
import com.calravik.lotus.data.repository.datasource.DocumentSourceProvider;
import com.calravik.lotus.data.repository.datasource.RoomSourceProvider;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.tools.AssetUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dagger.internal.MembersInjectors;

import static com.calravik.lotus.data.DataTestSupport.executor;
import static com.calravik.lotus.data.DataTestSupport.p;
import static com.calravik.lotus.data.DataTestSupport.run;
import static com.calravik.lotus.data.DataTestSupport.scheduler;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetPreviewTest {

    @Test
    public void bundledPictureGivesAssetPreviewUriAndSvgText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Reads categories[0].pictures[0], so the asset needs at least one category with one
        // picture, or getJSONObject throws.
        JSONObject picture = new JSONObject(AssetUtils.readAssetAsString(context, "data/catalog.json"))
                .getJSONArray("categories").getJSONObject(0).getJSONArray("pictures").getJSONObject(0);
        ItemDetail item = new ItemDetail(picture.getLong("id"));
        item.setUrl(picture.getString("url"));
        item.setPreviewUrl(picture.getString("previewUrl"));
        // Keeps only the part after the last slash: a url of "a/b/star.svg" gives "star.svg". With
        // no slash, lastIndexOf returns -1 and the whole string is kept.
        String svgName = item.getUrl().substring(item.getUrl().lastIndexOf('/') + 1);
        String previewName = item.getPreviewUrl().substring(item.getPreviewUrl().lastIndexOf('/') + 1);
        PreferenceRepositoryImpl assets = new PreferenceRepositoryImpl(new CatalogDataSourceProvider(context));
        LabelRepositoryImpl files = new LabelRepositoryImpl(new RoomSourceProvider(context));

        String preview = run(PreviewLoaderFactory.newFactory(MembersInjectors.noOp(), p(context), p(assets), p(files),
                p(new FavoriteRepositoryImpl(new DocumentSourceProvider(context))), executor(), scheduler()).get(), item);
        // The preview is expected as a URI under the assets' data folder, not as the file's
        // contents.
        assertEquals("file:///android_asset/data/" + previewName, preview);

        String svg = run(AssetLoaderFactory.newFactory(MembersInjectors.noOp(), p(context), p(assets), p(files),
                executor(), scheduler()).get(), item);
        // The SVG result must equal the text of the asset exactly.
        assertEquals(AssetUtils.readAssetText(context, "data/" + svgName), svg);
    }
}
