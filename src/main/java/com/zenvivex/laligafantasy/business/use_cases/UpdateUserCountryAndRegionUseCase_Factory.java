/*
 * Produces UpdateUserCountryAndRegionUseCase by combining two other use cases,
 * UpdateUserCountryUseCase and UpdateUserRegionUseCase, each taken from its own provider. get
 * resolves the country provider first and the region provider second, then passes both to
 * newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateUserCountryAndRegionUseCase_Factory implements Factory<UpdateUserCountryAndRegionUseCase> {
  /**
   * The field names say "updater" where the types say "Update". The pairing follows type and
   * position, with country first and region second.
   */
  private final Provider<UpdateUserCountryUseCase> updaterUserCountryUseCaseProvider;

  private final Provider<UpdateUserRegionUseCase> updaterUserRegionUseCaseProvider;

  public UpdateUserCountryAndRegionUseCase_Factory(
      Provider<UpdateUserCountryUseCase> updaterUserCountryUseCaseProvider,
      Provider<UpdateUserRegionUseCase> updaterUserRegionUseCaseProvider) {
    this.updaterUserCountryUseCaseProvider = updaterUserCountryUseCaseProvider;
    this.updaterUserRegionUseCaseProvider = updaterUserRegionUseCaseProvider;
  }

  @Override
  public UpdateUserCountryAndRegionUseCase get() {
    // If building the country use case throws, the region provider is never called and no combined
    // use case is returned.
    return newInstance(updaterUserCountryUseCaseProvider.get(), updaterUserRegionUseCaseProvider.get());
  }

  public static UpdateUserCountryAndRegionUseCase_Factory create(
      Provider<UpdateUserCountryUseCase> updaterUserCountryUseCaseProvider,
      Provider<UpdateUserRegionUseCase> updaterUserRegionUseCaseProvider) {
    return new UpdateUserCountryAndRegionUseCase_Factory(updaterUserCountryUseCaseProvider, updaterUserRegionUseCaseProvider);
  }

  public static UpdateUserCountryAndRegionUseCase newInstance(
      UpdateUserCountryUseCase updaterUserCountryUseCase,
      UpdateUserRegionUseCase updaterUserRegionUseCase) {
    return new UpdateUserCountryAndRegionUseCase(updaterUserCountryUseCase, updaterUserRegionUseCase);
  }
}
