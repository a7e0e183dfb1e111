/*
 * Produces GetIdealElevenWeekTeamLineupPlayersAmountUseCase from a single GetMyLineupByWeekUseCase
 * provider. get() resolves the provider and passes the result to newInstance, which constructs the
 * use case. create is a static wrapper around the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetIdealElevenWeekTeamLineupPlayersAmountUseCase_Factory implements Factory<GetIdealElevenWeekTeamLineupPlayersAmountUseCase> {
  private final Provider<GetMyLineupByWeekUseCase> getMyLineupByWeekUseCaseProvider;

  public GetIdealElevenWeekTeamLineupPlayersAmountUseCase_Factory(
      Provider<GetMyLineupByWeekUseCase> getMyLineupByWeekUseCaseProvider) {
    this.getMyLineupByWeekUseCaseProvider = getMyLineupByWeekUseCaseProvider;
  }

  @Override
  public GetIdealElevenWeekTeamLineupPlayersAmountUseCase get() {
    // Resolves the provider anew on each call and always returns a newly constructed use case.
    return newInstance(getMyLineupByWeekUseCaseProvider.get());
  }

  public static GetIdealElevenWeekTeamLineupPlayersAmountUseCase_Factory create(
      Provider<GetMyLineupByWeekUseCase> getMyLineupByWeekUseCaseProvider) {
    return new GetIdealElevenWeekTeamLineupPlayersAmountUseCase_Factory(getMyLineupByWeekUseCaseProvider);
  }

  public static GetIdealElevenWeekTeamLineupPlayersAmountUseCase newInstance(
      GetMyLineupByWeekUseCase getMyLineupByWeekUseCase) {
    return new GetIdealElevenWeekTeamLineupPlayersAmountUseCase(getMyLineupByWeekUseCase);
  }
}
