package app.main.injection;

import app.squad.SquadFragment;

import dagger.android.AndroidInjector;

/**
 * Targets app.squad.SquadFragment, not fantasy.squad.SquadFragment; the import decides which.
 */
public interface SquadFragmentInjector extends AndroidInjector<SquadFragment> {
}
