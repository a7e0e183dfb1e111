/*
 * Supplies AppleLoginUseCase objects by resolving the stored auth repository provider on each
 * get() call and passing the result to the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.loginpolicy.AuthRepository;

import dagger.internal.Factory;

public final class AppleLoginUseCase_Factory implements Factory<AppleLoginUseCase> {
  private final Provider<AuthRepository> authInfoRepositoryProvider;

  public AppleLoginUseCase_Factory(Provider<AuthRepository> authInfoRepositoryProvider) {
    this.authInfoRepositoryProvider = authInfoRepositoryProvider;
  }

  public static AppleLoginUseCase_Factory create(
      Provider<AuthRepository> authInfoRepositoryProvider) {
    return new AppleLoginUseCase_Factory(authInfoRepositoryProvider);
  }

  public static AppleLoginUseCase newInstance(AuthRepository authInfoRepository) {
    return new AppleLoginUseCase(authInfoRepository);
  }

  @Override
  public AppleLoginUseCase get() {
    // The repository is fetched here rather than at construction, and a new use case is built on
    // every call.
    return newInstance(authInfoRepositoryProvider.get());
  }
}
