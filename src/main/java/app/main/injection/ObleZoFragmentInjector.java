package app.main.injection;

import com.zenvivex.laligafantasy.app.main.my_team.my_team_score.ObleZoFragment;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for ObleZoFragment; it declares no methods of its own.
 */
public interface ObleZoFragmentInjector extends AndroidInjector<ObleZoFragment> {
}
