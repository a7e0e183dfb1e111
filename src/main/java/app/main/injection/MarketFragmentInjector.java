package app.main.injection;

import app.market2.MarketFragment;

import dagger.android.AndroidInjector;

/**
 * Targets app.market2.MarketFragment, not app.home.viewmodel.MarketFragment; the import decides which.
 */
public interface MarketFragmentInjector extends AndroidInjector<MarketFragment> {
}
