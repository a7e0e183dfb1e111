package app.main.injection;

import com.zenvivex.laligafantasy.app.main.activity.TeamScoreFixturesFragmentForObleZoSelector;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for TeamScoreFixturesFragmentForObleZoSelector; it adds no methods
 * of its own.
 */
public interface TeamScoreFixturesFragmentForObleZoSelectorInjector extends AndroidInjector<TeamScoreFixturesFragmentForObleZoSelector> {
}
