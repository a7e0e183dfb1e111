package app.main.injection;

import squad.SquadFragment;

import dagger.android.AndroidInjector;

/**
 * Targets squad.SquadFragment, not fantasysquad.SquadFragment; the import decides which.
 */
public interface SquadFragmentInjector extends AndroidInjector<SquadFragment> {
}
