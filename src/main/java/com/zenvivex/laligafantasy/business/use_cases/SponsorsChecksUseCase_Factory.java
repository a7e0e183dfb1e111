/*
 * Builds SponsorsChecksUseCase for dagger from one UserChecksRepository Provider. create wraps the
 * Provider, and get asks it for a repository on every call and passes it to newInstance, which
 * calls the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.checks.UserChecksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorsChecksUseCase_Factory implements Factory<SponsorsChecksUseCase> {
  private final Provider<UserChecksRepository> userChecksRepositoryProvider;

  public SponsorsChecksUseCase_Factory(Provider<UserChecksRepository> userChecksRepositoryProvider) {
    this.userChecksRepositoryProvider = userChecksRepositoryProvider;
  }

  @Override
  public SponsorsChecksUseCase get() {
    return newInstance(userChecksRepositoryProvider.get());
  }

  public static SponsorsChecksUseCase_Factory create(
      Provider<UserChecksRepository> userChecksRepositoryProvider) {
    return new SponsorsChecksUseCase_Factory(userChecksRepositoryProvider);
  }

  /**
   * Skips the Provider, for callers that already hold a repository.
   */
  public static SponsorsChecksUseCase newInstance(UserChecksRepository userChecksRepository) {
    return new SponsorsChecksUseCase(userChecksRepository);
  }
}
