/*
 * Dagger factory for GetAppStateUseCase: it keeps the CheckVersionRepository provider and, on each
 * get(), resolves it and builds a new use case through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.data.core.domain.repositories.version.CheckVersionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppStateUseCase_Factory implements Factory<GetAppStateUseCase> {
  private final Provider<CheckVersionRepository> checkVersionRepositoryProvider;

  public GetAppStateUseCase_Factory(Provider<CheckVersionRepository> checkVersionRepositoryProvider) {
    this.checkVersionRepositoryProvider = checkVersionRepositoryProvider;
  }

  public static GetAppStateUseCase_Factory create(
      Provider<CheckVersionRepository> checkVersionRepositoryProvider) {
    return new GetAppStateUseCase_Factory(checkVersionRepositoryProvider);
  }

  public static GetAppStateUseCase newInstance(CheckVersionRepository checkVersionRepository) {
    return new GetAppStateUseCase(checkVersionRepository);
  }

  @Override
  public GetAppStateUseCase get() {
    // The provider is called once per get(), so whether the repository is shared is decided by the
    // provider.
    return newInstance(checkVersionRepositoryProvider.get());
  }
}
