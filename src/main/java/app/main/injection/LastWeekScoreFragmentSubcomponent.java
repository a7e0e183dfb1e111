/*
 * Despite its name, this injector targets app.fantasy.home.StandingsFragment and declares no
 * methods.
 */
package app.main.injection;

import app.fantasy.home.StandingsFragment;

import dagger.android.AndroidInjector;

public interface LastWeekScoreFragmentSubcomponent extends AndroidInjector<StandingsFragment> {
}
