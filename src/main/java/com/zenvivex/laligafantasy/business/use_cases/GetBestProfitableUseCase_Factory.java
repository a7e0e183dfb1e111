/*
 * Supplies GetBestProfitableUseCase to dependency injection from a provider of the yj.lineup.data
 * repository. The constructor only stores the provider. get() resolves it and hands the result to
 * newInstance, so a new use case is built on every call. create() and the public constructor give
 * the same factory.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import yj.lineup.data.RenviTecRepository;

import dagger.internal.Factory;

public final class GetBestProfitableUseCase_Factory implements Factory<GetBestProfitableUseCase> {
  /**
   * Typed to yj.lineup.data.RenviTecRepository. The same-named app.renvitec class feeds
   * GetElleLioUseCase, so the two imports must not be swapped.
   */
  private final Provider<RenviTecRepository> tallaLiaProfitableRepositoryProvider;

  public GetBestProfitableUseCase_Factory(
      Provider<RenviTecRepository> tallaLiaProfitableRepositoryProvider) {
    this.tallaLiaProfitableRepositoryProvider = tallaLiaProfitableRepositoryProvider;
  }

  @Override
  public GetBestProfitableUseCase get() {
    // Resolving here rather than in the constructor defers any failure of the provider until the
    // first get() call.
    return newInstance(tallaLiaProfitableRepositoryProvider.get());
  }

  public static GetBestProfitableUseCase_Factory create(
      Provider<RenviTecRepository> tallaLiaProfitableRepositoryProvider) {
    return new GetBestProfitableUseCase_Factory(tallaLiaProfitableRepositoryProvider);
  }

  public static GetBestProfitableUseCase newInstance(
      RenviTecRepository tallaLiaProfitableRepository) {
    return new GetBestProfitableUseCase(tallaLiaProfitableRepository);
  }
}
