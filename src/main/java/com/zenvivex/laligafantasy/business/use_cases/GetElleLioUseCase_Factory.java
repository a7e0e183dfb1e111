package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.renvitec.RenviTecRepository;

import dagger.internal.Factory;

public final class GetElleLioUseCase_Factory implements Factory<GetElleLioUseCase> {
  /**
   * The import picks app.renvitec.RenviTecRepository. A class with the same simple name exists
   * in yj.lineup.data, so the import alone decides which repository is injected.
   */
  private final Provider<RenviTecRepository> tallaLiaIdealRepositoryProvider;

  public GetElleLioUseCase_Factory(
      Provider<RenviTecRepository> tallaLiaIdealRepositoryProvider) {
    this.tallaLiaIdealRepositoryProvider = tallaLiaIdealRepositoryProvider;
  }

  @Override
  public GetElleLioUseCase get() {
    return newInstance(tallaLiaIdealRepositoryProvider.get());
  }

  public static GetElleLioUseCase_Factory create(
      Provider<RenviTecRepository> tallaLiaIdealRepositoryProvider) {
    return new GetElleLioUseCase_Factory(tallaLiaIdealRepositoryProvider);
  }

  /**
   * Direct construction path that skips the provider.
   */
  public static GetElleLioUseCase newInstance(RenviTecRepository tallaLiaIdealRepository) {
    return new GetElleLioUseCase(tallaLiaIdealRepository);
  }
}
