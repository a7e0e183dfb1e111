/*
 * Dagger AndroidInjector subcomponent whose inherited inject method fills
 * PlayerHistoricalValueFragment's injected members.
 */
package app.viewmodel.fantasticdetail;

import dagger.android.AndroidInjector;

import fantastic.historicalvalue.PlayerHistoricalValueFragment;

public interface FantasticSubcomponent extends AndroidInjector<PlayerHistoricalValueFragment> {}
