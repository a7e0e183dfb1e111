/*
 * Supplies IsLeagueConfigurationActiveUseCase from two providers: GetCurrentLeagueUseCase and
 * GetAppConfigValueIfEnabledUseCase. get resolves them in that order and hands both to
 * newInstance, which calls the use case constructor. create is a static form of the factory
 * constructor, and the two provider fields are the only state.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsLeagueConfigurationActiveUseCase_Factory implements Factory<IsLeagueConfigurationActiveUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  public IsLeagueConfigurationActiveUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
  }

  @Override
  public IsLeagueConfigurationActiveUseCase get() {
    // The current-league provider is called before the app-config provider because Java evaluates
    // arguments left to right. If the first throws, the second is never asked.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), getAppConfigValueIfEnabledUseCaseProvider.get());
  }

  public static IsLeagueConfigurationActiveUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    return new IsLeagueConfigurationActiveUseCase_Factory(getCurrentLeagueUseCaseProvider, getAppConfigValueIfEnabledUseCaseProvider);
  }

  /**
   * Parameter order mirrors the use case constructor, and get depends on it.
   */
  public static IsLeagueConfigurationActiveUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
    return new IsLeagueConfigurationActiveUseCase(getCurrentLeagueUseCase, getAppConfigValueIfEnabledUseCase);
  }
}
