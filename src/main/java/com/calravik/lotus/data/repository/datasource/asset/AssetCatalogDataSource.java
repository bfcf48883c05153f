/*
 * Serves the catalog and its assets from the app's bundled assets. loadCatalog reads
 * data/catalog.json, parses it with Gson into CategoriesResponse and maps it through CatalogMapper
 * into a SectionGroup. The other methods reduce a reference to its file name and check, resolve or
 * read that asset under data/. Every method defers its work until subscription, so exceptions
 * arrive through onError.
 */
package com.calravik.lotus.data.repository.datasource.asset;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calravik.lotus.data.dto.CategoriesResponse;
import com.calravik.lotus.data.repository.datasource.CatalogDataSource;
import com.calravik.lotus.data.repository.datasource.cloud.CatalogMapper;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.tools.AssetUtils;

import java.util.concurrent.Callable;

public class AssetCatalogDataSource implements CatalogDataSource {
    private final Context context;
    private final Gson gson;
    private final CatalogMapper catalogMapper = new CatalogMapper();

    public AssetCatalogDataSource(Context context) {
        this.context = context;
        // One Gson instance with default settings is built here and reused for every loadCatalog
        // call.
        gson = new GsonBuilder().create();
    }

    @Override
    public Observable<SectionGroup> loadCatalog() {
        return Observable.defer(new Callable<Observable<SectionGroup>>() {
            @Override
            public Observable<SectionGroup> call() {
                // The file is read and parsed again on each subscription; nothing is cached
                // between calls.
                String file = AssetUtils.readAssetAsString(context, "data/catalog.json");
                CategoriesResponse response = gson.fromJson(file, CategoriesResponse.class);
                return Observable.just(catalogMapper.mapCatalog(response));
            }
        });
    }

    @Override
    public Observable<Boolean> hasCatalog() {
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return Observable.just(AssetUtils.assetExists(context, "data/catalog.json"));
            }
        });
    }

    @Override
    public Observable<Boolean> hasPreviewAsset(final String href) {
        return Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                // A null href makes toAssetPath throw inside defer, so the failure reaches the
                // subscriber's onError rather than the caller.
                String path = toAssetPath(href);
                return Observable.just(AssetUtils.assetExists(context, path));
            }
        });
    }

    /**
     * Runs the same check as hasPreviewAsset: both map the reference to data/ plus its file name.
     */
    @Override
    public Observable<Boolean> hasPictureAsset(final String href) {
        return Observable.defer(new Callable<ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> call() {
                String path = toAssetPath(href);
                return Observable.just(AssetUtils.assetExists(context, path));
            }
        });
    }

    // Bundled assets are looked up under "data/" by the file name of the given path.
    private String toAssetPath(String href) {
        // E.g. "img/cats/rose.png" gives "data/rose.png"; with no slash lastIndexOf returns -1, so
        // "rose.png" also gives "data/rose.png".
        String filename = href.substring(href.lastIndexOf("/") + 1);
        return "data/" + filename;
    }

    @Override
    public Observable<String> getAssetPath(final String href) {
        // Only builds the path and does not check that the asset exists; pair it with
        // hasPictureAsset or hasPreviewAsset when that matters.
        return Observable.defer(new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() throws Exception {
                return Observable.just(toAssetPath(href));
            }
        });
    }

    @Override
    public Observable<String> readAssetText(final String href) {
        return Observable.defer(new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() throws Exception {
                String path = toAssetPath(href);
                return Observable.just(AssetUtils.readAssetText(context, path));
            }
        });
    }
}
