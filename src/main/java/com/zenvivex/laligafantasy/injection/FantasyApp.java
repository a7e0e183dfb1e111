package com.zenvivex.laligafantasy.injection;

import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The application: builds the Dagger graph (AppComponent) that injects every activity, fragment
 * and service, and keeps itself reachable for code that has no context of its own.
 */
public class FantasyApp extends DaggerApplication {

    private static FantasyApp instance;

    /** The application context, set before any activity is created. */
    public static Context appContext;

    public static FantasyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        instance = this;
        appContext = getApplicationContext();
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
