/*
 * Builds UpdateUserUseCase for dagger. create wraps a UserRepository Provider, and get obtains a
 * repository from it and passes it to newInstance, which invokes the constructor directly.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserUseCase_Factory implements Factory<UpdateUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUserUseCase get() {
    // A new use case is returned on every get call.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateUserUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateUserUseCase newInstance(UserRepository userRepository) {
    return new UpdateUserUseCase(userRepository);
  }
}
