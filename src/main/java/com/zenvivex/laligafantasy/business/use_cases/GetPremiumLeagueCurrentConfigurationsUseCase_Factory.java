/*
 * Builds GetPremiumLeagueCurrentConfigurationsUseCase for dependency injection through the dagger
 * Factory interface. The four providers are stored at construction, and each get() reads all four
 * in constructor order and passes them to newInstance. Because of this, every get() returns a new
 * use case built from whatever the providers return at that moment. The static create and
 * newInstance helpers build the factory and the use case without a running component.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;

import dagger.internal.Factory;

import data.source.app.model.repositories.configurations.LeagueCurrentConfigurationsRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import javax.inject.Provider;

/**
 * Keeps no instance state beyond the providers. Nothing is cached, so scoping is left to whoever
 * holds the factory.
 */
public final class GetPremiumLeagueCurrentConfigurationsUseCase_Factory implements Factory<GetPremiumLeagueCurrentConfigurationsUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<LeagueCurrentConfigurationsRepository> leagueCurrentConfigurationsRepositoryProvider;

  private final Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider;

  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  public GetPremiumLeagueCurrentConfigurationsUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeagueCurrentConfigurationsRepository> leagueCurrentConfigurationsRepositoryProvider,
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.leagueCurrentConfigurationsRepositoryProvider = leagueCurrentConfigurationsRepositoryProvider;
    this.isAppConfigEnabledUseCaseProvider = isAppConfigEnabledUseCaseProvider;
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
  }

  /**
   * Resolves the providers lazily on each call, so a provider that throws fails only this get()
   * and not the construction of the factory.
   */
  @Override
  public GetPremiumLeagueCurrentConfigurationsUseCase get() {
    return newInstance(currentLeaguesRepositoryProvider.get(), leagueCurrentConfigurationsRepositoryProvider.get(), isAppConfigEnabledUseCaseProvider.get(), getAppConfigValueIfEnabledUseCaseProvider.get());
  }

  /**
   * Equivalent to the public constructor, taking the same four providers in the same order.
   */
  public static GetPremiumLeagueCurrentConfigurationsUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<LeagueCurrentConfigurationsRepository> leagueCurrentConfigurationsRepositoryProvider,
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    return new GetPremiumLeagueCurrentConfigurationsUseCase_Factory(currentLeaguesRepositoryProvider, leagueCurrentConfigurationsRepositoryProvider, isAppConfigEnabledUseCaseProvider, getAppConfigValueIfEnabledUseCaseProvider);
  }

  public static GetPremiumLeagueCurrentConfigurationsUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository,
      LeagueCurrentConfigurationsRepository leagueCurrentConfigurationsRepository,
      IsAppConfigEnabledUseCase isAppConfigEnabledUseCase,
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
    return new GetPremiumLeagueCurrentConfigurationsUseCase(currentLeaguesRepository, leagueCurrentConfigurationsRepository, isAppConfigEnabledUseCase, getAppConfigValueIfEnabledUseCase);
  }
}
