/*
 * Dagger factory that builds a GetAppConfigsUseCase from a Provider of AppConfigRepository. create
 * stores the provider, and get asks it for a repository on every call and passes that to
 * newInstance. newInstance constructs the use case directly when a repository is already
 * available, so each call produces a separate use case object.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.config.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppConfigsUseCase_Factory implements Factory<GetAppConfigsUseCase> {
  private final Provider<AppConfigRepository> appConfigsRepositoryProvider;

  public GetAppConfigsUseCase_Factory(
      Provider<AppConfigRepository> appConfigsRepositoryProvider) {
    this.appConfigsRepositoryProvider = appConfigsRepositoryProvider;
  }

  @Override
  public GetAppConfigsUseCase get() {
    return newInstance(appConfigsRepositoryProvider.get());
  }

  public static GetAppConfigsUseCase_Factory create(
      Provider<AppConfigRepository> appConfigsRepositoryProvider) {
    return new GetAppConfigsUseCase_Factory(appConfigsRepositoryProvider);
  }

  public static GetAppConfigsUseCase newInstance(AppConfigRepository appConfigsRepository) {
    return new GetAppConfigsUseCase(appConfigsRepository);
  }
}
