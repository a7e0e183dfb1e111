/*
 * Assembles GetAPlayerFromAGarnoBexWithMarketDataUseCase objects. Both providers are stored when
 * the factory is built. get() asks each for a value at call time and passes the pair, players
 * utils first, through newInstance to the use-case constructor. Each get() yields a fresh use
 * case, while any reuse of the two dependencies is left to their providers.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates GetAPlayerFromAGarnoBexWithMarketDataUseCase from players utils and the rival-squad use
 * case. No repository is injected directly.
 */
public final class GetAPlayerFromAGarnoBexWithMarketDataUseCase_Factory implements Factory<GetAPlayerFromAGarnoBexWithMarketDataUseCase> {
  private final Provider<PlayersUtils> playersUtilsProvider;

  private final Provider<GetAGarnoBexSquadWithMarketDataUseCase> getAGarnoBexSquadWithMarketDataUseCaseProvider;

  public GetAPlayerFromAGarnoBexWithMarketDataUseCase_Factory(
      Provider<PlayersUtils> playersUtilsProvider,
      Provider<GetAGarnoBexSquadWithMarketDataUseCase> getAGarnoBexSquadWithMarketDataUseCaseProvider) {
    this.playersUtilsProvider = playersUtilsProvider;
    this.getAGarnoBexSquadWithMarketDataUseCaseProvider = getAGarnoBexSquadWithMarketDataUseCaseProvider;
  }

  @Override
  public GetAPlayerFromAGarnoBexWithMarketDataUseCase get() {
    // The providers are resolved here rather than in the constructor, so a null or failing
    // provider is noticed only when a use case is first requested.
    return newInstance(playersUtilsProvider.get(), getAGarnoBexSquadWithMarketDataUseCaseProvider.get());
  }

  public static GetAPlayerFromAGarnoBexWithMarketDataUseCase_Factory create(
      Provider<PlayersUtils> playersUtilsProvider,
      Provider<GetAGarnoBexSquadWithMarketDataUseCase> getAGarnoBexSquadWithMarketDataUseCaseProvider) {
    return new GetAPlayerFromAGarnoBexWithMarketDataUseCase_Factory(playersUtilsProvider, getAGarnoBexSquadWithMarketDataUseCaseProvider);
  }

  public static GetAPlayerFromAGarnoBexWithMarketDataUseCase newInstance(
      PlayersUtils playersUtils,
      GetAGarnoBexSquadWithMarketDataUseCase getAGarnoBexSquadWithMarketDataUseCase) {
    return new GetAPlayerFromAGarnoBexWithMarketDataUseCase(playersUtils, getAGarnoBexSquadWithMarketDataUseCase);
  }
}
