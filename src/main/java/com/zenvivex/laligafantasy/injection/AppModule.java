package com.zenvivex.laligafantasy.injection;

import android.content.Context;

import dagger.Binds;
import dagger.Module;

/** What the graph takes from the application itself. */
@Module
public abstract class AppModule {

    @Binds
    abstract Context bindContext(FantasyApp app);
}
