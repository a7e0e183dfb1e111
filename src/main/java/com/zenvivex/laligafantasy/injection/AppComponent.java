package com.zenvivex.laligafantasy.injection;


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
        ScreenBindings.class
})
public interface AppComponent extends AndroidInjector<FantasyApp> {

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance FantasyApp app);
    }
}
