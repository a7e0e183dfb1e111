package com.zenvivex.laligafantasy.injection;

import dagger.Module;

/**
 * One injector for each activity, fragment, dialog and service that injects. Each part adds the
 * screens it brings into the build.
 */
@Module
public abstract class ScreenBindings {
}
