package app.main.injection;

import dagger.android.AndroidInjector;

import fantastic.lineup.MyTeamFragment;

/**
 * Targets fantastic.lineup.MyTeamFragment, not app.league.MyTeamFragment; the import decides which.
 */
public interface SellPlayerInjectorBinding extends AndroidInjector<MyTeamFragment> {
}
