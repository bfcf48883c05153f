/*
 * Static helpers that inject dependencies into screens, views and ProjectManager. Each call builds
 * a fresh ViewComponent from the application's app component and injects into the target, so
 * objects scoped to that component are not shared between targets. The four activity overloads
 * also pass a new RepositoryModule; the rest leave that module to the builder. Every overload
 * casts to AndroidApplication, so any other Application class throws ClassCastException.
 */
package com.calravik.lotus.presentation.view.injection;

import android.app.Activity;

import com.calravik.lotus.presentation.AndroidApplication;
import com.calravik.lotus.presentation.view.acitivity.EditorActivity;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.presentation.view.acitivity.OfferActivity;
import com.calravik.lotus.presentation.view.acitivity.RateUsActivity;
import com.calravik.lotus.presentation.view.custom.EaselImageView;
import com.calravik.lotus.presentation.view.fragment.CatalogFragment;
import com.calravik.lotus.presentation.view.fragment.CategoryFragment;
import com.calravik.lotus.presentation.view.fragment.EditorFragment;
import com.calravik.lotus.presentation.view.fragment.MainFragment;
import com.calravik.lotus.presentation.view.fragment.MyWorksFragment;
import com.calravik.lotus.presentation.view.fragment.OnboardingFragment;
import com.calravik.lotus.presentation.view.fragment.OnboardingTrialOfferFragment;
import com.calravik.lotus.presentation.view.fragment.PaywallFragment;
import com.calravik.lotus.presentation.view.fragment.RateUsFragment;
import com.calravik.lotus.presentation.view.fragment.RateUsPagerFragment;
import com.calravik.lotus.presentation.view.fragment.SettingsFragment;
import com.calravik.lotus.presentation.view.di.ViewComponent;
import com.calravik.lotus.presentation.view.di2.RepositoryModule;
import com.calravik.lotus.tools.ProjectManager;

public class Injector {

    /**
     * The activity overloads supply a new RepositoryModule explicitly, so each injection gets its
     * own module instance.
     */
    public static void inject(EditorActivity editorActivity) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) editorActivity.getApplication()).getAppComponent())
                .repositoryModule(new RepositoryModule())
                .build()
                .inject(editorActivity);
    }

    /**
     * Uses the same build-and-inject chain as the other activity overloads, on MainActivity.
     */
    public static void inject(MainActivity mainActivity) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) mainActivity.getApplication()).getAppComponent())
                .repositoryModule(new RepositoryModule())
                .build()
                .inject(mainActivity);
    }

    public static void inject(OfferActivity offerActivity) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) offerActivity.getApplication()).getAppComponent())
                .repositoryModule(new RepositoryModule())
                .build()
                .inject(offerActivity);
    }

    public static void inject(RateUsActivity rateUsActivity) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) rateUsActivity.getApplication()).getAppComponent())
                .repositoryModule(new RepositoryModule())
                .build()
                .inject(rateUsActivity);
    }


    /**
     * For fragments, getActivity() returns null before attach or after detach, so these overloads
     * must be called while the fragment is attached.
     */
    public static void inject(MyWorksFragment myWorksFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) myWorksFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(myWorksFragment);
    }

    public static void inject(CatalogFragment catalogFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) catalogFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(catalogFragment);
    }

    public static void inject(EditorFragment editorFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) editorFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(editorFragment);
    }

    /**
     * The view's context is cast straight to Activity, so a wrapped context such as a
     * ContextThemeWrapper makes this cast throw.
     */
    public static void inject(EaselImageView easelImageView) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) ((Activity) easelImageView.getContext()).getApplication()).getAppComponent())
                .build()
                .inject(easelImageView);
    }

    public static void inject(MainFragment mainFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) mainFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(mainFragment);
    }

    public static void inject(SettingsFragment settingsFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) settingsFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(settingsFragment);
    }

    /**
     * Same fragment pattern: the paywall fragment must already be attached to an activity.
     */
    public static void inject(PaywallFragment paywallFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) paywallFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(paywallFragment);
    }
    public static void inject(CategoryFragment categoryFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) categoryFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(categoryFragment);
    }

    /**
     * RateUsFragment and RateUsPagerFragment each build their own component, so even inside one
     * activity they do not share component-scoped objects.
     */
    public static void inject(RateUsFragment rateUsFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) rateUsFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(rateUsFragment);
    }

    public static void inject(RateUsPagerFragment rateUsPagerFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) rateUsPagerFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(rateUsPagerFragment);
    }

    /**
     * Same fragment pattern, used for the onboarding screen, which must be attached when this
     * runs.
     */
    public static void inject(OnboardingFragment onboardingFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) onboardingFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(onboardingFragment);
    }

    /**
     * The trial-offer onboarding fragment gets its own component, separate from the one built for
     * OnboardingFragment.
     */
    public static void inject(OnboardingTrialOfferFragment onboardingTrialOfferFragment) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) onboardingTrialOfferFragment.getActivity().getApplication()).getAppComponent())
                .build()
                .inject(onboardingTrialOfferFragment);
    }

    /**
     * ProjectManager.getContext() is cast directly to AndroidApplication, so it must return the
     * application object itself, not an Activity or another context.
     */
    public static void inject(ProjectManager projectManager) {
        ViewComponent.builder()
                .initialize(((AndroidApplication) projectManager.getContext()).getAppComponent())
                .build()
                .inject(projectManager);
    }
}
