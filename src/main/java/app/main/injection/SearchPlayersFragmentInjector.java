/*
 * AndroidInjector binding for SearchPlayersFragment from the common search players fragments; it
 * declares no methods.
 */
package app.main.injection;

import com.zenvivex.laligafantasy.app.common.fragments.search_players.SearchPlayersFragment;

import dagger.android.AndroidInjector;

public interface SearchPlayersFragmentInjector extends AndroidInjector<SearchPlayersFragment> {
}
