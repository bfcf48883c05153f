/*
 * Hosts the main navigation screen: catalog, my works and settings tabs that swap child fragments
 * into mainFragmentContainer. The MainNavPresenter decides which tab to show and calls back
 * through showCatalog, showMyWorks, showSettings and the set*Active methods to load the fragment
 * and switch the tab icons. Startup options come from the arguments and are read only once per
 * value: after reading, onViewCreated overwrites them with false and 0, so a rebuilt view starts
 * without them. The instance is retained, and each child fragment is created lazily and cached
 * until the view is destroyed.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.presenter.MainNavPresenter;
import com.calravik.lotus.presentation.view.contract.ValueListener;
import com.calravik.lotus.presentation.view.injection.Injector;

public class MainFragment extends BaseFragment implements ValueListener {
    MainNavPresenter presenter;
    private Unbinder unbinder;
    @BindView(R.id.catalogButton)
    FrameLayout catalogButton;
    @BindView(R.id.catalogButtonImageView)
    ImageView catalogButtonImageView;
    @BindView(R.id.myWorksButton)
    FrameLayout myWorksButton;
    @BindView(R.id.myWorksButtonImageView)
    ImageView myWorksButtonImageView;
    @BindView(R.id.settingsButtonImageView)
    ImageView settingsButtonImageView;
    private MyWorksFragment myWorksFragment;
    private CatalogFragment catalogFragment;
    private SettingsFragment settingsFragment;
    /**
     * Static, so it is shared by every instance in the process. Only the first view ever created
     * leaves the two nav buttons at their layout visibility.
     */
    static boolean firstCreate = true;

    public MainFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        // After the first creation the navigation buttons are shown right away
        if (!firstCreate) {
            catalogButton.setVisibility(View.VISIBLE);
            myWorksButton.setVisibility(View.VISIBLE);
        } else {
            firstCreate = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Reads the one-time options and then resets them. For example, newInstance(true) gives
        // myWorksMode true on the first onViewCreated and false on any later one. The start delay
        // is never put by newInstance, so it reads 0 unless something else puts it.
        boolean myWorksMode = arguments.getBoolean("INTENT_EXTRA_PARAM_MY_WORKS_MODE");
        arguments.putBoolean("INTENT_EXTRA_PARAM_MY_WORKS_MODE", false);
        int delayOnStart = arguments.getInt("INTENT_EXTRA_PARAM_DELAY_ON_START");
        arguments.putInt("INTENT_EXTRA_PARAM_DELAY_ON_START", 0);
        // The delay and view are set before the my works flag and showStartScreen, so the start
        // screen uses them.
        presenter.setCatalogDelay(delayOnStart);
        presenter.setView(this);
        presenter.setMyWorksEnabled(myWorksMode);
        presenter.showStartScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is registered on every resume. It is unregistered in onDestroyView, not in
        // onPause, which instead calls presenter.onPause.
        presenter.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregister();
        unbinder.unbind();
        // The catalog and my works children are rebuilt on their next show. settingsFragment is
        // not cleared, so the same settings instance is reused.
        myWorksFragment = null;
        catalogFragment = null;
    }

    @Override
    public void showCatalog(int delay) {
        // The delay applies only when a new catalog fragment is created; a cached one is shown
        // again without it.
        if (catalogFragment == null) {
            catalogFragment = CatalogFragment.newInstance(delay);
        }
        replaceFragment(R.id.mainFragmentContainer, catalogFragment);
    }

    @Override
    public void setCatalogActive(boolean active) {
        if (active) {
            catalogButtonImageView.setImageResource(R.drawable.ic_catalog_active);
        } else {
            catalogButtonImageView.setImageResource(R.drawable.ic_catalog_inactive);
        }
    }

    @Override
    public void showMyWorks() {
        if (myWorksFragment == null) {
            myWorksFragment = new MyWorksFragment();
        }
        replaceFragment(R.id.mainFragmentContainer, myWorksFragment);
    }

    @Override
    public void showSettings() {
        if (settingsFragment == null) {
            settingsFragment = new SettingsFragment();
        }
        replaceFragment(R.id.mainFragmentContainer, settingsFragment);
    }

    @Override
    public void setMyWorksActive(boolean active) {
        myWorksButtonImageView.setImageResource(active ? R.drawable.ic_paint_active : R.drawable.ic_paint_inactive);
    }

    @Override
    public void setSettingsActive(boolean active) {
        settingsButtonImageView.setImageResource(active ? R.drawable.ic_setting_active : R.drawable.ic_setting_inactive);
    }

    @OnClick(R.id.catalogButton)
    void onCatalogButtonClick() {
        presenter.showCatalog();
    }

    @OnClick(R.id.myWorksButton)
    void onMyWorksButtonClick() {
        presenter.showMyWorks();
    }

    @OnClick(R.id.settingsButton)
    void onSettingsButtonClick() {
        presenter.showSettings();
    }

    /**
     * Returns the platform Fragment type, and only the my works flag is put into the arguments.
     */
    public static Fragment newInstance(boolean myWorksMode) {
        Fragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putBoolean("INTENT_EXTRA_PARAM_MY_WORKS_MODE", myWorksMode);
        fragment.setArguments(args);
        return fragment;
    }
}
