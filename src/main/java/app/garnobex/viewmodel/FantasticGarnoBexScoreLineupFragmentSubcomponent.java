/*
 * Declares a Dagger AndroidInjector for FantasticTeamScoreLineupFragmentForFantasticGarnoBex that
 * adds no members and relies only on the inherited inject method.
 */
package app.garnobex.viewmodel;

import com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticTeamScoreLineupFragmentForFantasticGarnoBex;

import dagger.android.AndroidInjector;

public interface FantasticGarnoBexScoreLineupFragmentSubcomponent extends AndroidInjector<FantasticTeamScoreLineupFragmentForFantasticGarnoBex> {
}
