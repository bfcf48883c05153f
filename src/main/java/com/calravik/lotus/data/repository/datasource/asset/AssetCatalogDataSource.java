package com.calravik.lotus.data.repository.datasource.asset;

import android.content.Context;

import c.b.e_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calravik.lotus.data.dto.CategoriesResponse;
import com.calravik.lotus.data.repository.datasource.CatalogDataSource;
import com.calravik.lotus.data.repository.datasource.cloud.CatalogMapper;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.tools.AssetUtils;

import java.util.concurrent.Callable;

/**
 * Catalog data read from bundled assets; every lookup resolves to a path under data/.
 */
public class AssetCatalogDataSource implements CatalogDataSource {
    private final Context context;
    private final Gson gson;
    private final CatalogMapper catalogMapper = new CatalogMapper();

    public AssetCatalogDataSource(Context context) {
        this.context = context;
        gson = new GsonBuilder().create();
    }

    @Override
    public e_2<SectionGroup> loadCatalog() {
        return e_2.a(new Callable<e_2<SectionGroup>>() {
            @Override
            public e_2<SectionGroup> call() {
                // The catalog always comes from the fixed asset data/catalog.json.
                String file = AssetUtils.readAssetAsString(context, "data/catalog.json");
                CategoriesResponse response = gson.fromJson(file, CategoriesResponse.class);
                return e_2.b(catalogMapper.mapCatalog(response));
            }
        });
    }

    @Override
    public e_2<Boolean> hasCatalog() {
        return e_2.a(new Callable<e_2<Boolean>>() {
            @Override
            public e_2<Boolean> call() {
                return e_2.b(AssetUtils.assetExists(context, "data/catalog.json"));
            }
        });
    }

    @Override
    public e_2<Boolean> hasAsset(final String href) {
        return e_2.a(new Callable<e_2<Boolean>>() {
            @Override
            public e_2<Boolean> call() {
                String path = toAssetPath(href);
                return e_2.b(AssetUtils.assetExists(context, path));
            }
        });
    }

    @Override
    public e_2<Boolean> deleteAsset(final String href) {
        return e_2.a(new Callable<c.b.f_2<? extends Boolean>>() {
            @Override
            public c.b.f_2<? extends Boolean> call() {
                String path = toAssetPath(href);
                return e_2.b(AssetUtils.assetExists(context, path));
            }
        });
    }

    // Bundled assets are looked up under "data/" by the file name of the given path.
    private String toAssetPath(String href) {
        // Only the part after the last slash is kept: "a/b/c.png" gives "data/c.png". With no
        // slash, lastIndexOf returns -1, so the whole string is kept. A null href throws.
        String filename = href.substring(href.lastIndexOf("/") + 1);
        return "data/" + filename;
    }

    @Override
    public e_2<String> getAssetPath(final String href) {
        return e_2.a(new Callable<e_2<String>>() {
            @Override
            public e_2<String> call() throws Exception {
                // Returns the asset-relative path only; nothing checks that the asset exists.
                return e_2.b(toAssetPath(href));
            }
        });
    }

    @Override
    public e_2<String> extractAsset(final String href) {
        return e_2.a(new Callable<e_2<String>>() {
            @Override
            public e_2<String> call() throws Exception {
                String path = toAssetPath(href);
                // The result is the asset's text, not a path on disk.
                return e_2.b(AssetUtils.readAssetText(context, path));
            }
        });
    }
}
