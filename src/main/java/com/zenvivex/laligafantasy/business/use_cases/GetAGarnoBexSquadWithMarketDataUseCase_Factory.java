/*
 * Wires a GetAGarnoBexSquadWithMarketDataUseCase to its four dependencies through the Dagger
 * Factory contract. The constructor or create() stores the providers, get() resolves them, and
 * newInstance() does the actual construction, so both routes end in the same constructor call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.utils.MarketUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() call builds a new GetAGarnoBexSquadWithMarketDataUseCase. The factory keeps no built
 * use case, only the four providers.
 */
public final class GetAGarnoBexSquadWithMarketDataUseCase_Factory implements Factory<GetAGarnoBexSquadWithMarketDataUseCase> {
  private final Provider<GetGarnoBexUseCase> getGarnoBexUseCaseProvider;

  private final Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider;

  private final Provider<MarketUtils> marketUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetAGarnoBexSquadWithMarketDataUseCase_Factory(
      Provider<GetGarnoBexUseCase> getGarnoBexUseCaseProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider,
      Provider<MarketUtils> marketUtilsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.getGarnoBexUseCaseProvider = getGarnoBexUseCaseProvider;
    this.getServerTimeUseCaseProvider = getServerTimeUseCaseProvider;
    this.marketUtilsProvider = marketUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetAGarnoBexSquadWithMarketDataUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in field order:
    // GetGarnoBexUseCase, server time, MarketUtils, then UserRepository. If one of them throws,
    // the later ones are not called and no use case is built.
    return newInstance(getGarnoBexUseCaseProvider.get(), getServerTimeUseCaseProvider.get(), marketUtilsProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static alternative to the public constructor. It only stores the providers and calls none of
   * them, so nothing is resolved until get() runs.
   */
  public static GetAGarnoBexSquadWithMarketDataUseCase_Factory create(
      Provider<GetGarnoBexUseCase> getGarnoBexUseCaseProvider,
      Provider<GetServerTimeUseCase> getServerTimeUseCaseProvider,
      Provider<MarketUtils> marketUtilsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetAGarnoBexSquadWithMarketDataUseCase_Factory(getGarnoBexUseCaseProvider, getServerTimeUseCaseProvider, marketUtilsProvider, userRepositoryProvider);
  }

  /**
   * Takes ready instances instead of providers, so a caller that already holds all four
   * dependencies can build the use case with no Provider at all. The argument order must match the
   * constructor's.
   */
  public static GetAGarnoBexSquadWithMarketDataUseCase newInstance(
      GetGarnoBexUseCase getGarnoBexUseCase, GetServerTimeUseCase getServerTimeUseCase,
      MarketUtils marketUtils, UserRepository userRepository) {
    return new GetAGarnoBexSquadWithMarketDataUseCase(getGarnoBexUseCase, getServerTimeUseCase, marketUtils, userRepository);
  }
}
