/*
 * Builds UpgradeLeagueToPremiumUseCase for Dagger from four providers. Two are current-league use
 * cases: one reads the current league id and one sets a new current league. The other two are a
 * league repository and a store purchase repository. get resolves the four in that order and
 * passes the results through newInstance to the use case constructor, giving a new use case on
 * every call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase;

import app.league2.LeagueRepository2;
import app.store.StorePurchaseRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpgradeLeagueToPremiumUseCase_Factory implements Factory<UpgradeLeagueToPremiumUseCase> {
  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  private final Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider;

  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  /**
   * The field name and its type, StorePurchaseRepository, do not match. It is wired as the fourth
   * argument everywhere.
   */
  private final Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider;

  /**
   * Only keeps the four providers. None of them runs until get is called.
   */
  public UpgradeLeagueToPremiumUseCase_Factory(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    this.setNewCurrentLeagueUseCaseProvider = setNewCurrentLeagueUseCaseProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.fantasyStorePurchasesHistoricalRepositoryProvider = fantasyStorePurchasesHistoricalRepositoryProvider;
  }

  @Override
  public UpgradeLeagueToPremiumUseCase get() {
    // The providers run left to right. If resolving the current-league id use case fails, the
    // other three are never called and nothing is constructed.
    return newInstance(getCurrentLeagueIdUseCaseProvider.get(), setNewCurrentLeagueUseCaseProvider.get(), fantasyLeaguesRepositoryProvider.get(), fantasyStorePurchasesHistoricalRepositoryProvider.get());
  }

  public static UpgradeLeagueToPremiumUseCase_Factory create(
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
      Provider<SetNewCurrentLeagueUseCase> setNewCurrentLeagueUseCaseProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<StorePurchaseRepository> fantasyStorePurchasesHistoricalRepositoryProvider) {
    return new UpgradeLeagueToPremiumUseCase_Factory(getCurrentLeagueIdUseCaseProvider, setNewCurrentLeagueUseCaseProvider, fantasyLeaguesRepositoryProvider, fantasyStorePurchasesHistoricalRepositoryProvider);
  }

  /**
   * Bypasses the providers. The getter and setter use cases come before the two repositories,
   * matching the constructor's parameter order.
   */
  public static UpgradeLeagueToPremiumUseCase newInstance(
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
      SetNewCurrentLeagueUseCase setNewCurrentLeagueUseCase,
      LeagueRepository2 fantasyLeaguesRepository,
      StorePurchaseRepository fantasyStorePurchasesHistoricalRepository) {
    return new UpgradeLeagueToPremiumUseCase(getCurrentLeagueIdUseCase, setNewCurrentLeagueUseCase, fantasyLeaguesRepository, fantasyStorePurchasesHistoricalRepository);
  }
}
