package app.main.injection;

import app.home.viewmodel.MarketFragment;

import dagger.android.AndroidInjector;

/**
 * Targets app.home.viewmodel.MarketFragment, not app.market2.MarketFragment; the import decides which.
 */
public interface HomeMarketFragmentInjector extends AndroidInjector<MarketFragment> {
}
