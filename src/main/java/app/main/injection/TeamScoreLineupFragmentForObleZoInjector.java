package app.main.injection;

import com.zenvivex.laligafantasy.app.main.activity.TeamScoreLineupFragmentForObleZo;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for TeamScoreLineupFragmentForObleZo; it adds no methods of its
 * own.
 */
public interface TeamScoreLineupFragmentForObleZoInjector extends AndroidInjector<TeamScoreLineupFragmentForObleZo> {
}
