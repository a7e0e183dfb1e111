/*
 * Supplies IsLeagueAdminUserUseCase from a GetCurrentLeagueUseCase provider. It resolves the
 * provider on each get and constructs the use case through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsLeagueAdminUserUseCase_Factory implements Factory<IsLeagueAdminUserUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public IsLeagueAdminUserUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  @Override
  public IsLeagueAdminUserUseCase get() {
    return newInstance(getCurrentLeagueUseCaseProvider.get());
  }

  public static IsLeagueAdminUserUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    // Static alias of the constructor; it neither validates nor caches the provider.
    return new IsLeagueAdminUserUseCase_Factory(getCurrentLeagueUseCaseProvider);
  }

  public static IsLeagueAdminUserUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase) {
    // Callers that already hold a GetCurrentLeagueUseCase can build the use case here without
    // going through a provider.
    return new IsLeagueAdminUserUseCase(getCurrentLeagueUseCase);
  }
}
