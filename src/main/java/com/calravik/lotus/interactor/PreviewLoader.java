package com.calravik.lotus.interactor;

import android.content.Context;
import c.b.e_2;
import io.reactivex.functions.Function;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.repository.FavoriteRepository;
import com.calravik.lotus.domain.repository.LabelRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;

/**
 * Resolves a String path for an ItemDetail by running the steps in createRequest in order.
 */
public class PreviewLoader extends UseCase<String, ItemDetail> {
        private final Context context;
        private final LabelRepository assetStore;
        private final FavoriteRepository previewStore;
        private final PreferenceRepository downloader;

        /**
         * downloader comes before assetStore here, unlike the field order, and the factory passes
         * them in this order.
         */
        public PreviewLoader(Context context,
                             PreferenceRepository downloader,
                             LabelRepository assetStore,
                             FavoriteRepository previewStore,
                             WorkExecutor cache,
                             SchedulerProvider config) {
            super(cache, config);
            this.context = context;
            this.assetStore = assetStore;
            this.previewStore = previewStore;
            this.downloader = downloader;
        }

        @Override
        protected e_2<String> createRequest(ItemDetail itemDetail) {
            // Order matters because each step receives the previous step's Boolean. The item's
            // description is the key for saveName and getValue, and its name is the key for
            // removeName.
            return isCached(itemDetail)
                    .b(fetchSvgFlag(itemDetail))
                    .b(downloadSvg(itemDetail))

                    .b(fetchPreviewFlag(itemDetail))
                    .b(downloadPreviewPng(itemDetail))

                    .b(resolveAssetPath(itemDetail));
        }

        private Function<Boolean, e_2<String>> resolveAssetPath(final ItemDetail item) {
            return new Function<Boolean, e_2<String>>() {
                @Override
                public e_2<String> apply(Boolean ok) {
                    // The false branch is reached only if saveName yields false, since an earlier
                    // false is turned into a Throwable.
                    return ok ? downloader
                                    .getValue(item.getDescription())
                                    .b(toAssetUri())
                            : assetStore.getName(item);
                }
            };
        }

        private Function<Boolean, e_2<Boolean>> downloadPreviewPng(final ItemDetail item) {
            return new Function<Boolean, e_2<Boolean>>() {
                @Override
                public e_2<Boolean> apply(Boolean ok) {
                    // A false result is turned into a Throwable with this message instead of a
                    // Boolean.
                    return !ok ? e_2.b(new Throwable("Can't download preview png"))
                            : downloader.saveName(item.getDescription());
                }
            };
        }

        private Function<Boolean, e_2<Boolean>> fetchPreviewFlag(final ItemDetail item) {
            return new Function<Boolean, e_2<Boolean>>() {
                @Override
                public e_2<Boolean> apply(Boolean exists) {
                    // Only a false flag calls addFavoriteItem. A true flag passes straight on.
                    return exists ? e_2.b(true) : previewStore.addFavoriteItem(item);
                }
            };
        }

        private Function<Boolean, e_2<Boolean>> downloadSvg(final ItemDetail item) {
            return new Function<Boolean, e_2<Boolean>>() {
                @Override
                public e_2<Boolean> apply(Boolean ok) {
                    return !ok ? e_2.b(new Throwable("Can't download SVG file"))
                            : downloader.saveName(item.getDescription());
                }
            };
        }

        e_2<Boolean> isCached(ItemDetail item) {
            return downloader.removeName(item.getName());
        }

        private Function<Boolean, e_2<Boolean>> fetchSvgFlag(final ItemDetail item) {
            return new Function<Boolean, e_2<Boolean>>() {
                @Override
                public e_2<Boolean> apply(Boolean exists) {
                    // Only a false flag calls removeFavoriteItem. A true flag passes straight on.
                    return exists ? e_2.b(true) : previewStore.removeFavoriteItem(item);
                }
            };
        }

        private Function<String, e_2<String>> toAssetUri() {
            return new Function<String, e_2<String>>() {
                @Override
                public e_2<String> apply(String name) {
                    return e_2.b("file:///android_asset/" + name);
                }
            };
        }

    }
