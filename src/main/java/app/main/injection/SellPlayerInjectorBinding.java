package app.main.injection;

import dagger.android.AndroidInjector;

import fantasticteam.MyTeamFragment;

/**
 * Targets fantasticteam.MyTeamFragment, not leagueteam.MyTeamFragment; the import decides which.
 */
public interface SellPlayerInjectorBinding extends AndroidInjector<MyTeamFragment> {
}
