package app.main.injection;

import com.zenvivex.laligafantasy.app.main.activity.FantasticScoreFixturesFragmentForFantasticObleZo;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for FantasticScoreFixturesFragmentForFantasticObleZo; it adds no
 * methods of its own.
 */
public interface FantasticScoreFixturesFragmentForFantasticObleZoInjector extends AndroidInjector<FantasticScoreFixturesFragmentForFantasticObleZo> {
}
