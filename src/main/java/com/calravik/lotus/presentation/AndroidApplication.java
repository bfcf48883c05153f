/*
 * Application subclass that sets up process-wide services once, when the app starts. onCreate runs
 * them in a fixed order: crash reporting, logging, the connectivity receiver, analytics and the
 * dependency component. After those come the preview cache refresh, the image loader, screen
 * metrics and the project manager. The built component is kept in a field and handed out through
 * getAppComponent.
 */
package com.calravik.lotus.presentation;

import android.app.Application;
import android.content.IntentFilter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.crashlytics.android.Crashlytics;
import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.di.DaggerViewDependencies;
import com.calravik.lotus.presentation.view.di.ViewDependencies;
import com.calravik.lotus.presentation.view.di2.ApplicationModule;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.ConnectivityReceiver;
import com.calravik.lotus.tools.LotusLog;
import com.calravik.lotus.tools.PreviewCache;
import com.calravik.lotus.tools.ProjectManager;
import com.calravik.lotus.tools.ScreenMetrics;
import com.yandex.metrica.YandexMetrica;

import io.fabric.sdk.android.Fabric;

public class AndroidApplication extends Application {

    static {
        // Runs when the class is loaded, before onCreate. If the native library cannot be found,
        // loading throws UnsatisfiedLinkError and the application cannot start.
        System.loadLibrary("native-lib");
    }

    private ViewDependencies appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting is set up first, so it is already running for every step after it.
        initCrashReporting();

        initTools();

        registerConnectivityReceiver();

        initAnalytics();

        initComponent();

        initPlaceholder();

        PreviewCache.getInstance(this).refresh();

        initImageLoader();

        ScreenMetrics.getInstance(this).updateSize();

        ProjectManager.getInstance().init(this);

    }

    private void initPlaceholder() {
    }

    private void initImageLoader() {
        // LOW makes Glide use a smaller memory cache than its normal category.
        Glide.get(this).setMemoryCategory(MemoryCategory.LOW);
    }

    private void registerConnectivityReceiver() {
        ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
        // The receiver is registered in code for this action on the application object, and
        // nothing here unregisters it.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);
    }

    private void initAnalytics() {
        AnalyticsReporter.initialize(getApplicationContext());
        // The analytics API key is read from string resources.
        YandexMetrica.activate(getApplicationContext(), getString(R.string.YandexMetricaApiKey));
        YandexMetrica.enableActivityAutoTracking(this);
    }

    private void initTools() {
        LotusLog.start(this);
    }

    private void initCrashReporting() {
        Fabric.with(this, new Crashlytics());
    }

    private void initComponent() {
        appComponent = DaggerViewDependencies.builder()
                .initialize(new ApplicationModule(this))
                .build();
    }

    /**
     * Returns null if called before onCreate has reached initComponent.
     */
    public ViewDependencies getAppComponent() {
        return appComponent;
    }
}
