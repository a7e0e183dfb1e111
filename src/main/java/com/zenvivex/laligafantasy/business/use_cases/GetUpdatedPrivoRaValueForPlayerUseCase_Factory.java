/*
 * Wires GetUpdatedPrivoRaValueForPlayerUseCase for Dagger with a PrivoRaRepository and a
 * GetCurrentLeagueIdUseCase, each taken from its own provider. create() and the constructor only
 * keep the providers. get() resolves both in field order and hands them to newInstance(), which
 * calls the use case constructor directly.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.market.buyout.PrivoRaRepository;

public final class GetUpdatedPrivoRaValueForPlayerUseCase_Factory implements Factory<GetUpdatedPrivoRaValueForPlayerUseCase> {
  private final Provider<PrivoRaRepository> privoRaRepositoryProvider;

  private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

  public GetUpdatedPrivoRaValueForPlayerUseCase_Factory(
      Provider<PrivoRaRepository> privoRaRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    this.privoRaRepositoryProvider = privoRaRepositoryProvider;
    this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
  }

  @Override
  public GetUpdatedPrivoRaValueForPlayerUseCase get() {
    // Providers are read left to right, repository first; if either provider throws, no use case
    // is built and the exception reaches the caller.
    return newInstance(privoRaRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get());
  }

  public static GetUpdatedPrivoRaValueForPlayerUseCase_Factory create(
      Provider<PrivoRaRepository> privoRaRepositoryProvider,
      Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
    return new GetUpdatedPrivoRaValueForPlayerUseCase_Factory(privoRaRepositoryProvider, getCurrentLeagueIdUseCaseProvider);
  }

  public static GetUpdatedPrivoRaValueForPlayerUseCase newInstance(
      PrivoRaRepository privoRaRepository,
      GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase) {
    return new GetUpdatedPrivoRaValueForPlayerUseCase(privoRaRepository, getCurrentLeagueIdUseCase);
  }
}
