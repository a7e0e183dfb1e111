/*
 * Supplies LogoutUseCase objects to Dagger. An AuthRepository Provider and an
 * InvalidateSessionDataUseCase Provider are stored at construction. Each get() asks both providers
 * for a value and newInstance passes them, auth repository first, to the constructor, building a
 * new use case per call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.loginpolicy.AuthRepository;

import dagger.internal.Factory;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthRepository> userAuthInfoRepositoryProvider;

  /**
   * InvalidateSessionDataUseCase lives in this same package, which is why it needs no import;
   * Dagger must be able to construct it.
   */
  private final Provider<InvalidateSessionDataUseCase> invalidateSessionDataUseCaseProvider;

  public LogoutUseCase_Factory(Provider<AuthRepository> userAuthInfoRepositoryProvider,
      Provider<InvalidateSessionDataUseCase> invalidateSessionDataUseCaseProvider) {
    this.userAuthInfoRepositoryProvider = userAuthInfoRepositoryProvider;
    this.invalidateSessionDataUseCaseProvider = invalidateSessionDataUseCaseProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Each call asks both providers again, in left-to-right order.
    return newInstance(userAuthInfoRepositoryProvider.get(), invalidateSessionDataUseCaseProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<AuthRepository> userAuthInfoRepositoryProvider,
      Provider<InvalidateSessionDataUseCase> invalidateSessionDataUseCaseProvider) {
    return new LogoutUseCase_Factory(userAuthInfoRepositoryProvider, invalidateSessionDataUseCaseProvider);
  }

  public static LogoutUseCase newInstance(AuthRepository userAuthInfoRepository,
      InvalidateSessionDataUseCase isduc) {
    return new LogoutUseCase(userAuthInfoRepository, isduc);
  }
}
