/*
 * Creates UserInteractionsUseCase for Dagger from a UserInteractionRepository and a
 * GetCurrentLeagueUseCase, each taken from its own provider. get resolves the repository first and
 * the current-league use case second. newInstance then passes both to the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import app.interactions.UserInteractionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserInteractionsUseCase_Factory implements Factory<UserInteractionsUseCase> {
  private final Provider<UserInteractionRepository> userInteractionsRepositoryProvider;

  /**
   * This dependency is a use case rather than a repository, taken from the current_league package.
   * Any cost or failure in building it happens inside get, after the repository has been resolved.
   */
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  public UserInteractionsUseCase_Factory(
      Provider<UserInteractionRepository> userInteractionsRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    this.userInteractionsRepositoryProvider = userInteractionsRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
  }

  @Override
  public UserInteractionsUseCase get() {
    return newInstance(userInteractionsRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get());
  }

  public static UserInteractionsUseCase_Factory create(
      Provider<UserInteractionRepository> userInteractionsRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider) {
    return new UserInteractionsUseCase_Factory(userInteractionsRepositoryProvider, getCurrentLeagueUseCaseProvider);
  }

  /**
   * Bypasses both providers. The repository must come first and the current-league use case
   * second, matching the constructor.
   */
  public static UserInteractionsUseCase newInstance(
      UserInteractionRepository userInteractionsRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase) {
    return new UserInteractionsUseCase(userInteractionsRepository, getCurrentLeagueUseCase);
  }
}
