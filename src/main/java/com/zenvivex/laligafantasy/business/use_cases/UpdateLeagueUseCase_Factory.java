/*
 * Supplies UpdateLeagueUseCase to Dagger from four providers: GetCurrentLeagueUseCase,
 * LeagueRepository2, ArePremiumLeagueConfigsChangesEnabledUseCase and
 * RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase. The factory holds only these
 * providers, stored once by the constructor that create() delegates to. get() resolves all four in
 * that order and passes them to newInstance(), which runs the constructor. Nothing is cached, so
 * each get() call yields a new UpdateLeagueUseCase. Three of its four dependencies are use cases
 * rather than repositories.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase;

import app.league2.LeagueRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateLeagueUseCase_Factory implements Factory<UpdateLeagueUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider;

  /**
   * ArePremiumLeagueConfigsChangesEnabledUseCase is used without an import, so it lives in this
   * factory's own package.
   */
  private final Provider<ArePremiumLeagueConfigsChangesEnabledUseCase> arePremiumLeagueConfigsChangesEnabledUseCaseProvider;

  private final Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider;

  public UpdateLeagueUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<ArePremiumLeagueConfigsChangesEnabledUseCase> arePremiumLeagueConfigsChangesEnabledUseCaseProvider,
      Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.fantasyLeaguesRepositoryProvider = fantasyLeaguesRepositoryProvider;
    this.arePremiumLeagueConfigsChangesEnabledUseCaseProvider = arePremiumLeagueConfigsChangesEnabledUseCaseProvider;
    this.refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider = refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider;
  }

  public static UpdateLeagueUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<LeagueRepository2> fantasyLeaguesRepositoryProvider,
      Provider<ArePremiumLeagueConfigsChangesEnabledUseCase> arePremiumLeagueConfigsChangesEnabledUseCaseProvider,
      Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider) {
    return new UpdateLeagueUseCase_Factory(getCurrentLeagueUseCaseProvider, fantasyLeaguesRepositoryProvider, arePremiumLeagueConfigsChangesEnabledUseCaseProvider, refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider);
  }

  /**
   * Positional construction: the four arguments must stay in the order of the UpdateLeagueUseCase
   * constructor parameters. get() mirrors that order when it calls this method.
   */
  public static UpdateLeagueUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase, LeagueRepository2 fantasyLeaguesRepository,
      ArePremiumLeagueConfigsChangesEnabledUseCase arePremiumLeagueConfigsChangesEnabledUseCase,
      RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase) {
    return new UpdateLeagueUseCase(getCurrentLeagueUseCase, fantasyLeaguesRepository, arePremiumLeagueConfigsChangesEnabledUseCase, refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase);
  }

  @Override
  public UpdateLeagueUseCase get() {
    // All four providers are queried on every call. A dependency's lifetime is decided by its
    // binding's scope, not by this factory.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), fantasyLeaguesRepositoryProvider.get(), arePremiumLeagueConfigsChangesEnabledUseCaseProvider.get(), refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider.get());
  }
}
