/*
 * Wires the views of OnboardingFragment's inflated layout into the fragment's fields and routes
 * taps on two of them to its handler methods, then undoes all of it on unbind. The constructor
 * looks up each id under the given root view, checks its type and assigns it directly into the
 * fragment's package-visible fields, so the root must already hold the full onboarding layout. It
 * keeps its own references to the two clickable views so that unbind can detach their listeners
 * after it has cleared the fragment's fields. The binding is single-use: unbind may run once, and
 * a second call throws.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.fragment.tabs.OnboardingViewPager;

/**
 * Holds the fragment only between construction and the first unbind; a null target marks the
 * binding as spent.
 */
public class OnboardingFragment_ViewBinding implements Unbinder {
    private OnboardingFragment target;

    /**
     * The start button and back-stripes layout are also kept here as plain View references,
     * because unbind nulls the fragment fields first and still needs these to remove the
     * listeners.
     */
    private View startButtonView;
    private View stripesBackButtonView;

    public OnboardingFragment_ViewBinding(final OnboardingFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws, quoting the field description, if the id is
        // absent from the layout or the view is not of the given class. A layout change that drops
        // or retypes one of these views therefore fails at bind time, not later as a null field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", OnboardingViewPager.class);
        target.onboardingDot0 = Utils.findRequiredViewAsType(source, R.id.onboardingDot0, "field 'onboardingDot0'", ImageView.class);
        target.onboardingDot1 = Utils.findRequiredViewAsType(source, R.id.onboardingDot1, "field 'onboardingDot1'", ImageView.class);
        target.onboardingDot2 = Utils.findRequiredViewAsType(source, R.id.onboardingDot2, "field 'onboardingDot2'", ImageView.class);
        target.onboardingDot3 = Utils.findRequiredViewAsType(source, R.id.onboardingDot3, "field 'onboardingDot3'", ImageView.class);
        target.onboardingDot4 = Utils.findRequiredViewAsType(source, R.id.onboardingDot4, "field 'onboardingDot4'", ImageView.class);
        // The start button is looked up once as a plain View and then cast for the field, so the
        // same object gets the listener. The description names both the field and the handler, so
        // a missing view reports both uses.
        view = Utils.findRequiredView(source, R.id.startButton, "field 'startButton' and method 'onStartButtonClick'");
        target.startButton = Utils.castView(view, R.id.startButton, "field 'startButton'", FrameLayout.class);
        startButtonView = view;
        // The debouncing listener ignores a tap that arrives before it re-enables itself. The
        // anonymous class captures the final target parameter, not this.target, so it keeps
        // calling the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartButtonClick();
            }
        });
        target.logoAnimationLayer = Utils.findRequiredViewAsType(source, R.id.logoAnimationLayer, "field 'logoAnimationLayer'", LinearLayout.class);
        target.logoAnimationView = Utils.findRequiredViewAsType(source, R.id.logoAnimationView, "field 'logoAnimationView'", LottieAnimationView.class);
        target.stripesInNormalAnimationLayer = Utils.findRequiredViewAsType(source, R.id.stripesInNormalAnimationLayer, "field 'stripesInNormalAnimationLayer'", LinearLayout.class);
        target.stripesInNormalAnimationView = Utils.findRequiredViewAsType(source, R.id.stripesInNormalAnimationView, "field 'stripesInNormalAnimationView'", LottieAnimationView.class);
        target.stripesOutNormalAnimationLayer = Utils.findRequiredViewAsType(source, R.id.stripesOutNormalAnimationLayer, "field 'stripesOutNormalAnimationLayer'", LinearLayout.class);
        target.stripesOutNormalAnimationView = Utils.findRequiredViewAsType(source, R.id.stripesOutNormalAnimationView, "field 'stripesOutNormalAnimationView'", LottieAnimationView.class);
        target.stripesInTallAnimationLayer = Utils.findRequiredViewAsType(source, R.id.stripesInTallAnimationLayer, "field 'stripesInTallAnimationLayer'", LinearLayout.class);
        target.stripesInTallAnimationView = Utils.findRequiredViewAsType(source, R.id.stripesInTallAnimationView, "field 'stripesInTallAnimationView'", LottieAnimationView.class);
        target.stripesOutTallAnimationLayer = Utils.findRequiredViewAsType(source, R.id.stripesOutTallAnimationLayer, "field 'stripesOutTallAnimationLayer'", LinearLayout.class);
        target.stripesOutTallAnimationView = Utils.findRequiredViewAsType(source, R.id.stripesOutTallAnimationView, "field 'stripesOutTallAnimationView'", LottieAnimationView.class);
        target.paintAnimationLayer = Utils.findRequiredViewAsType(source, R.id.paintAnimationLayer, "field 'paintAnimationLayer'", LinearLayout.class);
        target.paintAnimationView = Utils.findRequiredViewAsType(source, R.id.paintAnimationView, "field 'paintAnimationView'", LottieAnimationView.class);
        target.myPicturesNormalAnimationLayer = Utils.findRequiredViewAsType(source, R.id.myPicturesNormalAnimationLayer, "field 'myPicturesNormalAnimationLayer'", LinearLayout.class);
        target.myPicturesNormalAnimationView = Utils.findRequiredViewAsType(source, R.id.myPicturesNormalAnimationView, "field 'myPicturesNormalAnimationView'", LottieAnimationView.class);
        target.myPicturesTallAnimationLayer = Utils.findRequiredViewAsType(source, R.id.myPicturesTallAnimationLayer, "field 'myPicturesTallAnimationLayer'", LinearLayout.class);
        target.myPicturesTallAnimationView = Utils.findRequiredViewAsType(source, R.id.myPicturesTallAnimationView, "field 'myPicturesTallAnimationView'", LottieAnimationView.class);
        // Same field-plus-listener pattern as the start button, here routing taps on
        // stripesBackButtonLayout to onStripesBackButtonClick.
        view = Utils.findRequiredView(source, R.id.stripesBackButtonLayout, "field 'stripesBackButtonLayout' and method 'onStripesBackButtonClick'");
        target.stripesBackButtonLayout = Utils.castView(view, R.id.stripesBackButtonLayout, "field 'stripesBackButtonLayout'", LinearLayout.class);
        stripesBackButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStripesBackButtonClick();
            }
        });
        target.onboardingTitle = Utils.findRequiredViewAsType(source, R.id.onboardingTitle, "field 'onboardingTitle'", TextView.class);
        target.startButtonTitle = Utils.findRequiredViewAsType(source, R.id.startButtonTitle, "field 'startButtonTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before being cleared, so the rest of the method can still
        // null the fragment's fields while this.target already shows that unbinding has happened.
        OnboardingFragment target = this.target;
        // A second call finds target null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the fragment outlive its view hierarchy without holding
        // the old views; fragment code that touches these fields after unbind will see null.
        target.viewPager = null;
        target.onboardingDot0 = null;
        target.onboardingDot1 = null;
        target.onboardingDot2 = null;
        target.onboardingDot3 = null;
        target.onboardingDot4 = null;
        target.startButton = null;
        target.logoAnimationLayer = null;
        target.logoAnimationView = null;
        target.stripesInNormalAnimationLayer = null;
        target.stripesInNormalAnimationView = null;
        target.stripesOutNormalAnimationLayer = null;
        target.stripesOutNormalAnimationView = null;
        target.stripesInTallAnimationLayer = null;
        target.stripesInTallAnimationView = null;
        target.stripesOutTallAnimationLayer = null;
        target.stripesOutTallAnimationView = null;
        target.paintAnimationLayer = null;
        target.paintAnimationView = null;
        target.myPicturesNormalAnimationLayer = null;
        target.myPicturesNormalAnimationView = null;
        target.myPicturesTallAnimationLayer = null;
        target.myPicturesTallAnimationView = null;
        target.stripesBackButtonLayout = null;
        target.onboardingTitle = null;
        target.startButtonTitle = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the old
        // views no longer reach it; the view references are then released here too.
        startButtonView.setOnClickListener(null);
        startButtonView = null;
        stripesBackButtonView.setOnClickListener(null);
        stripesBackButtonView = null;
    }
}
