/*
 * Supplies GetIdealElevenRewardMinAndMaxValuesUseCase instances from one provider of
 * GetAppConfigValueIfEnabledUseCase. get() resolves that provider and passes the value to
 * newInstance, which calls the use case constructor. create is a static alternative to the
 * constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetIdealElevenRewardMinAndMaxValuesUseCase_Factory implements Factory<GetIdealElevenRewardMinAndMaxValuesUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  public GetIdealElevenRewardMinAndMaxValuesUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
  }

  @Override
  public GetIdealElevenRewardMinAndMaxValuesUseCase get() {
    // Asks the provider again on every call, and newInstance always uses new, so two get() calls
    // yield two distinct use case objects even if the provider returns the same config use case.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get());
  }

  public static GetIdealElevenRewardMinAndMaxValuesUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    return new GetIdealElevenRewardMinAndMaxValuesUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider);
  }

  public static GetIdealElevenRewardMinAndMaxValuesUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
    return new GetIdealElevenRewardMinAndMaxValuesUseCase(getAppConfigValueIfEnabledUseCase);
  }
}
