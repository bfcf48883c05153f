/*
 * Hosts the app's entry screens and picks one from the onboarding state and the intent extras:
 * onboarding, a trial offer, or the main catalog in normal or my works mode. onCreate fills the
 * container once on first creation. onNewIntent swaps the content when a new intent reaches the
 * running instance, with or without a transition animation. The static factories build the intents
 * that drive this choice, and image memory is cleared on pause and under memory pressure.
 */
package com.calravik.lotus.presentation.view.acitivity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.fragment.MainFragment;
import com.calravik.lotus.presentation.view.fragment.OnboardingFragment;
import com.calravik.lotus.presentation.view.fragment.OnboardingTrialOfferFragment;
import com.calravik.lotus.presentation.view.injection.Injector;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.EventBus;
import com.calravik.lotus.tools.LotusLog;
import com.calravik.lotus.tools.OnboardingPrefs;
import com.calravik.lotus.tools.RequestManagerProvider;
import com.calravik.lotus.tools.ScreenTracker;

public class MainActivity extends BaseActivity {

    public static final String INTENT_EXTRA_PARAM_MY_WORKS_MODE = "INTENT_EXTRA_PARAM_MY_WORKS_MODE";
    public static final String INTENT_EXTRA_PARAM_ANIMATE_REPLACEMENT = "INTENT_EXTRA_PARAM_ANIMATE_REPLACEMENT";
    public static final String INTENT_EXTRA_PARAM_TRIAL_OFFER_MODE = "INTENT_EXTRA_PARAM_TRIAL_OFFER_MODE";

    /**
     * Result of getFragmentType; onCreate and onNewIntent branch on it.
     */
    public static enum FragmentType {
        OnboardingFragmentType,
        CatalogFragmentType,
        TrialOfferFragmentType,
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_layout);
        Injector.inject(this);

        // Runs on every creation of this activity, including recreation after a restore.
        AnalyticsReporter.reportDailyVisit();
        EventBus.getInstance().init(getApplicationContext());

        // Runs only on first creation; after a restore the fragment manager brings back the
        // previous fragment.
        if (savedState == null) {
            FragmentType fragmentType = getFragmentType(getIntent());
            // Only onboarding is singled out here, so the trial offer type also falls through to
            // the main fragment on first creation.
            if (fragmentType == FragmentType.OnboardingFragmentType) {
                ScreenTracker.getInstance().attach(this);
                addFragment(R.id.fragmentContainer, OnboardingFragment.newInstance());
            } else {
                ScreenTracker.getInstance().detach(this);
                // My works mode defaults to false when the extra is absent, as it is with
                // createIntent.
                addFragment(R.id.fragmentContainer, MainFragment.newInstance(getIntent().getBooleanExtra(INTENT_EXTRA_PARAM_MY_WORKS_MODE,false)));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, this handles all three types and replaces the current fragment instead
        // of adding one.
        FragmentType fragmentType = getFragmentType(intent);

        if (fragmentType == FragmentType.OnboardingFragmentType) {
            ScreenTracker.getInstance().attach(this);
            replaceFragment(R.id.fragmentContainer, OnboardingFragment.newInstance());
        } else if (fragmentType == FragmentType.TrialOfferFragmentType) {
            ScreenTracker.getInstance().attach(this);
            replaceFragmentWithAnimation(R.id.fragmentContainer, OnboardingTrialOfferFragment.newInstance());
        } else {
            boolean myWorksMode = intent.getBooleanExtra(INTENT_EXTRA_PARAM_MY_WORKS_MODE,false);
            boolean animateReplacement = intent.getBooleanExtra(INTENT_EXTRA_PARAM_ANIMATE_REPLACEMENT,false);
            ScreenTracker.getInstance().detach(this);
            MainFragment fragment = new MainFragment();
            Bundle args = new Bundle();
            // The literal key equals the value of INTENT_EXTRA_PARAM_MY_WORKS_MODE.
            args.putBoolean("INTENT_EXTRA_PARAM_MY_WORKS_MODE", myWorksMode);
            args.putInt("INTENT_EXTRA_PARAM_DELAY_ON_START", 400);
            fragment.setArguments(args);
            // Example: after onboarding, createIntent(ctx, true) gives an animated replacement in
            // normal mode, while createMyWorksIntent always sets the animation flag to false.
            if (animateReplacement) {
                replaceFragmentWithAnimation(R.id.fragmentContainer, fragment);
            } else {
                replaceFragment(R.id.fragmentContainer, fragment);
            }

        }
    }

    private void replaceFragmentWithAnimation(int container, Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        LotusLog.logDebug( "custom animation slide out");
        // Animations must be set before replace to apply to it; the first resource is the entering
        // animation and the second the exiting one.
        transaction.setCustomAnimations(R.animator.fade_out, R.animator.slide_out_down);
        transaction.replace(container, fragment);
        transaction.commit();
    }

    /**
     * Onboarding state wins over extras: once onboarding is completed the result is the catalog
     * type whatever the intent asks. Before that, a true trial offer extra gives the trial offer
     * type and anything else gives onboarding.
     */
    private FragmentType getFragmentType(Intent intent) {
        FragmentType fragmentType;
        if (!OnboardingPrefs.isOnboardingCompleted(this)) {
            if (isTrialOfferRequested(intent)) {
                LotusLog.logDebug( "return trial offer fragment type");
                fragmentType = FragmentType.TrialOfferFragmentType;
            } else {
                LotusLog.logDebug("return onboarding fragment type");
                fragmentType = FragmentType.OnboardingFragmentType;
            }
        } else {
            LotusLog.logDebug("return catalog fragment type");
            fragmentType = FragmentType.CatalogFragmentType;
        }
        return fragmentType;
    }

    private boolean isTrialOfferRequested(Intent intent) {
        return intent.getBooleanExtra(INTENT_EXTRA_PARAM_TRIAL_OFFER_MODE, false);
    }

    public static Intent createMyWorksIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_MY_WORKS_MODE, true);
        intent.putExtra(INTENT_EXTRA_PARAM_ANIMATE_REPLACEMENT, false);
        // The new task flag lets contexts that are not activities start this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createIntent(Context context, boolean animateReplacement) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_ANIMATE_REPLACEMENT, animateReplacement);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createTrialOfferIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_TRIAL_OFFER_MODE, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the image loader's in-memory cache whenever the activity leaves the foreground,
        // freeing memory at the cost of reloading images later.
        RequestManagerProvider.getGlide(this).clearMemory();
    }

    /**
     * @param level level of memory trimming
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Does the same clearing at every trim level, whatever the value of level.
        RequestManagerProvider.getGlide(this).clearMemory();
    }
}
