/*
 * Fills a ConfigureLeagueFragment's two fields: injectLeagueSettings sets rvAdapter to a
 * ConfigureOptionsAdapter, and injectLeagueConfigurations sets viewModelFactory.
 */
package app.league.configure;

public final class LeagueMembersInjector {

  public static void injectLeagueSettings(ConfigureLeagueFragment instance,
      ConfigureOptionsAdapter leagueSettings) {
    instance.rvAdapter = leagueSettings;
  }

  public static void injectLeagueConfigurations(ConfigureLeagueFragment instance,
      ConfigureLeagueViewModelFactory leagueConfigurations) {
    instance.viewModelFactory = leagueConfigurations;
  }
}
