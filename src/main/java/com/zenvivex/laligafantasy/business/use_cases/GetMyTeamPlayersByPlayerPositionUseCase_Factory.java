/*
 * Makes GetMyTeamPlayersByPlayerPositionUseCase instances for Dagger from one dependency, the team
 * squad use case, which get() resolves and hands to newInstance on every call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMyTeamPlayersByPlayerPositionUseCase_Factory implements Factory<GetMyTeamPlayersByPlayerPositionUseCase> {
  private final Provider<GetMyTeamSquadUseCase> getMyTeamSquadUseCaseProvider;

  public GetMyTeamPlayersByPlayerPositionUseCase_Factory(
      Provider<GetMyTeamSquadUseCase> getMyTeamSquadUseCaseProvider) {
    this.getMyTeamSquadUseCaseProvider = getMyTeamSquadUseCaseProvider;
  }

  @Override
  public GetMyTeamPlayersByPlayerPositionUseCase get() {
    // No instance is kept between calls, so each get() yields a new use case wrapping whatever
    // squad use case the provider returns.
    return newInstance(getMyTeamSquadUseCaseProvider.get());
  }

  public static GetMyTeamPlayersByPlayerPositionUseCase_Factory create(
      Provider<GetMyTeamSquadUseCase> getMyTeamSquadUseCaseProvider) {
    return new GetMyTeamPlayersByPlayerPositionUseCase_Factory(getMyTeamSquadUseCaseProvider);
  }

  public static GetMyTeamPlayersByPlayerPositionUseCase newInstance(
      GetMyTeamSquadUseCase getMyTeamSquadUseCase) {
    return new GetMyTeamPlayersByPlayerPositionUseCase(getMyTeamSquadUseCase);
  }
}
