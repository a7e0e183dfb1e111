package app.main.injection;

import dagger.android.AndroidInjector;

import fantasy.squad.SquadFragment;

/**
 * Targets fantasy.squad.SquadFragment, not app.squad.SquadFragment; the import decides which.
 */
public interface FantasySquadFragmentInjector extends AndroidInjector<SquadFragment> {
}
