package app.main.injection;

import com.zenvivex.laligafantasy.app.main.my_leagues.imported_leagues.SolnoBexImportedLeaguesFragment;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector binding for SolnoBexImportedLeaguesFragment; it declares no methods of its own.
 */
public interface SolnoBexImportedLeaguesFragmentInjector extends AndroidInjector<SolnoBexImportedLeaguesFragment> {
}
