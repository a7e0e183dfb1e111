package app.main.injection;

import app.league.MyTeamFragment;

import dagger.android.AndroidInjector;

/**
 * Targets app.league.MyTeamFragment, not fantastic.lineup.MyTeamFragment; the import decides which.
 */
public interface LeagueMyTeamFragmentInjector extends AndroidInjector<MyTeamFragment> {
}
