/*
 * Builds GetMyFantasticTeamSquadUseCase, whose one dependency is another use case,
 * GetMyFantasticLineupDataUseCase, rather than a repository; get() asks the stored provider for it
 * and wraps it in a new squad use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMyFantasticTeamSquadUseCase_Factory implements Factory<GetMyFantasticTeamSquadUseCase> {
  private final Provider<GetMyFantasticLineupDataUseCase> getMyFantasticLineupDataUseCaseProvider;

  public GetMyFantasticTeamSquadUseCase_Factory(
      Provider<GetMyFantasticLineupDataUseCase> getMyFantasticLineupDataUseCaseProvider) {
    this.getMyFantasticLineupDataUseCaseProvider = getMyFantasticLineupDataUseCaseProvider;
  }

  @Override
  public GetMyFantasticTeamSquadUseCase get() {
    // A fresh squad use case results from every call; if the provider is a
    // GetMyFantasticLineupDataUseCase_Factory, the lineup-data use case it receives is newly built
    // each time as well.
    return newInstance(getMyFantasticLineupDataUseCaseProvider.get());
  }

  public static GetMyFantasticTeamSquadUseCase_Factory create(
      Provider<GetMyFantasticLineupDataUseCase> getMyFantasticLineupDataUseCaseProvider) {
    return new GetMyFantasticTeamSquadUseCase_Factory(getMyFantasticLineupDataUseCaseProvider);
  }

  public static GetMyFantasticTeamSquadUseCase newInstance(
      GetMyFantasticLineupDataUseCase getMyFantasticLineupDataUseCase) {
    return new GetMyFantasticTeamSquadUseCase(getMyFantasticLineupDataUseCase);
  }
}
