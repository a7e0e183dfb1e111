/*
 * Supplies UpdateMyLineupLocallyUseCase to Dagger with one dependency, a LineupRepository2. get()
 * pulls the repository from the stored provider and passes it to newInstance(). Each call builds a
 * new use case around whatever repository the provider returns.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import lineup.LineupRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateMyLineupLocallyUseCase_Factory implements Factory<UpdateMyLineupLocallyUseCase> {
  private final Provider<LineupRepository2> myLineupRepositoryProvider;

  public UpdateMyLineupLocallyUseCase_Factory(
      Provider<LineupRepository2> myLineupRepositoryProvider) {
    this.myLineupRepositoryProvider = myLineupRepositoryProvider;
  }

  public static UpdateMyLineupLocallyUseCase_Factory create(
      Provider<LineupRepository2> myLineupRepositoryProvider) {
    return new UpdateMyLineupLocallyUseCase_Factory(myLineupRepositoryProvider);
  }

  /**
   * Builds directly from a resolved repository, without any provider.
   */
  public static UpdateMyLineupLocallyUseCase newInstance(LineupRepository2 myLineupRepository) {
    return new UpdateMyLineupLocallyUseCase(myLineupRepository);
  }

  @Override
  public UpdateMyLineupLocallyUseCase get() {
    return newInstance(myLineupRepositoryProvider.get());
  }
}
