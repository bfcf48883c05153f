/*
 * Fills catalog grid cells with preview images and opens pictures. loadImage records which picture
 * each SquareImageView now waits for and asks the repository for that picture's image URL.
 * ImageLoadCallback passes the URL to showImage, which loads it with Glide and sets the drawable
 * only if the view still waits for the same picture. openPicture sends a picture that is not
 * visible to the offer screen unless a purchase is active, and otherwise opens the editor with
 * catalogId. view, fragment and catalogId must be set before loading or opening.
 */
package com.calravik.lotus.presentation.presenter;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calravik.lotus.R;
import com.calravik.lotus.interactor.NoOpSubscriber;
import com.calravik.lotus.interactor.PreviewLoader;
import com.calravik.lotus.presentation.mapping.ItemMapper;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.acitivity.OfferActivity;
import com.calravik.lotus.presentation.view.contract.Marker;
import com.calravik.lotus.presentation.view.custom.SquareImageView;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.EventBus;
import com.calravik.lotus.tools.RequestManagerProvider;

import java.util.HashMap;
import java.util.Map;

public class PictureItemPresenter {

    public PictureItemPresenter(Context context, PreviewLoader repository, ItemMapper itemMapper) {
        this.context = context;
        this.repository = repository;
        this.itemMapper = itemMapper;
    }

    private Marker view;
    private Fragment fragment;
    // remembers which picture each image view is currently waiting for
    private Map<SquareImageView, Long> viewToPictureId = new HashMap<>();
    private final PreviewLoader repository;
    private final ItemMapper itemMapper;
    private long catalogId;
    private final Context context;

    public void setView(Marker view) {
        this.view = view;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void start() {

    }

    public void loadImage(ItemModel picture, SquareImageView imageView) {
        // Putting the same view again overwrites its entry, so only the latest request for a
        // reused view can set its image.
        viewToPictureId.put(imageView, picture.getId());
        repository.execute(new ImageLoadCallback(picture.getId(), imageView), itemMapper.toEntity(picture));
    }

    public void stop() {

    }

    public void pause() {

    }

    public void detach() {
        repository.unsubscribe();
        view = null;
    }

    public void openPicture(ItemModel picture) {
        if (!picture.isVisible() && !EventBus.getInstance().hasActivePurchase()) {
            // The offer screen's analytics parameters: the screen name, the subscription SKU and
            // the picture id.
            AnalyticsReporter.EventParams params = new AnalyticsReporter.EventParams("catalog_screen", EventBus.getSubscriptionSku(), picture.getId(), "", -1.f);
            Intent offerIntent = OfferActivity.createIntent(context, picture, catalogId, params);
            // Needed because context may not be an Activity, and starting an activity from such a
            // Context requires a new task.
            offerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(offerIntent);
            return;
        }
        Intent intent = EditorActivity.createIntent(context, picture, catalogId);
        context.startActivity(intent);
    }

    public void setCatalogId(long catalogId) {
        this.catalogId = catalogId;
    }

    /**
     * Returns catalogId boxed as a Long.
     */
    public Object getCatalogId() {
        return catalogId;
    }

    private void showImage(long pictureId, final SquareImageView imageView, String url) {
        // After detach view is null, so URLs that arrive late load nothing.
        if (view != null) {
            RequestManagerProvider.getRequestManager(fragment).load(url)
                    .placeholder(R.drawable.zaglushka)
                    .centerCrop()
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            // the view may have been recycled for another picture meanwhile
                            if (viewToPictureId.get(imageView) == pictureId) {
                                imageView.setImageDrawable(drawable);
                            }
                        }
                    });
        }
    }

    /**
     * One instance per request, carrying the picture id and the view so that a late URL reaches
     * the cell that asked for it.
     */
    private class ImageLoadCallback extends NoOpSubscriber {
        private final long pictureId;
        private final SquareImageView view;

        public ImageLoadCallback(long pictureId, SquareImageView view) {
            this.pictureId = pictureId;
            this.view = view;
        }

        @Override
        public void onNext(Object value) {
            onUrlReady((String)value);
        }

        public void onUrlReady(String url) {
            showImage(pictureId, view, url);
            // Registers this subscriber with the repository after the image request starts.
            repository.addDisposable(this);
        }
    }
}
