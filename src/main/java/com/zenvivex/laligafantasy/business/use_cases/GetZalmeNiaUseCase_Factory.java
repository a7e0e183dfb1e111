/*
 * Supplies GetZalmeNiaUseCase from two providers, PlayerMarketRepository and
 * GetCurrentLeagueIdUseCase, which the constructor or create stores. get() resolves both and
 * forwards them through newInstance to the use case constructor, keeping the same argument order
 * throughout.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Shares GetCurrentLeagueIdUseCase with GetSelnoRoLogUseCase_Factory, but takes
 * PlayerMarketRepository from app.market as its first dependency.
 */
public final class GetZalmeNiaUseCase_Factory implements Factory<GetZalmeNiaUseCase> {
  /**
   * The field is named marketRepositoryProvider and holds the PlayerMarketRepository provider,
   * which is always the first argument passed on.
   */
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  public GetZalmeNiaUseCase_Factory(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
  }

  @Override
  public GetZalmeNiaUseCase get() {
    // Obtains the market repository before the current-league-id use case. Each call builds a
    // separate use case object.
    return newInstance(marketRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get());
  }

  public static GetZalmeNiaUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    return new GetZalmeNiaUseCase_Factory(marketRepositoryProvider, getCurrentLeagueIdUseCaseProvider);
  }

  public static GetZalmeNiaUseCase newInstance(PlayerMarketRepository marketRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase) {
    // Passes both values unchanged into the constructor. Their types differ, so an ordering
    // mistake is a compile error.
    return new GetZalmeNiaUseCase(marketRepository, getCurrentLeagueIdUseCase);
  }
}
