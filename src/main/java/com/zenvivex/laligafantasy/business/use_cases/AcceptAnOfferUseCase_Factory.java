/*
 * Supplies AcceptAnOfferUseCase objects by holding one provider per constructor dependency and
 * resolving them only when get() runs. The market repository, the current league id use case, the
 * market operations helper and the loan offer repository flow from the four providers through
 * get() into newInstance. newInstance passes them to the use case constructor in that order. No
 * instance is kept, so each get() call builds a fresh use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;

import javax.inject.Provider;

import loanoffer.LoanOfferRepository;

import dagger.internal.Factory;

public final class AcceptAnOfferUseCase_Factory implements Factory<AcceptAnOfferUseCase> {
  /**
   * The providers are stored, not resolved, so nothing is fetched until get() is called.
   */
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  private final Provider<LoanOfferRepository> loansRepositoryProvider;

  public AcceptAnOfferUseCase_Factory(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<LoanOfferRepository> loansRepositoryProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
  }

  public static AcceptAnOfferUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<LoanOfferRepository> loansRepositoryProvider) {
    return new AcceptAnOfferUseCase_Factory(
        marketRepositoryProvider,
        getCurrentLeagueIdUseCaseProvider,
        marketOperationsUtilsProvider,
        loansRepositoryProvider);
  }

  /**
   * Builds the use case directly from objects that are already resolved and skips the providers;
   * the argument order must match the use case constructor.
   */
  public static AcceptAnOfferUseCase newInstance(
      PlayerMarketRepository marketRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      MarketOperationsUtils marketOperationsUtils,
      LoanOfferRepository loansRepository) {
    return new AcceptAnOfferUseCase(
        marketRepository,
        getCurrentLeagueIdUseCase,
        marketOperationsUtils,
        loansRepository);
  }

  @Override
  public AcceptAnOfferUseCase get() {
    // Each call resolves all four providers in field order; a null provider here would throw
    // NullPointerException.
    return newInstance(
        marketRepositoryProvider.get(),
        getCurrentLeagueIdUseCaseProvider.get(),
        marketOperationsUtilsProvider.get(),
        loansRepositoryProvider.get());
  }
}
