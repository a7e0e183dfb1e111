/*
 * Builds GetAppConfigValueIfEnabledUseCase objects, each holding one AppConfigRepository taken
 * from the stored provider on every get() call. create wraps a provider, and newInstance takes the
 * repository directly.
 */
package com.zenvivex.laligafantasy.business.use_cases.app_configs;

import javax.inject.Provider;

import app.config.AppConfigRepository;

import dagger.internal.Factory;

public final class GetAppConfigValueIfEnabledUseCase_Factory implements Factory<GetAppConfigValueIfEnabledUseCase> {
  private final Provider<AppConfigRepository> appConfigsRepositoryProvider;

  public GetAppConfigValueIfEnabledUseCase_Factory(
      Provider<AppConfigRepository> appConfigsRepositoryProvider) {
    this.appConfigsRepositoryProvider = appConfigsRepositoryProvider;
  }

  @Override
  public GetAppConfigValueIfEnabledUseCase get() {
    // Each call reads the provider once and returns a new use case, so ten calls give ten distinct
    // instances.
    return newInstance(appConfigsRepositoryProvider.get());
  }

  public static GetAppConfigValueIfEnabledUseCase_Factory create(
      Provider<AppConfigRepository> appConfigsRepositoryProvider) {
    return new GetAppConfigValueIfEnabledUseCase_Factory(appConfigsRepositoryProvider);
  }

  public static GetAppConfigValueIfEnabledUseCase newInstance(
      AppConfigRepository appConfigsRepository) {
    return new GetAppConfigValueIfEnabledUseCase(appConfigsRepository);
  }
}
