/*
 * Static helper that assigns a SearchPlayersAdapter to a SearchPlayersFragment's rvAdapter field;
 * the parameter called presenter is that adapter.
 */
package injection.searchplayers;

import com.zenvivex.laligafantasy.app.common.fragments.search_players.SearchPlayersAdapter;
import com.zenvivex.laligafantasy.app.common.fragments.search_players.SearchPlayersFragment;

public final class SearchPlayersFragmentMembersInjector {

    public static void injectPresenter(SearchPlayersFragment instance, SearchPlayersAdapter presenter) {
        instance.rvAdapter = presenter;
    }
}
