/*
 * Supplies EditALoanOfferUseCase instances. Four providers are kept from construction. get() draws
 * the loan-offer repository, the current-league-id use case, the market-operations utils and the
 * players utils in that order, then forwards them through newInstance to the use-case constructor.
 * Every get() builds a fresh object and nothing is memoized.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import loanoffer.LoanOfferRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.utils.MarketOperationsUtils;
import com.zenvivex.laligafantasy.business.utils.PlayersUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EditALoanOfferUseCase_Factory implements Factory<EditALoanOfferUseCase> {
  private final Provider<LoanOfferRepository> loansRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<MarketOperationsUtils> marketOperationsUtilsProvider;

  private final Provider<PlayersUtils> playersUtilsProvider;

  public EditALoanOfferUseCase_Factory(Provider<LoanOfferRepository> loansRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.marketOperationsUtilsProvider = marketOperationsUtilsProvider;
    this.playersUtilsProvider = playersUtilsProvider;
  }

  @Override
  public EditALoanOfferUseCase get() {
    // Each provider is asked again on every call. Whether these dependencies are shared between
    // use cases therefore depends on how the providers themselves are bound, not on this factory.
    return newInstance(loansRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), marketOperationsUtilsProvider.get(), playersUtilsProvider.get());
  }

  public static EditALoanOfferUseCase_Factory create(
      Provider<LoanOfferRepository> loansRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<MarketOperationsUtils> marketOperationsUtilsProvider,
      Provider<PlayersUtils> playersUtilsProvider) {
    return new EditALoanOfferUseCase_Factory(loansRepositoryProvider, getCurrentLeagueIdUseCaseProvider, marketOperationsUtilsProvider, playersUtilsProvider);
  }

  /**
   * Skips the providers entirely, so callers such as tests can pass concrete objects. It does no
   * checks before calling new.
   */
  public static EditALoanOfferUseCase newInstance(LoanOfferRepository loansRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      MarketOperationsUtils marketOperationsUtils, PlayersUtils playersUtils) {
    return new EditALoanOfferUseCase(loansRepository, getCurrentLeagueIdUseCase, marketOperationsUtils, playersUtils);
  }
}
