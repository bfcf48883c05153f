package com.calravik.lotus.interactor;

import android.content.Context;
import io.reactivex.Observable;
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
        private final LabelRepository fallbackStore;
        private final FavoriteRepository downloader;
        private final PreferenceRepository assetStore;

        /**
         * assetStore comes before fallbackStore here, unlike the field order, and the factory
         * passes them in this order.
         */
        public PreviewLoader(Context context,
                             PreferenceRepository assetStore,
                             LabelRepository fallbackStore,
                             FavoriteRepository downloader,
                             WorkExecutor workExecutor,
                             SchedulerProvider scheduler) {
            super(workExecutor, scheduler);
            this.context = context;
            this.fallbackStore = fallbackStore;
            this.downloader = downloader;
            this.assetStore = assetStore;
        }

        @Override
        protected Observable<String> createRequest(ItemDetail itemDetail) {
            // Order matters because each step receives the previous step's Boolean. The item's
            // preview URL is the key for hasPreviewAsset and getAssetPath, and its picture URL is
            // the key for hasPictureAsset.
            return isPictureBundled(itemDetail)
                    .flatMap(downloadSvgUnlessBundled(itemDetail))
                    .flatMap(checkSvgDownloaded(itemDetail))

                    .flatMap(downloadPreviewUnlessBundled(itemDetail))
                    .flatMap(checkPreviewDownloaded(itemDetail))

                    .flatMap(resolveAssetPath(itemDetail));
        }

        private Function<Boolean, Observable<String>> resolveAssetPath(final ItemDetail item) {
            return new Function<Boolean, Observable<String>>() {
                @Override
                public Observable<String> apply(Boolean ok) {
                    // The false branch is reached only if hasPreviewAsset yields false, since an
                    // earlier false is turned into a Throwable.
                    return ok ? assetStore
                                    .getAssetPath(item.getPreviewUrl())
                                    .flatMap(toAssetUri())
                            : fallbackStore.getPreviewPath(item);
                }
            };
        }

        private Function<Boolean, Observable<Boolean>> checkPreviewDownloaded(final ItemDetail item) {
            return new Function<Boolean, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> apply(Boolean ok) {
                    // A false result is turned into a Throwable with this message instead of a
                    // Boolean.
                    return !ok ? Observable.error(new Throwable("Can't download preview png"))
                            : assetStore.hasPreviewAsset(item.getPreviewUrl());
                }
            };
        }

        private Function<Boolean, Observable<Boolean>> downloadPreviewUnlessBundled(final ItemDetail item) {
            return new Function<Boolean, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> apply(Boolean exists) {
                    // Only a false flag calls downloadPreview. A true flag passes straight on.
                    return exists ? Observable.just(true) : downloader.downloadPreview(item);
                }
            };
        }

        private Function<Boolean, Observable<Boolean>> checkSvgDownloaded(final ItemDetail item) {
            return new Function<Boolean, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> apply(Boolean ok) {
                    return !ok ? Observable.error(new Throwable("Can't download SVG file"))
                            : assetStore.hasPreviewAsset(item.getPreviewUrl());
                }
            };
        }

        Observable<Boolean> isPictureBundled(ItemDetail item) {
            return assetStore.hasPictureAsset(item.getUrl());
        }

        private Function<Boolean, Observable<Boolean>> downloadSvgUnlessBundled(final ItemDetail item) {
            return new Function<Boolean, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> apply(Boolean exists) {
                    // Only a false flag calls downloadPicture. A true flag passes straight on.
                    return exists ? Observable.just(true) : downloader.downloadPicture(item);
                }
            };
        }

        private Function<String, Observable<String>> toAssetUri() {
            return new Function<String, Observable<String>>() {
                @Override
                public Observable<String> apply(String name) {
                    return Observable.just("file:///android_asset/" + name);
                }
            };
        }

    }
