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
        // The push SDK keeps its own graph (Koin), started once per process.
        if (org.koin.core.context.GlobalContext.INSTANCE.getOrNull() == null) {
            com.selvario.pushsdk.PushSDK.INSTANCE.init(this, new com.selvario.pushsdk.PushConfig(
                    "stand-in-key", "stand-in-secret", "1.0.0", com.selvario.pushsdk.ConnectionType.ANY, false, false, false));
        }
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
