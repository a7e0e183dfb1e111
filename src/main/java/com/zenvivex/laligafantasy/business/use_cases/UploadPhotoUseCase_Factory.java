/*
 * Builds UploadPhotoUseCase for dagger. create wraps a UserRepository Provider, and get asks it
 * for a repository on each call and hands it to newInstance, which calls the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPhotoUseCase_Factory implements Factory<UploadPhotoUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UploadPhotoUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UploadPhotoUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UploadPhotoUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UploadPhotoUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Bypasses the Provider when a repository is already at hand.
   */
  public static UploadPhotoUseCase newInstance(UserRepository userRepository) {
    return new UploadPhotoUseCase(userRepository);
  }
}
