/*
 * Builds SendPasswordRecoveryEmailUseCase objects, each from one value taken from a UserRepository
 * provider at the moment get is called.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SendPasswordRecoveryEmailUseCase_Factory
    implements Factory<SendPasswordRecoveryEmailUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SendPasswordRecoveryEmailUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static SendPasswordRecoveryEmailUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SendPasswordRecoveryEmailUseCase_Factory(userRepositoryProvider);
  }

  public static SendPasswordRecoveryEmailUseCase newInstance(UserRepository userRepository) {
    return new SendPasswordRecoveryEmailUseCase(userRepository);
  }

  @Override
  public SendPasswordRecoveryEmailUseCase get() {
    // Calls the provider on every invocation and wraps the result in a new use case; the returned
    // repository is not checked for null.
    return newInstance(userRepositoryProvider.get());
  }
}
