/*
 * Supplies UpdateMyLineupRemotelyUseCase to Dagger from three providers: LineupRepository2,
 * GetCurrentLeagueUseCase and RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase. The
 * local-lineup factory takes only the repository; this one also wires in the two current-league
 * use cases. The constructor and create() just store the providers. get() resolves them in that
 * order and hands them to newInstance(), which calls the use case constructor, so each get()
 * builds a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import lineup.LineupRepository2;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateMyLineupRemotelyUseCase_Factory implements Factory<UpdateMyLineupRemotelyUseCase> {
  /**
   * This is the same LineupRepository2 type the local-update factory uses. If it is bound to one
   * scoped instance, local and remote lineup updates work against the same repository object.
   */
  private final Provider<LineupRepository2> myLineupRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider;

  public UpdateMyLineupRemotelyUseCase_Factory(
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider) {
    this.myLineupRepositoryProvider = myLineupRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider = refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider;
  }

  public static UpdateMyLineupRemotelyUseCase_Factory create(
      Provider<LineupRepository2> myLineupRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase> refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider) {
    return new UpdateMyLineupRemotelyUseCase_Factory(myLineupRepositoryProvider, getCurrentLeagueUseCaseProvider, refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider);
  }

  public static UpdateMyLineupRemotelyUseCase newInstance(LineupRepository2 myLineupRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase) {
    // Argument order follows the constructor: repository, then current-league use case, then
    // refresh use case.
    return new UpdateMyLineupRemotelyUseCase(myLineupRepository, getCurrentLeagueUseCase, refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase);
  }

  @Override
  public UpdateMyLineupRemotelyUseCase get() {
    return newInstance(myLineupRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCaseProvider.get());
  }
}
