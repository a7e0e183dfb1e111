/*
 * Builds GetPremiumFeatureStateUseCase from three other use cases: the current league one, the app
 * config lookup and the premium leagues check. The constructor and create() only keep the
 * providers. get() pulls one value from each and passes them on to newInstance, which holds the
 * only constructor call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetPremiumFeatureStateUseCase_Factory implements Factory<GetPremiumFeatureStateUseCase> {
  /**
   * First argument to the use case. It provides GetCurrentLeagueUseCase, not the id-only
   * GetCurrentLeagueIdUseCase that other factories here take.
   */
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  /**
   * Third argument; yields ArePremiumLeaguesActiveUseCase from the store package.
   */
  private final Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider;

  public GetPremiumFeatureStateUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.arePremiumLeaguesActiveUseCaseProvider = arePremiumLeaguesActiveUseCaseProvider;
  }

  @Override
  public GetPremiumFeatureStateUseCase get() {
    // Resolved left to right, with one get() per provider per call. The three types differ, so a
    // reordering mistake here or in newInstance is a compile error.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), getAppConfigValueIfEnabledUseCaseProvider.get(), arePremiumLeaguesActiveUseCaseProvider.get());
  }

  public static GetPremiumFeatureStateUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider) {
    return new GetPremiumFeatureStateUseCase_Factory(getCurrentLeagueUseCaseProvider, getAppConfigValueIfEnabledUseCaseProvider, arePremiumLeaguesActiveUseCaseProvider);
  }

  /**
   * Callers that already hold the three use cases can construct one directly without providers.
   */
  public static GetPremiumFeatureStateUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      ArePremiumLeaguesActiveUseCase arePremiumLeaguesActiveUseCase) {
    return new GetPremiumFeatureStateUseCase(getCurrentLeagueUseCase, getAppConfigValueIfEnabledUseCase, arePremiumLeaguesActiveUseCase);
  }
}
