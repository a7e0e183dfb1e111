/*
 * Supplies IsUserAboutToChangeRegionUseCase from a RegionRepository provider and a UserRepository
 * provider. On each get it resolves both, in that order, and passes them to newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import regions.RegionRepository;

public final class IsUserAboutToChangeRegionUseCase_Factory implements Factory<IsUserAboutToChangeRegionUseCase> {
  private final Provider<RegionRepository> regionsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores both providers unchecked; a null one fails only when get calls it.
   */
  public IsUserAboutToChangeRegionUseCase_Factory(
      Provider<RegionRepository> regionsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.regionsRepositoryProvider = regionsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IsUserAboutToChangeRegionUseCase get() {
    return newInstance(regionsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static IsUserAboutToChangeRegionUseCase_Factory create(
      Provider<RegionRepository> regionsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new IsUserAboutToChangeRegionUseCase_Factory(regionsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Can be used directly with resolved repositories: the region repository comes first, the user
   * repository second.
   */
  public static IsUserAboutToChangeRegionUseCase newInstance(RegionRepository regionsRepository,
      UserRepository userRepository) {
    return new IsUserAboutToChangeRegionUseCase(regionsRepository, userRepository);
  }
}
