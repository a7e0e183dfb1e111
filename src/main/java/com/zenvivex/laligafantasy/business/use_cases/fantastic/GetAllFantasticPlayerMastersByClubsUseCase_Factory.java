/*
 * Builds GetAllFantasticPlayerMastersByClubsUseCase from a single dependency, another use case.
 * Each get() first pulls a GetAllFantasticPlayerMastersUseCase from the provider, then wraps it in
 * a new instance.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetAllFantasticPlayerMastersByClubsUseCase_Factory implements Factory<GetAllFantasticPlayerMastersByClubsUseCase> {
  private final Provider<GetAllFantasticPlayerMastersUseCase> getAllFantasticPlayerMastersUseCaseProvider;

  public GetAllFantasticPlayerMastersByClubsUseCase_Factory(
      Provider<GetAllFantasticPlayerMastersUseCase> getAllFantasticPlayerMastersUseCaseProvider) {
    this.getAllFantasticPlayerMastersUseCaseProvider = getAllFantasticPlayerMastersUseCaseProvider;
  }

  /**
   * If the provider given here is a GetAllFantasticPlayerMastersUseCase_Factory, this call also
   * builds that use case, with its repository and utils, on every request.
   */
  @Override
  public GetAllFantasticPlayerMastersByClubsUseCase get() {
    return newInstance(getAllFantasticPlayerMastersUseCaseProvider.get());
  }

  public static GetAllFantasticPlayerMastersByClubsUseCase_Factory create(
      Provider<GetAllFantasticPlayerMastersUseCase> getAllFantasticPlayerMastersUseCaseProvider) {
    return new GetAllFantasticPlayerMastersByClubsUseCase_Factory(getAllFantasticPlayerMastersUseCaseProvider);
  }

  public static GetAllFantasticPlayerMastersByClubsUseCase newInstance(
      GetAllFantasticPlayerMastersUseCase getAllFantasticPlayerMastersUseCase) {
    return new GetAllFantasticPlayerMastersByClubsUseCase(getAllFantasticPlayerMastersUseCase);
  }
}
