/*
 * Builds FinalizeAnOngoingLoanUseCase objects from four stored providers: the current-league-id
 * use case, the loan-offer repository, the market-operations utils and the players utils. Each
 * get() reads all four and passes them via newInstance to the use-case constructor, producing a
 * new use case. Here the league-id provider comes first, before the repository, which is not the
 * order the loan-offer editing factory uses. Callers of create and newInstance must follow this
 * file's order.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import loanoffer.LoanOfferRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FinalizeAnOngoingLoanUseCase_Factory implements Factory<FinalizeAnOngoingLoanUseCase> {
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<LoanOfferRepository> loansRepositoryProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  public FinalizeAnOngoingLoanUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<LoanOfferRepository> loansRepositoryProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.playersUtilsProvider = playersUtilsProvider;
  }

  @Override
  public FinalizeAnOngoingLoanUseCase get() {
    // Arguments go in constructor order, with the league-id use case first. The providers are read
    // anew at each call, so no value is cached between calls.
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), loansRepositoryProvider.get(), marketOperationsUtilsProvider.get(), playersUtilsProvider.get());
  }

  public static FinalizeAnOngoingLoanUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<LoanOfferRepository> loansRepositoryProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    return new FinalizeAnOngoingLoanUseCase_Factory(getCurrentLeagueIdUseCaseProvider, loansRepositoryProvider, marketOperationsUtilsProvider, playersUtilsProvider);
  }

  public static FinalizeAnOngoingLoanUseCase newInstance(
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase, LoanOfferRepository loansRepository,
      MarketOperationsUtils marketOperationsUtils, PlayersUtils playersUtils) {
    // Only forwards its arguments; none is checked before the constructor runs.
    return new FinalizeAnOngoingLoanUseCase(getCurrentLeagueIdUseCase, loansRepository, marketOperationsUtils, playersUtils);
  }
}
