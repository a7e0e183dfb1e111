/*
 * Supplies RejectAnOfferUseCase objects to a Dagger object graph. It holds four providers, and
 * get() resolves the market repository, the current-league-id use case, the market-operations
 * helper and LoanOfferRepository in that order. It hands them to newInstance(), which calls the
 * use case constructor. The constructor only stores the providers, so nothing is resolved until
 * get() runs.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.market.PlayerMarketRepository;

import loanoffer.LoanOfferRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RejectAnOfferUseCase_Factory implements Factory<RejectAnOfferUseCase> {
  private final Provider<PlayerMarketRepository> marketRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  /**
   * The loan offer repository is the dependency that sets this factory apart from the
   * reject-all-offers one, and it is resolved last.
   */
  private final Provider<LoanOfferRepository> loansRepositoryProvider;

  /**
   * Assigns each provider once without calling or null-checking it. A null provider surfaces only
   * at get().
   */
  public RejectAnOfferUseCase_Factory(Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<LoanOfferRepository> loansRepositoryProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
  }

  @Override
  public RejectAnOfferUseCase get() {
    // Arguments are evaluated left to right, so LoanOfferRepository is fetched after the other
    // three, and each call returns a new RejectAnOfferUseCase.
    return newInstance(marketRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), marketOperationsUtilsProvider.get(), loansRepositoryProvider.get());
  }

  public static RejectAnOfferUseCase_Factory create(
      Provider<PlayerMarketRepository> marketRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<LoanOfferRepository> loansRepositoryProvider) {
    return new RejectAnOfferUseCase_Factory(marketRepositoryProvider, getCurrentLeagueIdUseCaseProvider, marketOperationsUtilsProvider, loansRepositoryProvider);
  }

  /**
   * Builds the use case from values already resolved. The parameter order must stay in step with
   * the RejectAnOfferUseCase constructor and with get().
   */
  public static RejectAnOfferUseCase newInstance(PlayerMarketRepository marketRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      MarketOperationsUtils marketOperationsUtils, LoanOfferRepository loansRepository) {
    return new RejectAnOfferUseCase(marketRepository, getCurrentLeagueIdUseCase, marketOperationsUtils, loansRepository);
  }
}
