package app.main.injection;

import leagueteam.MyTeamFragment;

import dagger.android.AndroidInjector;

/**
 * Targets leagueteam.MyTeamFragment, not fantasticteam.MyTeamFragment; the import decides which.
 */
public interface LeagueMyTeamFragmentInjector extends AndroidInjector<MyTeamFragment> {
}
