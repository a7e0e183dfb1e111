package app.main.injection;

import dagger.android.AndroidInjector;

import fantasysquad.SquadFragment;

/**
 * Targets fantasysquad.SquadFragment, not squad.SquadFragment; the import decides which.
 */
public interface FantasySquadFragmentInjector extends AndroidInjector<SquadFragment> {
}
