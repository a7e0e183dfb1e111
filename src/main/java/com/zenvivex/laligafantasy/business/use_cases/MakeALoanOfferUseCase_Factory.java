/*
 * Supplies MakeALoanOfferUseCase objects to Dagger from four stored Providers: a
 * LoanOfferRepository, PlayersUtils, MarketOperationsUtils and GetCurrentLeagueIdUseCase. Each
 * get() asks every provider for a value and passes them through newInstance to the constructor,
 * building a new use case per call. Here PlayersUtils precedes MarketOperationsUtils, the reverse
 * of the buy-offer factory, and the order must stay aligned with this constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import loanoffer.LoanOfferRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MakeALoanOfferUseCase_Factory implements Factory<MakeALoanOfferUseCase> {
  /**
   * LoanOfferRepository comes from the loanoffer package rather than the player market repository
   * used by the buy and bid factories.
   */
  private final Provider<LoanOfferRepository> loansRepositoryProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  /**
   * The current league is supplied as GetCurrentLeagueIdUseCase, a separate type from
   * GetCurrentLeagueUseCase.
   */
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  public MakeALoanOfferUseCase_Factory(Provider<LoanOfferRepository> loansRepositoryProvider,
      Provider<PlayersUtils> playersUtilsProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.playersUtilsProvider = playersUtilsProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
  }

  @Override
  public MakeALoanOfferUseCase get() {
    // The arguments are evaluated left to right, so PlayersUtils is requested before
    // MarketOperationsUtils on each call.
    return newInstance(loansRepositoryProvider.get(), playersUtilsProvider.get(), marketOperationsUtilsProvider.get(), getCurrentLeagueIdUseCaseProvider.get());
  }

  public static MakeALoanOfferUseCase_Factory create(
      Provider<LoanOfferRepository> loansRepositoryProvider,
      Provider<PlayersUtils> playersUtilsProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    return new MakeALoanOfferUseCase_Factory(loansRepositoryProvider, playersUtilsProvider, marketOperationsUtilsProvider, getCurrentLeagueIdUseCaseProvider);
  }

  /**
   * The gcliuc argument receives the GetCurrentLeagueIdUseCase; the parameter types are distinct,
   * so swapping any two fails to compile.
   */
  public static MakeALoanOfferUseCase newInstance(LoanOfferRepository loansRepository,
      PlayersUtils playersUtils, MarketOperationsUtils marketOperationsUtils,
      GetCurrentLeagueIdUseCase gcliuc) {
    return new MakeALoanOfferUseCase(loansRepository, playersUtils, marketOperationsUtils, gcliuc);
  }
}
