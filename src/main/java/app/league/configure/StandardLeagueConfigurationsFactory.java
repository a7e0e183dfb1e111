package app.league.configure;

import com.zenvivex.laligafantasy.business.use_cases.GetStandardLeagueConfigurationsUseCase;

import dagger.internal.Preconditions;

public final class StandardLeagueConfigurationsFactory {

  /**
   * Hands the use case to the module's provideViewModelFactory and passes the result through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ConfigureLeagueViewModelFactory provideStandardLeagueConfigurations(
      ConfigureLeagueModule instance, GetStandardLeagueConfigurationsUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(useCase));
  }
}
