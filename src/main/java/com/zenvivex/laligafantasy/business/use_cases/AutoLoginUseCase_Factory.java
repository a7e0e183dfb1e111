/*
 * Supplies AutoLoginUseCase objects, each built on get() from the auth repository that the stored
 * provider returns at that time.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.loginpolicy.AuthRepository;

import dagger.internal.Factory;

public final class AutoLoginUseCase_Factory implements Factory<AutoLoginUseCase> {
  private final Provider<AuthRepository> authInfoRepositoryProvider;

  public AutoLoginUseCase_Factory(Provider<AuthRepository> authInfoRepositoryProvider) {
    this.authInfoRepositoryProvider = authInfoRepositoryProvider;
  }

  public static AutoLoginUseCase_Factory create(
      Provider<AuthRepository> authInfoRepositoryProvider) {
    return new AutoLoginUseCase_Factory(authInfoRepositoryProvider);
  }

  public static AutoLoginUseCase newInstance(AuthRepository authInfoRepository) {
    return new AutoLoginUseCase(authInfoRepository);
  }

  @Override
  public AutoLoginUseCase get() {
    // Nothing is cached in this factory; two get() calls give two distinct use cases, whether or
    // not they share the repository.
    return newInstance(authInfoRepositoryProvider.get());
  }
}
