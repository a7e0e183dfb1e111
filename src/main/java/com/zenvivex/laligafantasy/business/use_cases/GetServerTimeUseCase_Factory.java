/*
 * Builds GetServerTimeUseCase around a ServerTimeRepository. The repository is drawn from its
 * provider on each get() and handed to the use case constructor through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import servertime.ServerTimeRepository;

import dagger.internal.Factory;

public final class GetServerTimeUseCase_Factory implements Factory<GetServerTimeUseCase> {
  private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

  public GetServerTimeUseCase_Factory(
      Provider<ServerTimeRepository> serverTimeRepositoryProvider) {
    this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
  }

  @Override
  public GetServerTimeUseCase get() {
    // A null provider given to the constructor goes unnoticed until this call, which then throws a
    // NullPointerException.
    return newInstance(serverTimeRepositoryProvider.get());
  }

  public static GetServerTimeUseCase_Factory create(
      Provider<ServerTimeRepository> serverTimeRepositoryProvider) {
    return new GetServerTimeUseCase_Factory(serverTimeRepositoryProvider);
  }

  public static GetServerTimeUseCase newInstance(ServerTimeRepository serverTimeRepository) {
    return new GetServerTimeUseCase(serverTimeRepository);
  }
}
