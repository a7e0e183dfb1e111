package app.main.injection;

import dagger.android.AndroidInjector;

import selnoro.SelnoRoFragment;

/**
 * AndroidInjector binding for SelnoRoFragment; it declares no methods of its own.
 */
public interface SelnoRoFragmentInjector extends AndroidInjector<SelnoRoFragment> {
}
