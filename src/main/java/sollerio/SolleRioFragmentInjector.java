/*
 * Static setters fill three SolleRioFragment fields by direct assignment: two distinct view model
 * factory types and a SolleRioAdapter. The LeagueViewModelFactory set here is the type
 * SolleRioViewModelFactory.provideSolleRioViewModel returns.
 */
package sollerio;

import com.zenvivex.laligafantasy.app.main.my_leagues.last_season_leagues.SolleRioAdapter;
import com.zenvivex.laligafantasy.app.main.my_leagues.last_season_leagues.SolleRioFragment;

import com.zenvivex.laligafantasy.solnobex.LeaguesViewModelFactory;

public final class SolleRioFragmentInjector
{
  public static void injectSolnoBexViewModelFactory(SolleRioFragment instance, LeaguesViewModelFactory solnoBexViewModelFactory)
  {
    instance.solnoBexViewModelFactory = solnoBexViewModelFactory;
  }
  
  /**
   * Independent of the two factory setters; the adapter field can be set before or after them.
   */
  public static void injectRvAdapter(SolleRioFragment instance, SolleRioAdapter rvAdapter)
  {
    instance.rvAdapter = rvAdapter;
  }
  
  /**
   * Kept apart from solnoBexViewModelFactory, which is the solnobex LeaguesViewModelFactory, a
   * different type.
   */
  public static void injectViewModelFactory(SolleRioFragment instance, LeagueViewModelFactory viewModelFactory)
  {
    instance.viewModelFactory = viewModelFactory;
  }
}
