/*
 * AndroidInjector binding for app.market.fragment.PlayerMarketFragment; it declares no methods of
 * its own.
 */
package app.main.injection;

import app.market.fragment.PlayerMarketFragment;

import dagger.android.AndroidInjector;

public interface PlayerMarketFragmentInjector extends AndroidInjector<PlayerMarketFragment> {
}
