/*
 * Builds GetMyRemotelySavedLineupUseCase for Dagger from a LineupRepository2 and a
 * GetMyLineupUseCase. This use case sits one layer above GetMyLineupUseCase and receives the same
 * repository type both directly and through it. Providers are kept until get(), which resolves
 * them and passes the values to newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import lineup.LineupRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMyRemotelySavedLineupUseCase_Factory implements Factory<GetMyRemotelySavedLineupUseCase> {
  private final Provider<LineupRepository2> myLineupRepositoryProvider;

  private final Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider;

  public GetMyRemotelySavedLineupUseCase_Factory(
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider) {
    this.myLineupRepositoryProvider = myLineupRepositoryProvider;
    this.getMyLineupUseCaseProvider = getMyLineupUseCaseProvider;
  }

  @Override
  public GetMyRemotelySavedLineupUseCase get() {
    // Each call builds a fresh use case. The repository passed here and the one inside the lineup
    // use case are shared only when the repository provider returns one instance.
    return newInstance(myLineupRepositoryProvider.get(), getMyLineupUseCaseProvider.get());
  }

  public static GetMyRemotelySavedLineupUseCase_Factory create(
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider) {
    return new GetMyRemotelySavedLineupUseCase_Factory(myLineupRepositoryProvider, getMyLineupUseCaseProvider);
  }

  public static GetMyRemotelySavedLineupUseCase newInstance(LineupRepository2 myLineupRepository,
      GetMyLineupUseCase getMyLineupUseCase) {
    return new GetMyRemotelySavedLineupUseCase(myLineupRepository, getMyLineupUseCase);
  }
}
