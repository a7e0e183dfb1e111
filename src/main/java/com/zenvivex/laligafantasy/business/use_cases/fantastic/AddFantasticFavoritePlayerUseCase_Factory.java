/*
 * Supplies AddFantasticFavoritePlayerUseCase instances built from two inputs: a CyvaVanRepository
 * and a GetCurrentLeagueUseCase. Both arrive as providers and are stored by the constructor. They
 * are fetched afresh on every get(), and newInstance then passes them to the use case constructor,
 * repository first.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import fantasy.data.CyvaVanRepository;

import dagger.internal.Factory;

public final class AddFantasticFavoritePlayerUseCase_Factory implements Factory<AddFantasticFavoritePlayerUseCase> {
  private final Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider;

  /**
   * A use case is injected into another use case here, so building this factory's product also
   * builds or fetches a GetCurrentLeagueUseCase.
   */
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public AddFantasticFavoritePlayerUseCase_Factory(
      Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.fantasticCyvaVanRepositoryProvider = fantasticCyvaVanRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  public static AddFantasticFavoritePlayerUseCase_Factory create(
      Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    return new AddFantasticFavoritePlayerUseCase_Factory(fantasticCyvaVanRepositoryProvider, getCurrentLeagueUseCaseProvider);
  }

  public static AddFantasticFavoritePlayerUseCase newInstance(
      CyvaVanRepository fantasticCyvaVanRepository, GetCurrentLeagueUseCase gcluc) {
    return new AddFantasticFavoritePlayerUseCase(fantasticCyvaVanRepository, gcluc);
  }

  @Override
  public AddFantasticFavoritePlayerUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is always queried before
    // the current league provider.
    return newInstance(fantasticCyvaVanRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get());
  }
}
