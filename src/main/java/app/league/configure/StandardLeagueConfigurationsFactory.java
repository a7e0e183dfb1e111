package app.league.configure;

import com.zenvivex.laligafantasy.business.use_cases.GetStandardLeagueConfigurationsUseCase;

import yo.c_2;
import yo.e_2;

public final class StandardLeagueConfigurationsFactory implements c_2<ConfigureLeagueViewModelFactory> {

  /**
   * Hands the use case to the module's provideViewModelFactory and passes the result through
   * e_2.e.
   */
  public static ConfigureLeagueViewModelFactory provideStandardLeagueConfigurations(
      ConfigureLeagueModule instance, GetStandardLeagueConfigurationsUseCase useCase) {
    return e_2.e(instance.provideViewModelFactory(useCase));
  }
}
