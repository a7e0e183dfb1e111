package com.zenvivex.laligafantasy.business.use_cases;

import shared.fantasy.core.data.repositories.appconfig.AppConfigsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetAppConfigsUseCase.
 */
public final class GetAppConfigsUseCase_Factory implements Factory<GetAppConfigsUseCase> {
  private final Provider<AppConfigsRepository> appConfigsRepositoryProvider;

  public GetAppConfigsUseCase_Factory(
      Provider<AppConfigsRepository> appConfigsRepositoryProvider) {
    this.appConfigsRepositoryProvider = appConfigsRepositoryProvider;
  }

  @Override
  public GetAppConfigsUseCase get() {
    // Resolves the provider on every call, so each get() returns a new instance.
    return newInstance(appConfigsRepositoryProvider.get());
  }

  public static GetAppConfigsUseCase_Factory create(
      Provider<AppConfigsRepository> appConfigsRepositoryProvider) {
    return new GetAppConfigsUseCase_Factory(appConfigsRepositoryProvider);
  }

  /**
   * Builds directly from a given repository, bypassing the provider.
   */
  public static GetAppConfigsUseCase newInstance(AppConfigsRepository appConfigsRepository) {
    return new GetAppConfigsUseCase(appConfigsRepository);
  }
}
