/*
 * Supplies UpdateUserAvatarUseCase instances to Dagger: get takes a repository from the stored
 * UserRepository provider and passes it through newInstance to the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateUserAvatarUseCase_Factory implements Factory<UpdateUserAvatarUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUserAvatarUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static UpdateUserAvatarUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserAvatarUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Skips the provider entirely, so a caller that already holds a UserRepository can build the use
   * case directly; get goes through this same path.
   */
  public static UpdateUserAvatarUseCase newInstance(UserRepository userRepository) {
    return new UpdateUserAvatarUseCase(userRepository);
  }

  @Override
  public UpdateUserAvatarUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }
}
