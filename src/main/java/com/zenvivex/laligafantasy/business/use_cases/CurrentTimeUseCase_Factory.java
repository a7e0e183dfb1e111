/*
 * Supplies CurrentTimeUseCase instances to dependency injection from a server-time repository
 * provider, or directly from an existing repository through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import servertime.ServerTimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentTimeUseCase_Factory implements Factory<CurrentTimeUseCase> {
  private final Provider<ServerTimeRepository> repositoryProvider;

  public CurrentTimeUseCase_Factory(Provider<ServerTimeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CurrentTimeUseCase_Factory create(Provider<ServerTimeRepository> repositoryProvider) {
    return new CurrentTimeUseCase_Factory(repositoryProvider);
  }

  public static CurrentTimeUseCase newInstance(ServerTimeRepository repository) {
    return new CurrentTimeUseCase(repository);
  }

  @Override
  public CurrentTimeUseCase get() {
    // The provider is read on every get(), and each call returns a fresh use case wrapping
    // whatever repository the provider hands back.
    return newInstance(repositoryProvider.get());
  }
}
