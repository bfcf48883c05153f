/*
 * Hosts the catalog screen: a toolbar, category tabs over a view pager, a loading panel and a
 * one-column toggle, all driven by an injected CatalogPresenter. onCreateView binds the views,
 * wires the pager and tabs, and reads the start delay. onViewCreated attaches the presenter and
 * restores the saved one-column preference. The presenter then calls back through the ToolListener
 * methods to show or hide loading, fill the pages via showCategories and switch column mode.
 * Switching column mode saves the choice and pushes it through LazySubjectHolder to the category
 * pages. Page selections flow back to the presenter and restyle the tabs.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.CollectionModel;
import com.calravik.lotus.presentation.presenter.CatalogPresenter;
import com.calravik.lotus.presentation.view.contract.ToolListener;
import com.calravik.lotus.presentation.view.fragment.adapter.CategoryPagerAdapter;
import com.calravik.lotus.presentation.view.fragment.helpers.LazySubjectHolder;
import com.calravik.lotus.presentation.view.fragment.tabs.CatalogCustomTabLayout;
import com.calravik.lotus.presentation.view.injection.Injector;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.LotusLog;

import java.util.List;

public class CatalogFragment extends BaseFragment implements ToolListener {

    /**
     * Filled by Injector.inject in onCreate; the view callbacks below assume it is set.
     */
    CatalogPresenter presenter;
    private Unbinder unbinder;

    @BindView(R.id.loadingLayout) LinearLayout loadingLayout;
    @BindView(R.id.catalogLayout) LinearLayout catalogLayout;
    @BindView(R.id.tabs) CatalogCustomTabLayout tabLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.tileModeButton) ImageView tileModeButton;
    private CategoryPagerAdapter pagerAdapter;
    /**
     * Holds the delay between readArguments and onViewCreated, and is zeroed once it has been
     * handed over.
     */
    private int delayOnStart;

    /**
     * The start delay travels in the arguments. It is read and zeroed there in onCreateView, so
     * only the first view waits, and handed to the presenter in onViewCreated.
     */
    public static CatalogFragment newInstance(int delay) {
        Bundle args = new Bundle();
        args.putInt("DELAY_ON_START_ARGUMENT",delay);
        CatalogFragment fragment = new CatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CatalogFragment() {
        // Instance retention keeps the injected presenter and the fields across configuration
        // changes, while the view is rebuilt each time.
        setRetainInstance(true);

    }

    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }
    private void setupPager(ViewPager viewPager){
        // The child fragment manager makes the category pages nested fragments of this one.
        pagerAdapter = new CategoryPagerAdapter(getActivity().getApplicationContext(), getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        long time = System.currentTimeMillis();
        View view = inflater.inflate(R.layout.fragment_catalog, container, false);
        // Must run before any bound view field is touched below.
        unbinder = ButterKnife.bind(this, view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setDisplayShowTitleEnabled(false);
        setupPager(viewPager);
        // Tabs are created from the adapter's page titles; the page listener then keeps their
        // styles and the presenter in step.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CatalogFragment.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        readArguments();
        AnalyticsReporter.logEvent(1, AnalyticsReporter.EventType.CATALOG_SCREEN_FIRST_TIME);
        long elapsed = System.currentTimeMillis()-time;
        LotusLog.logDebug("view create:" +Long.toString(elapsed) +"ms");
        return view;
    }

    /**
     * Without arguments, delayOnStart keeps its current value, which is 0 after the first
     * onViewCreated.
     */
    private void readArguments() {
        Bundle extras;
        extras = getArguments();
        if(extras!=null) {
            delayOnStart = extras.getInt("DELAY_ON_START_ARGUMENT");
            extras.putInt("DELAY_ON_START_ARGUMENT", 0);
        }
    }

    /**
     * Tabs are restyled before the presenter hears about the new category.
     */
    private void onPageSelected(int position) {
        updateTabStyles();
        presenter.selectCategory(position);
    }

    /**
     * Expects each tab to carry a custom view that contains R.id.tabTitle; the title is reset from
     * the adapter on every call.
     */
    private void styleTab(TabLayout.Tab tab, int position, boolean selected) {
        TextView textView = tab.getCustomView().findViewById(R.id.tabTitle);
        if(selected){
            textView.setBackground(getResources().getDrawable(R.drawable.rounded_hightlight, null));
        }else{
            textView.setBackground(getResources().getDrawable(R.drawable.rounded_normal, null));
        }
        textView.setText(pagerAdapter.getPageTitle(position));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long time = System.currentTimeMillis();
        // The view and the delay are set before attach, so attach already sees both.
        presenter.setView(this);
        presenter.setLoadDelay(delayOnStart);
        delayOnStart=0;
        presenter.attach();
        // CategoryFragment reads the same preference file and key, and setOneColumnMode writes
        // them.
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
        boolean oneColumn = prefs.getBoolean("ONE_COLUMN_MODE_PREF", false);
        presenter.setOneColumnMode(oneColumn);
        updateTileModeIcon(oneColumn);
        long elapsed = System.currentTimeMillis()-time;
        LotusLog.logDebug("on view created :" +Long.toString(elapsed) +"ms");

    }

    private void updateTileModeIcon(boolean oneColumn) {
        if(oneColumn) {
            tileModeButton.setImageResource(R.drawable.ic_view_gridandcard);
        }else{
            tileModeButton.setImageResource(R.drawable.ic_view_card);
        }
    }
    @Override public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * The presenter is detached before the views are unbound, so it stops calling into views that
     * are about to be cleared.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        unbinder.unbind();
    }

    @Override public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override public void showCatalog() {
        catalogLayout.setVisibility(View.VISIBLE);
    }

    @Override public void hideCatalog() {
        catalogLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds every page from scratch: it clears the adapter, adds a new CategoryFragment per
     * category, then restyles the tabs and selects the requested page.
     */
    @Override
    public void showCategories(List<CollectionModel> categories, int selectedCategoryPosition) {
        long time = System.currentTimeMillis();
        pagerAdapter.clear();
        for (CollectionModel categoryModel : categories) {
            pagerAdapter.addCategory(new CategoryFragment(), categoryModel);
        }
        pagerAdapter.notifyDataSetChanged();
        updateTabStyles();
        viewPager.setCurrentItem(selectedCategoryPosition);
        time = System.currentTimeMillis() -time;
        LotusLog.logDebug("view render:" +Long.toString(time) +"ms");
    }

    /**
     * Updates the icon, pushes the value to the shared subject that open category pages observe,
     * and saves it synchronously with commit.
     */
    @Override
    public void setOneColumnMode(boolean oneColumn) {

        updateTileModeIcon(oneColumn);
        LazySubjectHolder.getSubject().onNext(oneColumn);
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEdit = prefs.edit();
        prefsEdit.putBoolean("ONE_COLUMN_MODE_PREF", oneColumn);
        prefsEdit.commit();

    }

    private void updateTabStyles() {
        int position = tabLayout.getSelectedTabPosition();
        for (int i = 0; i <tabLayout.getTabCount() ; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            styleTab(tab,i,position==i);
        }
    }

    /**
     * The toggle goes through the presenter instead of changing the view directly.
     */
    @OnClick(R.id.tileModeButton)
    public void onTileModeButton(){
        presenter.toggleOneColumnMode();
    }

}
