/*
 * Supplies RegisterUserUseCase objects to a Dagger object graph. On each get() it resolves its
 * single UserRepository provider and passes the result to the use case constructor through
 * newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegisterUserUseCase_Factory implements Factory<RegisterUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RegisterUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RegisterUserUseCase get() {
    // Every call yields a new use case. Whether the repository is shared between those use cases
    // depends on its provider.
    return newInstance(userRepositoryProvider.get());
  }

  public static RegisterUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RegisterUserUseCase_Factory(userRepositoryProvider);
  }

  public static RegisterUserUseCase newInstance(UserRepository userRepository) {
    return new RegisterUserUseCase(userRepository);
  }
}
