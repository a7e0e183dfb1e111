/*
 * Hands out UpdateUserCountryUseCase objects to Dagger. Each one is built by get from whatever the
 * UserRepository provider returns at that moment.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateUserCountryUseCase_Factory implements Factory<UpdateUserCountryUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUserCountryUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUserCountryUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateUserCountryUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserCountryUseCase_Factory(userRepositoryProvider);
  }

  /**
   * A direct construction path with no provider lookup. get delegates here, so both paths create
   * the use case the same way.
   */
  public static UpdateUserCountryUseCase newInstance(UserRepository userRepository) {
    return new UpdateUserCountryUseCase(userRepository);
  }
}
