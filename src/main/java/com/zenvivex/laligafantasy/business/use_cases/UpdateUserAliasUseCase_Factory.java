/*
 * Builds UpdateUserAliasUseCase objects for Dagger from a UserRepository provider: get resolves
 * the provider and hands the repository to newInstance, which calls the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateUserAliasUseCase_Factory implements Factory<UpdateUserAliasUseCase> {
  /**
   * Resolved again on every get call, so whether several use cases share one repository depends on
   * how this provider is scoped.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUserAliasUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static UpdateUserAliasUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserAliasUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateUserAliasUseCase newInstance(UserRepository userRepository) {
    return new UpdateUserAliasUseCase(userRepository);
  }

  @Override
  public UpdateUserAliasUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }
}
