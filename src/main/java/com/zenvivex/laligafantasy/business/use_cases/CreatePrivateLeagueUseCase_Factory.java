/*
 * Supplies CreatePrivateLeagueUseCase objects from three providers: the LeagueRepository2, the
 * store purchase repository and the SetNewCurrentLeagueUseCase. The factory holds these providers
 * unresolved. get() fetches each one in that order and hands them through newInstance to the use
 * case constructor, building a new use case every time.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import app.store.StorePurchaseRepository;

import dagger.internal.Factory;

public final class CreatePrivateLeagueUseCase_Factory
    implements Factory<CreatePrivateLeagueUseCase> {
  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  private final Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider;

  private final Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider;

  /**
   * Assignment only; the providers are neither invoked nor null-checked here.
   */
  public CreatePrivateLeagueUseCase_Factory(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider) {
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.fantasyStorePurchasesHistoricalRepositoryProvider =
        fantasyStorePurchasesHistoricalRepositoryProvider;
    this.setNewCurrentLeagueUseCaseProvider = setNewCurrentLeagueUseCaseProvider;
  }

  public static CreatePrivateLeagueUseCase_Factory create(
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider) {
    return new CreatePrivateLeagueUseCase_Factory(
        fantasyLeaguesRepositoryProvider,
        fantasyStorePurchasesHistoricalRepositoryProvider,
        setNewCurrentLeagueUseCaseProvider);
  }

  /**
   * Builds the use case from objects the caller already holds and bypasses the providers; the
   * order must match the constructor.
   */
  public static CreatePrivateLeagueUseCase newInstance(
      LeagueRepository2 fantasyLeaguesRepository,
      StorePurchaseRepository fantasyStorePurchasesHistoricalRepository,
      SetNewCurrentLeagueUseCase setNewCurrentLeagueUseCase) {
    return new CreatePrivateLeagueUseCase(
        fantasyLeaguesRepository,
        fantasyStorePurchasesHistoricalRepository,
        setNewCurrentLeagueUseCase);
  }

  @Override
  public CreatePrivateLeagueUseCase get() {
    // Resolution runs in argument order, so a failure in the first provider keeps the other two
    // from being resolved.
    return newInstance(
        fantasyLeaguesRepositoryProvider.get(),
        fantasyStorePurchasesHistoricalRepositoryProvider.get(),
        setNewCurrentLeagueUseCaseProvider.get());
  }
}
