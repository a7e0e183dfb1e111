/*
 * AndroidInjector binding for FantasticScoreLineupFragmentForFantasticMyTeam in the main activity
 * package; it declares no methods of its own.
 */
package app.main.injection;

import com.zenvivex.laligafantasy.app.main.activity.FantasticScoreLineupFragmentForFantasticMyTeam;

import dagger.android.AndroidInjector;

public interface FantasticScoreLineupFragmentForFantasticMyTeamInjector extends AndroidInjector<FantasticScoreLineupFragmentForFantasticMyTeam> {
}
