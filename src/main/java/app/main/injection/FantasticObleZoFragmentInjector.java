package app.main.injection;

import app.fantastic.viewmodel.FantasticObleZoFragment;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for FantasticObleZoFragment; it declares no methods of its own.
 */
public interface FantasticObleZoFragmentInjector extends AndroidInjector<FantasticObleZoFragment> {
}
