package app.main.injection;

import market.MarketFragment;

import dagger.android.AndroidInjector;

/**
 * Targets market.MarketFragment, not homemarket.MarketFragment; the import decides which.
 */
public interface MarketFragmentInjector extends AndroidInjector<MarketFragment> {
}
