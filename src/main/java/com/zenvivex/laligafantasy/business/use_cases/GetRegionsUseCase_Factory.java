/*
 * Builds GetRegionsUseCase from a RegionRepository and a UserRepository, both taken from providers
 * only when get() runs.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import regions.RegionRepository;

import dagger.internal.Factory;

public final class GetRegionsUseCase_Factory implements Factory<GetRegionsUseCase> {
  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Both providers are stored as given; the constructor does not call them, so neither repository
   * is created at this point.
   */
  public GetRegionsUseCase_Factory(Provider<RegionRepository> regionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetRegionsUseCase get() {
    // The region repository is fetched first, then the user repository, matching the order of the
    // newInstance parameters; each call gives a new use case.
    return newInstance(regionRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetRegionsUseCase_Factory create(
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetRegionsUseCase_Factory(regionRepositoryProvider, userRepositoryProvider);
  }

  public static GetRegionsUseCase newInstance(RegionRepository regionRepository,
      UserRepository userRepository) {
    return new GetRegionsUseCase(regionRepository, userRepository);
  }
}
