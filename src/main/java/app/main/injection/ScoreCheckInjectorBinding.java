/*
 * Despite its name, this binding targets FantasticStandingsFragment and declares no methods of its
 * own.
 */
package app.main.injection;

import app.fantastic.standings.FantasticStandingsFragment;

import dagger.android.AndroidInjector;

public interface ScoreCheckInjectorBinding extends AndroidInjector<FantasticStandingsFragment> {
}
