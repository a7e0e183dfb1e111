/*
 * Produces GetNorvaRaDataUseCase from one GetCurrentLeagueUseCase provider. get() resolves it and
 * passes it through newInstance to the use case constructor. create gives a static route to the
 * same factory.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetNorvaRaDataUseCase_Factory implements Factory<GetNorvaRaDataUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public GetNorvaRaDataUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  @Override
  public GetNorvaRaDataUseCase get() {
    // Calls the provider on every get(), so each returned use case is a new object.
    return newInstance(getCurrentLeagueUseCaseProvider.get());
  }

  public static GetNorvaRaDataUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    return new GetNorvaRaDataUseCase_Factory(getCurrentLeagueUseCaseProvider);
  }

  public static GetNorvaRaDataUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase) {
    // Passes the current-league use case straight into the constructor.
    return new GetNorvaRaDataUseCase(getCurrentLeagueUseCase);
  }
}
