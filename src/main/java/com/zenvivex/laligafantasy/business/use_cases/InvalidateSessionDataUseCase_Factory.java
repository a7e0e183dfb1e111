/*
 * Supplies InvalidateSessionDataUseCase from three providers: DeleteSessionDataUseCase,
 * AuthRepository and InvalidateDeeplinkDataUseCase. get resolves all three in that order and
 * passes them to newInstance, which runs the use case constructor. create is a static alias of the
 * constructor. The factory holds only the three final provider fields, so one instance can serve
 * repeated get calls.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.deeplink.InvalidateDeeplinkDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.loginpolicy.AuthRepository;

public final class InvalidateSessionDataUseCase_Factory implements Factory<InvalidateSessionDataUseCase> {
  private final Provider<DeleteSessionDataUseCase> deleteSessionDataUseCaseProvider;

  private final Provider<AuthRepository> userAuthInfoRepositoryProvider;

  private final Provider<InvalidateDeeplinkDataUseCase> invalidateDeeplinkDataUseCaseProvider;

  public InvalidateSessionDataUseCase_Factory(
      Provider<DeleteSessionDataUseCase> deleteSessionDataUseCaseProvider,
      Provider<AuthRepository> userAuthInfoRepositoryProvider,
      Provider<InvalidateDeeplinkDataUseCase> invalidateDeeplinkDataUseCaseProvider) {
    this.deleteSessionDataUseCaseProvider = deleteSessionDataUseCaseProvider;
    this.userAuthInfoRepositoryProvider = userAuthInfoRepositoryProvider;
    this.invalidateDeeplinkDataUseCaseProvider = invalidateDeeplinkDataUseCaseProvider;
  }

  @Override
  public InvalidateSessionDataUseCase get() {
    // If any provider throws, the exception propagates out of get and the remaining providers are
    // not asked. Nothing is cached between calls.
    return newInstance(deleteSessionDataUseCaseProvider.get(), userAuthInfoRepositoryProvider.get(), invalidateDeeplinkDataUseCaseProvider.get());
  }

  public static InvalidateSessionDataUseCase_Factory create(
      Provider<DeleteSessionDataUseCase> deleteSessionDataUseCaseProvider,
      Provider<AuthRepository> userAuthInfoRepositoryProvider,
      Provider<InvalidateDeeplinkDataUseCase> invalidateDeeplinkDataUseCaseProvider) {
    return new InvalidateSessionDataUseCase_Factory(deleteSessionDataUseCaseProvider, userAuthInfoRepositoryProvider, invalidateDeeplinkDataUseCaseProvider);
  }

  /**
   * Parameter order matches the use case constructor exactly, and get relies on that order.
   */
  public static InvalidateSessionDataUseCase newInstance(
      DeleteSessionDataUseCase deleteSessionDataUseCase, AuthRepository userAuthInfoRepository,
      InvalidateDeeplinkDataUseCase invalidateDeeplinkDataUseCase) {
    return new InvalidateSessionDataUseCase(deleteSessionDataUseCase, userAuthInfoRepository, invalidateDeeplinkDataUseCase);
  }
}
