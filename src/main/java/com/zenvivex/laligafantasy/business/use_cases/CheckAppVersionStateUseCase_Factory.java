/*
 * Supplies CheckAppVersionStateUseCase objects, each built on get() from the VersionRepository
 * that the stored provider returns at that time.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.version.VersionRepository;

import dagger.internal.Factory;

public final class CheckAppVersionStateUseCase_Factory
    implements Factory<CheckAppVersionStateUseCase> {
  private final Provider<VersionRepository> checkVersionRepositoryProvider;

  public CheckAppVersionStateUseCase_Factory(
      Provider<VersionRepository> checkVersionRepositoryProvider) {
    this.checkVersionRepositoryProvider = checkVersionRepositoryProvider;
  }

  public static CheckAppVersionStateUseCase_Factory create(
      Provider<VersionRepository> checkVersionRepositoryProvider) {
    return new CheckAppVersionStateUseCase_Factory(checkVersionRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a repository.
   */
  public static CheckAppVersionStateUseCase newInstance(
      VersionRepository checkVersionRepository) {
    return new CheckAppVersionStateUseCase(checkVersionRepository);
  }

  @Override
  public CheckAppVersionStateUseCase get() {
    // Builds a new use case per call; whether the repository is shared depends on the provider.
    return newInstance(checkVersionRepositoryProvider.get());
  }
}
