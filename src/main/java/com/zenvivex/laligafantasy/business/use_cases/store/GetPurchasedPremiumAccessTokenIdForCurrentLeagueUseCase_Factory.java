/*
 * Builds GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase instances for Dagger's graph from
 * two providers, one for GetCurrentLeagueIdUseCase and one for StorePurchaseRepository. The
 * constructor only stores the providers, and nothing is resolved until get() runs. At that point
 * get() pulls one object from each provider and passes them through newInstance to the use case
 * constructor. The static create method wraps providers in a new factory, while newInstance skips
 * providers and builds the use case from objects already in hand.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import javax.inject.Provider;

import app.store.StorePurchaseRepository;

import dagger.internal.Factory;

public final class GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase_Factory implements Factory<GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase> {
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider;

  public GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.fantasyStorePurchasesHistoricalRepositoryProvider = fantasyStorePurchasesHistoricalRepositoryProvider;
  }

  @Override
  public GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase get() {
    // Java evaluates arguments left to right, so the current-league use case is fetched before the
    // purchase repository. Each call yields a fresh use case, since nothing here keeps the one it
    // built.
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), fantasyStorePurchasesHistoricalRepositoryProvider.get());
  }

  public static GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    return new GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase_Factory(getCurrentLeagueIdUseCaseProvider, fantasyStorePurchasesHistoricalRepositoryProvider);
  }

  public static GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase newInstance(
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      StorePurchaseRepository fantasyStorePurchasesHistoricalRepository) {
    return new GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase(getCurrentLeagueIdUseCase, fantasyStorePurchasesHistoricalRepository);
  }
}
