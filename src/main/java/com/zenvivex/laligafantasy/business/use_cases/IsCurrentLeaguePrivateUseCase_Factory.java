/*
 * Supplies IsCurrentLeaguePrivateUseCase, whose one dependency is GetCurrentLeagueUseCase. The
 * factory stores that provider, resolves it on each get and builds the use case through
 * newInstance. It has the same shape and dependency as IsLeagueAdminUserUseCase_Factory.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsCurrentLeaguePrivateUseCase_Factory implements Factory<IsCurrentLeaguePrivateUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public IsCurrentLeaguePrivateUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  @Override
  public IsCurrentLeaguePrivateUseCase get() {
    // Each call asks the provider again; the factory keeps no reference to earlier results.
    return newInstance(getCurrentLeagueUseCaseProvider.get());
  }

  public static IsCurrentLeaguePrivateUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    return new IsCurrentLeaguePrivateUseCase_Factory(getCurrentLeagueUseCaseProvider);
  }

  public static IsCurrentLeaguePrivateUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase) {
    return new IsCurrentLeaguePrivateUseCase(getCurrentLeagueUseCase);
  }
}
