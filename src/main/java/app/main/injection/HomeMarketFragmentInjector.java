package app.main.injection;

import homemarket.MarketFragment;

import dagger.android.AndroidInjector;

/**
 * Targets homemarket.MarketFragment, not market.MarketFragment; the import decides which.
 */
public interface HomeMarketFragmentInjector extends AndroidInjector<MarketFragment> {
}
