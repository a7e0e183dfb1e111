/*
 * An empty Dagger AndroidInjector interface that injects RivalSquadFragment instances through its
 * inherited inject method.
 */
package app.garnobex.viewmodel;

import app.calsator.rival.RivalSquadFragment;

import dagger.android.AndroidInjector;

public interface FantasticGarnoBexScoreLineupSubcomponentBuilder extends AndroidInjector<RivalSquadFragment> {
}
