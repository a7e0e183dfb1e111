/*
 * Builds GetPlayerTeamByIdUseCase with a GetMyTeamUseCase, either resolved through its provider
 * each time get() is called or passed straight in through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetPlayerTeamByIdUseCase_Factory implements Factory<GetPlayerTeamByIdUseCase> {
  private final Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider;

  public GetPlayerTeamByIdUseCase_Factory(Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider) {
    this.getMyTeamUseCaseProvider = getMyTeamUseCaseProvider;
  }

  @Override
  public GetPlayerTeamByIdUseCase get() {
    // Nothing is cached: a second get() queries the provider again and constructs another use
    // case.
    return newInstance(getMyTeamUseCaseProvider.get());
  }

  public static GetPlayerTeamByIdUseCase_Factory create(
      Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider) {
    return new GetPlayerTeamByIdUseCase_Factory(getMyTeamUseCaseProvider);
  }

  public static GetPlayerTeamByIdUseCase newInstance(GetMyTeamUseCase getMyTeamUseCase) {
    return new GetPlayerTeamByIdUseCase(getMyTeamUseCase);
  }
}
