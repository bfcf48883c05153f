/*
 * Declares one inject overload per injectable type: four activities, eleven fragments,
 * EaselImageView and ProjectManager. ViewComponent implements every overload, routing the
 * fragments, the view and ProjectManager to prepared injectors and the activities to a no-op one.
 * Java picks the overload by the argument's static type, so a subclass referenced through a parent
 * type is injected as that parent.
 */
package com.calravik.lotus.presentation.view.di;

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
import com.calravik.lotus.tools.ProjectManager;

public interface ViewInjector {
    void inject(MainActivity mainActivity);
    
    void inject(EditorActivity editorActivity);
    
    void inject(OfferActivity offerActivity);

    void inject(RateUsActivity rateUsActivity);

    /**
     * Each fragment overload from here to OnboardingTrialOfferFragment corresponds to one
     * MembersInjector field in ViewComponent.
     */
    void inject(MainFragment mainFragment);

    void inject(CatalogFragment catalogFragment);

    void inject(EditorFragment editorFragment);

    void inject(MyWorksFragment myWorksFragment);
    
    void inject(SettingsFragment settingsFragment);

    void inject(PaywallFragment paywallFragment);

    void inject(CategoryFragment categoryFragment);

    void inject(RateUsFragment rateUsFragment);

    void inject(RateUsPagerFragment rateUsPagerFragment);

    void inject(OnboardingFragment onboardingFragment);

    void inject(OnboardingTrialOfferFragment onboardingTrialOfferFragment);
    
    void inject(EaselImageView easelImageView);

    /**
     * ProjectManager's implementation is the one that pulls in the use case providers built at the
     * end of ViewComponent.initialize.
     */
    void inject(ProjectManager projectManager);
}
