/*
 * Supplies LeagueTypesUseCase objects to Dagger. A BelroLixRepository2 Provider and a
 * GetCurrentLeagueUseCase Provider are stored at construction. Each get() draws one value from
 * each, repository first, and newInstance passes them to the constructor, so every call yields a
 * new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import app.belrolix.BelroLixRepository2;

import dagger.internal.Factory;

public final class LeagueTypesUseCase_Factory implements Factory<LeagueTypesUseCase> {
  /**
   * The field is named for league types, but the injected type is BelroLixRepository2, and the
   * type decides the binding.
   */
  private final Provider<BelroLixRepository2> leagueTypesRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public LeagueTypesUseCase_Factory(
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.leagueTypesRepositoryProvider = leagueTypesRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  @Override
  public LeagueTypesUseCase get() {
    // Both providers are queried on every call, in argument order.
    return newInstance(leagueTypesRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get());
  }

  public static LeagueTypesUseCase_Factory create(
      Provider<BelroLixRepository2> leagueTypesRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    return new LeagueTypesUseCase_Factory(leagueTypesRepositoryProvider, getCurrentLeagueUseCaseProvider);
  }

  /**
   * The gcluc parameter receives the GetCurrentLeagueUseCase instance unchanged.
   */
  public static LeagueTypesUseCase newInstance(BelroLixRepository2 leagueTypesRepository,
      GetCurrentLeagueUseCase gcluc) {
    return new LeagueTypesUseCase(leagueTypesRepository, gcluc);
  }
}
