package app.createleague2;

import app.create_league.factory.CreateLeagueViewModelFactory;

import xo.a_2;

public final class CreateLeagueBaseFragmentInjector
  implements a_2<CreateLeagueBaseFragment>
{
  /**
   * Writes the field directly, so viewModelFactory must not become private.
   */
  public static void injectViewModelFactory(CreateLeagueBaseFragment instance, CreateLeagueViewModelFactory viewModelFactory)
  {
    instance.viewModelFactory = viewModelFactory;
  }
}
