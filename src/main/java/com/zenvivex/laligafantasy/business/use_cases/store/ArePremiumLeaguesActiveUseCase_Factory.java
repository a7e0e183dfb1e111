/*
 * Builds ArePremiumLeaguesActiveUseCase from one IsAppConfigEnabledUseCase provider. get resolves
 * it, and newInstance constructs a new use case each time. The contact-support and
 * premium-upgrades factories in this package take providers of this use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArePremiumLeaguesActiveUseCase_Factory implements Factory<ArePremiumLeaguesActiveUseCase> {
  private final Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider;

  public ArePremiumLeaguesActiveUseCase_Factory(
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider) {
    this.isAppConfigEnabledUseCaseProvider = isAppConfigEnabledUseCaseProvider;
  }

  @Override
  public ArePremiumLeaguesActiveUseCase get() {
    return newInstance(isAppConfigEnabledUseCaseProvider.get());
  }

  public static ArePremiumLeaguesActiveUseCase_Factory create(
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider) {
    return new ArePremiumLeaguesActiveUseCase_Factory(isAppConfigEnabledUseCaseProvider);
  }

  public static ArePremiumLeaguesActiveUseCase newInstance(IsAppConfigEnabledUseCase isAppConfigEnabledUseCase) {
    // No null check is made here: the argument goes straight to the constructor.
    return new ArePremiumLeaguesActiveUseCase(isAppConfigEnabledUseCase);
  }
}
