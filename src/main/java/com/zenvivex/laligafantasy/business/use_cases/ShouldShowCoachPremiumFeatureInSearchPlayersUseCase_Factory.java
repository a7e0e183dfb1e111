/*
 * Builds ShouldShowCoachPremiumFeatureInSearchPlayersUseCase instances for Dagger from two
 * providers, one for GetAppConfigValueIfEnabledUseCase and one for GetCurrentLeagueUseCase. The
 * graph gets the factory through create(), then calls get() whenever it needs the use case. get()
 * pulls one value from each provider and hands both to newInstance(), which runs the constructor.
 * The factory caches nothing, so every get() call yields a new use case object.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShouldShowCoachPremiumFeatureInSearchPlayersUseCase_Factory implements Factory<ShouldShowCoachPremiumFeatureInSearchPlayersUseCase> {
  /**
   * Kept as a provider rather than a resolved value, so the config use case is only requested when
   * get() runs, not when the factory is built.
   */
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public ShouldShowCoachPremiumFeatureInSearchPlayersUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  public static ShouldShowCoachPremiumFeatureInSearchPlayersUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    return new ShouldShowCoachPremiumFeatureInSearchPlayersUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider, getCurrentLeagueUseCaseProvider);
  }

  public static ShouldShowCoachPremiumFeatureInSearchPlayersUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase) {
    return new ShouldShowCoachPremiumFeatureInSearchPlayersUseCase(getAppConfigValueIfEnabledUseCase, getCurrentLeagueUseCase);
  }

  @Override
  public ShouldShowCoachPremiumFeatureInSearchPlayersUseCase get() {
    // Arguments are positional and match the use case constructor: config use case first,
    // current-league use case second.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get(), getCurrentLeagueUseCaseProvider.get());
  }
}
