package app.main.injection;

import app.fantastic.activity.TorneRoActivityFragment;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for TorneRoActivityFragment; it declares no methods of its own.
 */
public interface TorneRoActivityFragmentInjector extends AndroidInjector<TorneRoActivityFragment> {
}
