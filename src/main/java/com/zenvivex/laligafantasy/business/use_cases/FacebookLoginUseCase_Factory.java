/*
 * Creates FacebookLoginUseCase instances from a single AuthRepository provider. get() reads the
 * provider and calls newInstance, which wraps that repository in a new use case on every call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.loginpolicy.AuthRepository;

import dagger.internal.Factory;

public final class FacebookLoginUseCase_Factory implements Factory<FacebookLoginUseCase> {
  private final Provider<AuthRepository> authInfoRepositoryProvider;

  public FacebookLoginUseCase_Factory(Provider<AuthRepository> authInfoRepositoryProvider) {
    this.authInfoRepositoryProvider = authInfoRepositoryProvider;
  }

  @Override
  public FacebookLoginUseCase get() {
    // The repository is fetched on each call, so this factory never holds a repository instance
    // itself.
    return newInstance(authInfoRepositoryProvider.get());
  }

  public static FacebookLoginUseCase_Factory create(
      Provider<AuthRepository> authInfoRepositoryProvider) {
    return new FacebookLoginUseCase_Factory(authInfoRepositoryProvider);
  }

  public static FacebookLoginUseCase newInstance(AuthRepository authInfoRepository) {
    return new FacebookLoginUseCase(authInfoRepository);
  }
}
