/*
 * Produces GetCountriesUseCase instances for dependency injection from a provider of
 * app.country.CountryRepository. The provider is resolved each time get() is called, so every call
 * builds a separate use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.country.CountryRepository;

import dagger.internal.Factory;

public final class GetCountriesUseCase_Factory implements Factory<GetCountriesUseCase> {
  private final Provider<CountryRepository> countriesRepositoryProvider;

  public GetCountriesUseCase_Factory(Provider<CountryRepository> countriesRepositoryProvider) {
    this.countriesRepositoryProvider = countriesRepositoryProvider;
  }

  @Override
  public GetCountriesUseCase get() {
    return newInstance(countriesRepositoryProvider.get());
  }

  public static GetCountriesUseCase_Factory create(
      Provider<CountryRepository> countriesRepositoryProvider) {
    return new GetCountriesUseCase_Factory(countriesRepositoryProvider);
  }

  /**
   * This method is static and needs no provider, so a caller that already holds a repository can
   * build the use case without a factory instance.
   */
  public static GetCountriesUseCase newInstance(CountryRepository countriesRepository) {
    return new GetCountriesUseCase(countriesRepository);
  }
}
