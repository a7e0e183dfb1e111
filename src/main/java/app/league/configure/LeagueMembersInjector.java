package app.league.configure;

import xo.a_2;

/**
 * Setters for ConfigureLeagueFragment: one for the options list adapter and one for the view model
 * factory.
 */
public final class LeagueMembersInjector implements a_2<ConfigureLeagueFragment> {

  public static void injectLeagueSettings(ConfigureLeagueFragment instance,
      ConfigureOptionsAdapter leagueSettings) {
    instance.rvAdapter = leagueSettings;
  }

  public static void injectLeagueConfigurations(ConfigureLeagueFragment instance,
      ConfigureLeagueViewModelFactory leagueConfigurations) {
    instance.viewModelFactory = leagueConfigurations;
  }
}
