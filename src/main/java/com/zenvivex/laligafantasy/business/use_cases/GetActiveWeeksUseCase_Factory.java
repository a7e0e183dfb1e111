/*
 * Supplies GetActiveWeeksUseCase instances whose only dependency is a
 * GetAppConfigValueIfEnabledUseCase. That dependency is resolved through a provider on each get()
 * call and handed to newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetActiveWeeksUseCase_Factory implements Factory<GetActiveWeeksUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  public GetActiveWeeksUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
  }

  @Override
  public GetActiveWeeksUseCase get() {
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get());
  }

  /**
   * create() and the public constructor are interchangeable. Neither calls the provider, so the
   * provider is first used when get() runs.
   */
  public static GetActiveWeeksUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    return new GetActiveWeeksUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider);
  }

  public static GetActiveWeeksUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
    return new GetActiveWeeksUseCase(getAppConfigValueIfEnabledUseCase);
  }
}
