/*
 * Builds GetFantasySponsorDataForScreenUseCase for dependency injection from one repository
 * provider. The constructor and create() only store the provider. get() resolves it on each call
 * and passes the repository to newInstance, so every call returns a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.belrolix.BelroLixRepository2;

import dagger.internal.Factory;

/**
 * Factory for GetFantasySponsorDataForScreenUseCase. Its repository is
 * app.belrolix.BelroLixRepository2, and the import picks that exact class.
 */
public final class GetFantasySponsorDataForScreenUseCase_Factory implements Factory<GetFantasySponsorDataForScreenUseCase> {
  /**
   * The declared type BelroLixRepository2, not the field name, decides what this provider
   * supplies.
   */
  private final Provider<BelroLixRepository2> leagueTypesRepositoryProvider;

  public GetFantasySponsorDataForScreenUseCase_Factory(
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider) {
    this.leagueTypesRepositoryProvider = leagueTypesRepositoryProvider;
  }

  @Override
  public GetFantasySponsorDataForScreenUseCase get() {
    return newInstance(leagueTypesRepositoryProvider.get());
  }

  public static GetFantasySponsorDataForScreenUseCase_Factory create(
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider) {
    return new GetFantasySponsorDataForScreenUseCase_Factory(leagueTypesRepositoryProvider);
  }

  /**
   * This method is static and needs no provider, for code that already holds the repository.
   */
  public static GetFantasySponsorDataForScreenUseCase newInstance(
      BelroLixRepository2 leagueTypesRepository) {
    return new GetFantasySponsorDataForScreenUseCase(leagueTypesRepository);
  }
}
