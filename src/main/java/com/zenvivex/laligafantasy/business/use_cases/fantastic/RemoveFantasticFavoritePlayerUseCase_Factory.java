/*
 * Builds RemoveFantasticFavoritePlayerUseCase from a CyvaVanRepository and a current-league use
 * case, each held as a provider and resolved anew on every get(), then passed through newInstance
 * to the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import fantasy.data.CyvaVanRepository;

import dagger.internal.Factory;

public final class RemoveFantasticFavoritePlayerUseCase_Factory implements Factory<RemoveFantasticFavoritePlayerUseCase> {
  /**
   * Injected by its type, CyvaVanRepository; the field name has no effect on which binding Dagger
   * supplies.
   */
  private final Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public RemoveFantasticFavoritePlayerUseCase_Factory(
      Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.fantasticCyvaVanRepositoryProvider = fantasticCyvaVanRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  @Override
  public RemoveFantasticFavoritePlayerUseCase get() {
    // The repository provider is queried before the current-league one; each call returns a new
    // use case object.
    return newInstance(fantasticCyvaVanRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get());
  }

  public static RemoveFantasticFavoritePlayerUseCase_Factory create(
      Provider<CyvaVanRepository> fantasticCyvaVanRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    return new RemoveFantasticFavoritePlayerUseCase_Factory(fantasticCyvaVanRepositoryProvider, getCurrentLeagueUseCaseProvider);
  }

  /**
   * Argument order here must match the use case constructor, repository first.
   */
  public static RemoveFantasticFavoritePlayerUseCase newInstance(
      CyvaVanRepository fantasticCyvaVanRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase) {
    return new RemoveFantasticFavoritePlayerUseCase(fantasticCyvaVanRepository, getCurrentLeagueUseCase);
  }
}
