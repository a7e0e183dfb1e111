/*
 * Builds GoogleLoginUseCase for Dagger from an AuthRepository provider, resolving it on every
 * get() and constructing a new use case through newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.loginpolicy.AuthRepository;

import dagger.internal.Factory;

public final class GoogleLoginUseCase_Factory implements Factory<GoogleLoginUseCase> {
  private final Provider<AuthRepository> authInfoRepositoryProvider;

  public GoogleLoginUseCase_Factory(Provider<AuthRepository> authInfoRepositoryProvider) {
    this.authInfoRepositoryProvider = authInfoRepositoryProvider;
  }

  /**
   * Two get() calls give two separate GoogleLoginUseCase objects, even when the provider returns
   * the same repository both times.
   */
  @Override
  public GoogleLoginUseCase get() {
    return newInstance(authInfoRepositoryProvider.get());
  }

  public static GoogleLoginUseCase_Factory create(
      Provider<AuthRepository> authInfoRepositoryProvider) {
    return new GoogleLoginUseCase_Factory(authInfoRepositoryProvider);
  }

  public static GoogleLoginUseCase newInstance(AuthRepository authInfoRepository) {
    return new GoogleLoginUseCase(authInfoRepository);
  }
}
