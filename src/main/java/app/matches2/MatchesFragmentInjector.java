/*
 * Static setters assign a MatchesAdapter and a MatchesViewModelFactory2 to a MatchesFragment's
 * rvAdapter and viewModelFactoryMatchesFragment fields.
 */
package app.matches2;

import com.zenvivex.laligafantasy.app.matches.fragment.MatchesFragment;

public final class MatchesFragmentInjector
{
  public static void injectAdapter(MatchesFragment instance, MatchesAdapter adapter)
  {
    instance.rvAdapter = adapter;
  }
  
  public static void injectViewModelFactory(MatchesFragment instance, MatchesViewModelFactory2 viewModelFactory)
  {
    instance.viewModelFactoryMatchesFragment = viewModelFactory;
  }
}
