/*
 * Builds IsAppConfigEnabledUseCase objects in the same way as the
 * GetAppConfigValueIfEnabledUseCase factory. It has one AppConfigRepository provider, which is
 * read on each get() and passed through newInstance to the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.app_configs;

import javax.inject.Provider;

import app.config.AppConfigRepository;

import dagger.internal.Factory;

public final class IsAppConfigEnabledUseCase_Factory implements Factory<IsAppConfigEnabledUseCase> {
  private final Provider<AppConfigRepository> appConfigsRepositoryProvider;

  public IsAppConfigEnabledUseCase_Factory(
      Provider<AppConfigRepository> appConfigsRepositoryProvider) {
    this.appConfigsRepositoryProvider = appConfigsRepositoryProvider;
  }

  @Override
  public IsAppConfigEnabledUseCase get() {
    // A new IsAppConfigEnabledUseCase is built on each call; whether the repository is shared
    // depends on the provider, not on this class.
    return newInstance(appConfigsRepositoryProvider.get());
  }

  public static IsAppConfigEnabledUseCase_Factory create(
      Provider<AppConfigRepository> appConfigsRepositoryProvider) {
    return new IsAppConfigEnabledUseCase_Factory(appConfigsRepositoryProvider);
  }

  public static IsAppConfigEnabledUseCase newInstance(AppConfigRepository appConfigsRepository) {
    return new IsAppConfigEnabledUseCase(appConfigsRepository);
  }
}
