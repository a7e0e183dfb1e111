package app.main.injection;

import com.zenvivex.laligafantasy.app.main.my_leagues.last_season_leagues.SolleRioFragment;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for SolleRioFragment; it declares no methods of its own.
 */
public interface SolleRioFragmentInjector extends AndroidInjector<SolleRioFragment> {
}
