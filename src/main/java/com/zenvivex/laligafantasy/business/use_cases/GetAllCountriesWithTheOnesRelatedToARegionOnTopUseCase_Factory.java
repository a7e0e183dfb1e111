/*
 * Creates GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase instances from three repository
 * providers: country, user and region. Storing and lookup are split. The constructor and create()
 * only keep the providers, get() looks them up, and newInstance() calls the use case constructor
 * with plain objects.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.country.CountryRepository;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import regions.RegionRepository;

public final class GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase_Factory implements Factory<GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase> {
  private final Provider<CountryRepository> countriesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RegionRepository> regionsRepositoryProvider;

  public GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase_Factory(
      Provider<CountryRepository> countriesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RegionRepository> regionsRepositoryProvider) {
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
  }

  @Override
  public GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase get() {
    // Arguments are evaluated left to right, so the country repository is requested first and the
    // region repository last. An exception from any provider stops the build before the
    // constructor runs.
    return newInstance(countriesRepositoryProvider.get(), userRepositoryProvider.get(), regionsRepositoryProvider.get());
  }

  public static GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase_Factory create(
      Provider<CountryRepository> countriesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RegionRepository> regionsRepositoryProvider) {
    return new GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase_Factory(countriesRepositoryProvider, userRepositoryProvider, regionsRepositoryProvider);
  }

  /**
   * Parameter order is country, user, region. The three types differ, so swapped arguments fail to
   * compile rather than being mixed up silently.
   */
  public static GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase newInstance(
      CountryRepository countriesRepository, UserRepository userRepository,
      RegionRepository regionsRepository) {
    return new GetAllCountriesWithTheOnesRelatedToARegionOnTopUseCase(countriesRepository, userRepository, regionsRepository);
  }
}
