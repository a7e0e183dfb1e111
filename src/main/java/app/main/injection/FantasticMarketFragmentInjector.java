/*
 * AndroidInjector binding for app.home.FantasticMarketFragment; it declares no methods of its own.
 */
package app.main.injection;

import app.home.FantasticMarketFragment;

import dagger.android.AndroidInjector;

public interface FantasticMarketFragmentInjector extends AndroidInjector<FantasticMarketFragment> {
}
