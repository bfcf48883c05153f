package com.calravik.lotus.interactor;

import android.content.Context;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.ItemDetail;
import com.calravik.lotus.domain.repository.LabelRepository;
import com.calravik.lotus.domain.repository.PreferenceRepository;

/**
 * Looks up a String for an ItemDetail, choosing between the two stores by the Boolean from
 * hasPictureAsset.
 */
public class AssetLoader extends UseCase<String, ItemDetail> {
        private final Context context;
        private final PreferenceRepository assetStore;
        private final LabelRepository fallbackStore;

        public AssetLoader(Context context,
                           PreferenceRepository assetStore,
                           LabelRepository fallbackStore,
                           WorkExecutor workExecutor,
                           SchedulerProvider scheduler) {
            super(workExecutor, scheduler);
            this.context = context;
            this.assetStore = assetStore;
            this.fallbackStore = fallbackStore;
        }

        @Override
        protected Observable<String> createRequest(ItemDetail itemDetail) {
            return loadAsset(itemDetail);
        }

        private Observable<String> loadAsset(final ItemDetail item) {
            // hasPictureAsset decides the source, so it runs before any lookup.
            return assetStore.hasPictureAsset(item.getUrl())
                    .flatMap(selectSource(item));
        }

        private Function<Boolean, Observable<String>> selectSource(final ItemDetail item) {
            return new Function<Boolean, Observable<String>>() {
                @Override
                public Observable<String> apply(Boolean bundled) {
                    // True reads the asset text from assetStore by the item's URL, while false asks
                    // fallbackStore with the whole item. Both branches must yield a String.
                    return bundled ? assetStore.readAssetText(item.getUrl())
                            : fallbackStore.loadPictureText(item);
                }
            };
        }
    }
