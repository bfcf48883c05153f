/*
 * Loads the catalog through catalogSource, maps its sections with CollectionMapper and hands them
 * to the view, then asks updateSource once whether a newer catalog exists. With no update it
 * starts the image download through imageDownloader; with one it reloads the catalog with
 * isResumed set, so that delivery restarts MainActivity instead of redrawing. Each use case
 * reports through an inner NoOpSubscriber whose onNext forwards to a presenter handler, and each
 * handler disposes its use case first. State moves from CREATED to INITED on an empty attach, to
 * UPDATE_REQUESTED on the first delivery and to READY on the update answer; attach with cached
 * items goes straight to READY. setView must precede attach, and detach undoes attach's
 * registrations.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;
import android.content.Intent;

import com.calravik.lotus.interactor.FeedUseCase;
import com.calravik.lotus.interactor.NoOpSubscriber;
import com.calravik.lotus.interactor.SectionPipelineTask;
import com.calravik.lotus.interactor.SectionSaveTask;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.presentation.mapping.CollectionMapper;
import com.calravik.lotus.presentation.model.CollectionModel;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.presentation.view.contract.ToolListener;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.ConnectivityReceiver;
import com.calravik.lotus.tools.LotusLog;
import com.calravik.lotus.tools.RateUsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogPresenter implements  ConnectivityReceiver.ConnectivityListener {

    private final Context context;
    private final SectionPipelineTask updateSource;
    private final FeedUseCase catalogSource;
    private final SectionSaveTask imageDownloader;
    private final CollectionMapper mapper;
    private ToolListener view;
    private SectionGroup catalog;
    private boolean isPaused;
    private boolean isResumed;
    private final boolean isCancelled = false;
    private boolean oneColumnMode = false;

    /**
     * Holds the items from the last applyCatalog made while a view was attached; attach shows them
     * instead of loading when the list is not empty.
     */
    private List<CollectionModel> items = new ArrayList<>();
    /**
     * Passed unchanged to catalogSource.execute; it stays 0 unless setLoadDelay is called before
     * the load starts.
     */
    private int loadDelay;
    CatalogState state = CatalogState.CREATED_STATE;
    /**
     * Static, so the chosen category index is shared by every CatalogPresenter instance and
     * outlives any one of them; attach and applyCatalog pass it back to the view.
     */
    private static int selectedIndex;

    enum CatalogState {
        CREATED_STATE,
        INITED_STATE,
        LOADED_STATE,
        UPDATE_REQUESTED_STATE,
        READY_STATE
    }

    public CatalogPresenter(Context context, FeedUseCase catalogSource,
                            SectionPipelineTask updateSource, CollectionMapper mapper, SectionSaveTask imageDownloader) {
        this.context = context;
        this.catalogSource = catalogSource;
        this.updateSource = updateSource;
        this.mapper = mapper;
        this.imageDownloader = imageDownloader;
    }

    public void setLoadDelay(int loadDelay) {
        this.loadDelay = loadDelay;
    }

    public void setView(ToolListener view) {
        this.view = view;
    }

    /**
     * Acts only after onPause recorded a pause while a restart was pending; it replays the stored
     * catalog with isResumed set, so onCatalogLoaded restarts the main screen.
     */
    public void onResume() {
        if (isPaused) {
            isResumed = true;
            onCatalogLoaded(catalog);
        }
    }

    /**
     * isResumed is true only while a restart is pending after an update was found, so a pause in
     * that window makes the next delivery just store the catalog and wait for onResume.
     */
    public void onPause() {
        if (isResumed) {
            isPaused = true;
            isResumed = false;
        }
    }

    /**
     * Unregistering mirrors the register call in attach; view is nulled last, after which the show
     * and hide helpers below do nothing.
     */
    public void detach() {
        ConnectivityReceiver.unregister(this);
        catalogSource.unsubscribe();
        updateSource.unsubscribe();
        imageDownloader.unsubscribe();
        view = null;
    }

    public void attach() {
        if (!items.isEmpty()) {
            state = CatalogState.READY_STATE;
            hideLoading();
            showContent();

            // Called without a null check, so setView must come before attach.
            view.showCategories(items, selectedIndex);
        } else {
            state = CatalogState.INITED_STATE;
            showLoading();
            hideContent();
            // INITED marks that the first delivery should go on to request the update check.
            loadCatalogWithDelay();
        }
        ConnectivityReceiver.register(this);
    }

    private void loadCatalogWithDelay() {
        LotusLog.logDebug("load catalog with delay: " + Integer.toString(loadDelay));
        catalogSource.execute(new CatalogLoadCallback(), loadDelay);
    }

    private void hideLoading() {
        if (view != null)
            view.hideLoading();
    }

    private void showLoading() {
        if (view != null)
            view.showLoading();
    }

    private void showContent() {
        if (view != null)
            view.showCatalog();
    }

    private void hideContent() {
        if (view != null)
            view.hideCatalog();
    }

    /**
     * Casts each onNext value to SectionGroup, so a value of another type throws
     * ClassCastException; completion needs no action.
     */
    private final class CatalogLoadCallback extends NoOpSubscriber {

        @Override
        public void onNext(Object value) {
            onCatalogLoaded((SectionGroup)value);
        }

        @Override
        public void onComplete() {
        }

        public void onCatalogLoaded(SectionGroup catalog) {
            CatalogPresenter.this.onCatalogLoaded(catalog);
        }
    }

    /**
     * Mapping always runs, but items is replaced only while a view is attached, so a delivery
     * after detach leaves the cached list as it was.
     */
    private void applyCatalog(SectionGroup catalog) {
        List<CollectionModel> items = mapper.mapCollections(catalog.getItems());
        if (view != null) {
            this.items = items;
            view.showCategories(items, selectedIndex);
        }
    }

    public void toggleOneColumnMode() {
        oneColumnMode = !oneColumnMode;
        if (view != null) {
            view.setOneColumnMode(oneColumnMode);
        }
    }

    /**
     * Only stores the flag; unlike toggleOneColumnMode it does not tell the view.
     */
    public void setOneColumnMode(boolean oneColumnMode) {
        this.oneColumnMode = oneColumnMode;
    }

    private void onCatalogLoaded(SectionGroup catalog) {
        // Disposing first ends the load subscription, both for the first load and for the reload
        // that follows a found update.
        this.catalogSource.dispose();
        this.catalog = catalog;
        // a catalog delivered after resuming restarts the main screen
        if (isResumed) {
            isResumed = false;
            Intent intent = MainActivity.createIntent(this.context, false);
            this.context.startActivity(intent);
        } else if (!isPaused) {
            showContent();
            hideLoading();
            applyCatalog(catalog);
            // Only the first delivery after an empty attach asks for an update; when offline the
            // state still advances, and onConnectivityChanged sends the request once the device is
            // connected.
            if (state == CatalogState.INITED_STATE) {
                state = CatalogState.UPDATE_REQUESTED_STATE;
                if (ConnectivityReceiver.isConnected(this.context)) {
                    requestUpdate();
                }
            }
            // Checked again on every delivery that reaches the view.
            if (RateUsHelper.getInstance(context).shouldShowRateUs()) {
                RateUsHelper.getInstance(context).openRateUsScreen();
            }
        }
    }

    private void onUpdateChecked(Boolean hasUpdate) {
        updateSource.dispose();
        // Only an answer arriving in UPDATE_REQUESTED state is acted on; answers to later requests
        // from reconnects are disposed and ignored because the state is READY by then.
        if (state == CatalogState.UPDATE_REQUESTED_STATE) {
            state = CatalogState.READY_STATE;
            if (hasUpdate) {
                isResumed = true;
                loadCatalogWithDelay();
            } else {
                downloadImages(catalog);
            }
        }
    }

    private void downloadImages(SectionGroup catalog) {
        LotusLog.logDebug("catalog: download all images");
        imageDownloader.execute(new ImagesDownloadCallback(), catalog);
    }

    /**
     * The downloaded flag is not read; the result only ends the download subscription.
     */
    private void onImagesDownloaded(Boolean downloaded) {
        imageDownloader.dispose();
    }

    class ImagesDownloadCallback extends NoOpSubscriber {

        @Override
        public void onNext(Object value) {
            onImagesDownloaded((Boolean) value);
        }

        public void onImagesDownloaded(Boolean downloaded) {
            CatalogPresenter.this.onImagesDownloaded(downloaded);
        }
    }

    /**
     * onNext forwards only the Boolean update answer.
     */
    private final class UpdateCheckCallback extends NoOpSubscriber {

        private final SectionGroup catalog;

        @Override
        public void onNext(Object value) {
            onUpdateChecked((Boolean) value);
        }

        private UpdateCheckCallback(SectionGroup catalog) {
            this.catalog = catalog;
        }

        public void onUpdateChecked(Boolean hasUpdate) {
            CatalogPresenter.this.onUpdateChecked(hasUpdate);
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Fires on every reconnect once a catalog exists, whatever the state; onUpdateChecked
        // drops the extra answers.
        if (isConnected && catalog != null) {
            requestUpdate();
        }
    }

    private void requestUpdate() {
        // The update check takes no parameters, hence null.
        updateSource.execute(new UpdateCheckCallback(catalog), null);
    }

    /**
     * items.get throws IndexOutOfBoundsException for an index outside the current list, for
     * example 5 with 3 items; selectedIndex is already stored by then.
     */
    public void selectCategory(int index) {
        selectedIndex = index;
        if (items != null) {
            CollectionModel model = items.get(index);
            Map<String, Object> params = new HashMap<>();
            params.put("category_id", model.getId());
            AnalyticsReporter.dispatchEvent(0, AnalyticsReporter.EventType.CATEGORY_CHOSEN, params);
        }
    }
}
