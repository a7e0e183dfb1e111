/*
 * Supplies InvalidateUserCacheUseCase from a single UserRepository provider. get resolves the
 * repository on each call and passes it to newInstance, which callers can also use directly.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateUserCacheUseCase_Factory implements Factory<InvalidateUserCacheUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InvalidateUserCacheUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public InvalidateUserCacheUseCase get() {
    // If the provider throws, the exception propagates out of get and no use case is built.
    return newInstance(userRepositoryProvider.get());
  }

  public static InvalidateUserCacheUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new InvalidateUserCacheUseCase_Factory(userRepositoryProvider);
  }

  public static InvalidateUserCacheUseCase newInstance(UserRepository userRepository) {
    return new InvalidateUserCacheUseCase(userRepository);
  }
}
