/*
 * Dagger builds DaggerAppComponent from this interface. FantasyApp.applicationInjector calls its
 * factory, and the injector it returns fills FantasyApp and holds the class-keyed injector maps
 * that screens and the push service are looked up in.
 */
package com.zenvivex.laligafantasy.injection;

import app.network.ApiModule;
import com.zenvivex.laligafantasy.business.notifications.push_notifications.PushNotificationsFirebaseMessagingServiceBuilder;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * The app's Dagger graph: the app's modules and one injector per screen (ScreenBindings).
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ApiModule.class,
        PushNotificationsFirebaseMessagingServiceBuilder.class,
        ScreenBindings.class
})
public interface AppComponent extends AndroidInjector<FantasyApp> {

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance FantasyApp fantasyApp);
    }
}
