package app.main.injection;

import app.home2.GarnoBexFragment;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for GarnoBexFragment; it declares no methods of its own.
 */
public interface MarketFragmentSubcomponent extends AndroidInjector<GarnoBexFragment> {
}
