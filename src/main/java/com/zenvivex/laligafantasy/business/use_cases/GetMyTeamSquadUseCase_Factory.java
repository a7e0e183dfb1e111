/*
 * Builds GetMyTeamSquadUseCase for Dagger from four collaborators: the own-team use case, the
 * own-lineup use case, TeamUtils and the premium-feature-state use case. The factory keeps only
 * providers, so creating it has no side effects. The four dependencies are resolved together in
 * get() and passed positionally to newInstance, which calls the use case constructor. Other use
 * cases in this package depend on GetMyTeamSquadUseCase, so a get() on their factories can in turn
 * reach the team and lineup lookups here.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.utils.TeamUtils;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMyTeamSquadUseCase_Factory implements Factory<GetMyTeamSquadUseCase> {
  private final Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider;

  private final Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider;

  private final Provider<TeamUtils> teamUtilsProvider;

  private final Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider;

  public GetMyTeamSquadUseCase_Factory(Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider,
      Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider,
      Provider<TeamUtils> teamUtilsProvider,
      Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider) {
    this.getMyTeamUseCaseProvider = getMyTeamUseCaseProvider;
    this.getMyLineupUseCaseProvider = getMyLineupUseCaseProvider;
    this.teamUtilsProvider = teamUtilsProvider;
    this.getPremiumFeatureStateUseCaseProvider = getPremiumFeatureStateUseCaseProvider;
  }

  @Override
  public GetMyTeamSquadUseCase get() {
    // Resolution order is team, lineup, team utilities, then premium state. A provider that throws
    // stops the call before the use case is constructed.
    return newInstance(getMyTeamUseCaseProvider.get(), getMyLineupUseCaseProvider.get(), teamUtilsProvider.get(), getPremiumFeatureStateUseCaseProvider.get());
  }

  public static GetMyTeamSquadUseCase_Factory create(
      Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider,
      Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider,
      Provider<TeamUtils> teamUtilsProvider,
      Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider) {
    return new GetMyTeamSquadUseCase_Factory(getMyTeamUseCaseProvider, getMyLineupUseCaseProvider, teamUtilsProvider, getPremiumFeatureStateUseCaseProvider);
  }

  public static GetMyTeamSquadUseCase newInstance(GetMyTeamUseCase getMyTeamUseCase,
      GetMyLineupUseCase getMyLineupUseCase, TeamUtils teamUtils,
      GetPremiumFeatureStateUseCase getPremiumFeatureStateUseCase) {
    return new GetMyTeamSquadUseCase(getMyTeamUseCase, getMyLineupUseCase, teamUtils, getPremiumFeatureStateUseCase);
  }
}
