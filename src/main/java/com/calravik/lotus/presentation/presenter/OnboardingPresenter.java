/*
 * Runs two independent flows that share only the Context. The page flow is a handshake with the
 * view: enterPage shows a page's layers and plays its animation, and the view reports each
 * animation end through onAnimationStepEnded. Only the page-ready steps set ready, which gates
 * next and back. The preload flow chains asynchronous tasks through three callbacks; each callback
 * disposes its finished task before starting the next, and the chain ends in preloadDone. setView
 * must come before init, and view is null after onPause, so step reports arriving then are
 * dropped.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.interactor.FeedUseCase;
import com.calravik.lotus.interactor.NoOpSubscriber;
import com.calravik.lotus.interactor.SectionPipelineTask;
import com.calravik.lotus.interactor.SectionSaveTask;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.presentation.view.contract.OnboardingView;
import com.calravik.lotus.tools.ConnectivityReceiver;
import com.calravik.lotus.tools.EventBus;
import com.calravik.lotus.tools.OnboardingPrefs;

/**
 * Drives the onboarding pages (0 logo, 1 stripes, 2 paint, 3 my pictures, 4 the end) and
 * preloads the catalog meanwhile as CatalogPresenter does: load, update check, image download.
 * Next and back act only once the page's animation has reported its end. At the end a
 * trial-eligible user gets the trial offer (which completes onboarding when left); anyone else
 * has onboarding completed and goes to the catalog.
 */
public class OnboardingPresenter {
    /**
     * Index of the last animated page; finishOnboarding moves page one past it, to 4.
     */
    private static final int LAST_PAGE = 3;

    private final Context context;
    private final SectionPipelineTask updateSource;
    private final SectionSaveTask imageDownloader;
    private final FeedUseCase catalogSource;
    private OnboardingView view;
    private SectionGroup catalog;
    private int page;
    /**
     * True only between a page-ready step and the next leave; next and back are ignored while it
     * is false.
     */
    private boolean ready;
    /**
     * Direction of the last leave, read when step 1 ends to choose between page 0 and page 1.
     */
    private boolean backward;
    private boolean preloaded;
    /**
     * Once set, a catalog reload triggered by an update goes straight to the image download
     * without checking again.
     */
    private boolean updateChecked;

    OnboardingPresenter(Context context, SectionPipelineTask updateSource,
                        SectionSaveTask imageDownloader, FeedUseCase catalogSource) {
        this.context = context;
        this.updateSource = updateSource;
        this.imageDownloader = imageDownloader;
        this.catalogSource = catalogSource;
    }

    public void setView(OnboardingView view) {
        this.view = view;
    }

    /**
     * Starts the current page from the beginning, with the other layers hidden.
     */
    public void init() {
        ready = false;
        view.disableStartButton();
        view.disableStripesBackButton();
        view.disablePagerSwipe();
        view.hideLogoLayer();
        view.hideStripesInLayer();
        view.hideStripesOutLayer();
        view.hidePaintLayer();
        view.hidePicturesLayer();
        // page keeps its value across init, so a recreated view restarts the same page rather than
        // page 0.
        enterPage(page);
    }

    public void onResume() {
        // Until preloadDone sets preloaded, every resume restarts the chain from the catalog load,
        // for example after release stopped it mid-download.
        if (!preloaded) {
            catalogSource.execute(new CatalogLoadCallback(), 0);
        }
    }

    /**
     * Stops the preload; onResume starts it again.
     */
    public void release() {
        catalogSource.unsubscribe();
        updateSource.unsubscribe();
        imageDownloader.unsubscribe();
    }

    public void onPause() {
        view = null;
    }

    /**
     * A swipe of the pager counts as next or back.
     */
    public void selectPage(int position) {
        // Only the direction counts: a jump from page 1 to position 3 acts as a single next.
        if (position > page) {
            onNextClicked();
        } else if (position < page) {
            onPrevClicked();
        }
    }

    public void onNextClicked() {
        if (!ready) {
            return;
        }
        // Next only leaves the page and lets the view run its exit; the following page is entered
        // later, when the exit's step reaches onAnimationStepEnded.
        leavePage(false);
        view.onStepFinished(page, false);
        // Page 3 has no following page, so the end is handled right after the leave.
        if (page == LAST_PAGE) {
            finishOnboarding();
        }
    }

    public void onPrevClicked() {
        // Page 0 has no previous page, so back is ignored there.
        if (!ready || page == 0) {
            return;
        }
        leavePage(true);
        view.onStepFinished(page, true);
    }

    /**
     * The steps the view reports when its animations and fades end.
     */
    public void onAnimationStepEnded(int step) {
        if (view == null) {
            return;
        }
        // Steps 0, 2, 5 and 10 end a page's own animation and make it accept input; the other
        // steps either enter a neighbouring page or, for 8, fade the paint layer.
        if (step == 0 || step == 2 || step == 5 || step == 10) {
            // the page's own animation has played
            pageReady();
        } else if (step == 1) {
            // Step 1 ends the transition between pages 0 and 1 in either direction, so the saved
            // direction picks the target. Forward from page 0 reaches page 1; backward from page 1
            // reaches page 0.
            if (backward) {
                view.hideStripesInLayer();
                enterPage(0);
            } else {
                view.hideLogoLayer();
                enterPage(1);
            }
        } else if (step == 3) {
            enterPage(2);
        } else if (step == 4) {
            view.hidePaintLayer();
            view.hideStripesOutLayer();
            enterPage(1);
        } else if (step == 8) {
            view.fadePaintLayer();
        } else if (step == 6) {
            view.hidePaintLayer();
            enterPage(3);
        } else if (step == 9) {
            view.hidePicturesLayer();
            enterPage(2);
        }
    }

    private void leavePage(boolean backward) {
        this.backward = backward;
        ready = false;
        view.disableStartButton();
        view.disableStripesBackButton();
        view.disablePagerSwipe();
    }

    /**
     * page is set first so the dots, title and pager position all follow the same value.
     */
    private void enterPage(int page) {
        this.page = page;
        view.showPageDots(page);
        view.showPageTitle(page);
        view.setCurrentPage(page);
        // Page 0 hides the back button and every other page shows it, though it stays disabled
        // until pageReady.
        if (page == 0) {
            view.hideStripesBackButton();
            view.showLogoLayer();
            view.playLogoAnimation();
        } else {
            view.showStripesBackButton();
        }
        if (page == 1) {
            view.showStripesInLayer();
            view.playStripesInAnimation();
        } else if (page == 2) {
            view.showPaintLayer();
            view.playPaintAnimation();
        } else if (page == 3) {
            view.showPicturesLayer();
            view.playPicturesAnimation();
        }
    }

    private void pageReady() {
        ready = true;
        view.enableStartButton();
        view.enablePagerSwipe();
        // Back stays disabled on page 0, matching the early return in onPrevClicked.
        if (page > 0) {
            view.enableStripesBackButton();
        }
        view.onIdle();
    }

    private void finishOnboarding() {
        page = LAST_PAGE + 1;
        view.showPageDots(page);
        view.setCurrentPage(page);
        // Only the DISCOUNT_7_DAYS_FREE offer opens the trial screen. Every other offer marks
        // onboarding completed here and reports -1 to the view.
        if (EventBus.getInstance().getOffer() == EventBus.PurchaseOffer.DISCOUNT_7_DAYS_FREE) {
            context.startActivity(MainActivity.createTrialOfferIntent(context));
        } else {
            OnboardingPrefs.markOnboardingCompleted(context);
            view.onStepFinished(-1, false);
        }
    }

    /**
     * Offline, the loaded catalog is all; the catalog screen checks for updates later.
     */
    private void onCatalogReady(SectionGroup catalog) {
        // The finished load is disposed before branching, because the same catalogSource may run
        // again after an update.
        catalogSource.dispose();
        this.catalog = catalog;
        // Offline, the chain ends here, with no update check and no image download.
        if (!ConnectivityReceiver.isConnected(context)) {
            preloadDone();
        } else if (updateChecked) {
            imageDownloader.execute(new ImagesDownloadCallback(), catalog);
        } else {
            updateSource.execute(new UpdateCheckCallback(), null);
        }
    }

    private void onUpdateChecked(Boolean hasUpdate) {
        updateSource.dispose();
        updateChecked = true;
        // A found update reloads the catalog. Since updateChecked is now true, that second load
        // goes to the image download, so the chain runs load, check, load, download.
        if (hasUpdate) {
            catalogSource.execute(new CatalogLoadCallback(), 0);
        } else {
            imageDownloader.execute(new ImagesDownloadCallback(), catalog);
        }
    }

    /**
     * Every exit of the chain lands here: a finished download, a download error or an update-check
     * error.
     */
    private void preloadDone() {
        imageDownloader.dispose();
        preloaded = true;
    }

    /**
     * Casts the emitted value to SectionGroup; it serves both the first load and the reload after
     * an update.
     */
    private final class CatalogLoadCallback extends NoOpSubscriber {
        @Override
        public void onNext(Object value) {
            onCatalogReady((SectionGroup) value);
        }
    }

    private final class UpdateCheckCallback extends NoOpSubscriber {
        @Override
        public void onNext(Object value) {
            onUpdateChecked((Boolean) value);
        }

        @Override
        public void onError(Throwable error) {
            preloadDone();
        }
    }

    private final class ImagesDownloadCallback extends NoOpSubscriber {
        @Override
        public void onNext(Object value) {
            preloadDone();
        }

        @Override
        public void onError(Throwable error) {
            preloadDone();
        }
    }
}
