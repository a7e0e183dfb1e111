/*
 * Supplies CancelALoanOfferUseCase objects from four providers: the current league use case, the
 * loan offer repository, the market operations helper and the players helper. Unlike the buy offer
 * factory, the current league use case comes first here. get() resolves each provider in that
 * order and passes the results through newInstance to the use case constructor. No instance is
 * cached, so each get() produces a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import loanoffer.LoanOfferRepository;

import dagger.internal.Factory;

public final class CancelALoanOfferUseCase_Factory implements Factory<CancelALoanOfferUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<LoanOfferRepository> loansRepositoryProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  /**
   * Fields are assigned as given; the providers stay unresolved until get().
   */
  public CancelALoanOfferUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<LoanOfferRepository> loansRepositoryProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.playersUtilsProvider = playersUtilsProvider;
  }

  public static CancelALoanOfferUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<LoanOfferRepository> loansRepositoryProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    return new CancelALoanOfferUseCase_Factory(
        getCurrentLeagueUseCaseProvider,
        loansRepositoryProvider,
        marketOperationsUtilsProvider,
        playersUtilsProvider);
  }

  /**
   * The parameter order is current league use case, loan repository, market helper, then players
   * helper, and it must match the use case constructor.
   */
  public static CancelALoanOfferUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      LoanOfferRepository loansRepository,
      MarketOperationsUtils marketOperationsUtils,
      PlayersUtils playersUtils) {
    return new CancelALoanOfferUseCase(
        getCurrentLeagueUseCase,
        loansRepository,
        marketOperationsUtils,
        playersUtils);
  }

  @Override
  public CancelALoanOfferUseCase get() {
    // If any provider throws, the providers after it are not resolved and no use case is built.
    return newInstance(
        getCurrentLeagueUseCaseProvider.get(),
        loansRepositoryProvider.get(),
        marketOperationsUtilsProvider.get(),
        playersUtilsProvider.get());
  }
}
