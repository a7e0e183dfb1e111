/*
 * Builds SetCaptainSelectorCTAAsShownUseCase objects from four providers: LastShownRepository,
 * UserRepository, GetCurrentLeagueUseCase and WeekRepository. get asks each provider for a value
 * and passes the four, in that order, through newInstance to the use case constructor. Nothing is
 * cached between calls, so every get returns a distinct use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.lastshown.LastShownRepository;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import weeks.WeekRepository;

public final class SetCaptainSelectorCTAAsShownUseCase_Factory
    implements Factory<SetCaptainSelectorCTAAsShownUseCase> {
  /**
   * Its type is LastShownRepository even though the name mentions a captain selector; the use case
   * receives it as its first constructor argument.
   */
  private final Provider<LastShownRepository> captainSelectorCTARepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<WeekRepository> weekRepositoryProvider;

  /**
   * Stores the four providers without calling or null-checking them; a null one fails only when
   * get runs.
   */
  public SetCaptainSelectorCTAAsShownUseCase_Factory(
      Provider<LastShownRepository> captainSelectorCTARepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<WeekRepository> weekRepositoryProvider) {
    this.captainSelectorCTARepositoryProvider = captainSelectorCTARepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
  }

  public static SetCaptainSelectorCTAAsShownUseCase_Factory create(
      Provider<LastShownRepository> captainSelectorCTARepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<WeekRepository> weekRepositoryProvider) {
    return new SetCaptainSelectorCTAAsShownUseCase_Factory(captainSelectorCTARepositoryProvider, userRepositoryProvider, getCurrentLeagueUseCaseProvider, weekRepositoryProvider);
  }

  /**
   * Builds the use case from ready dependencies. All four parameter types are distinct, so the
   * compiler rejects arguments in the wrong order.
   */
  public static SetCaptainSelectorCTAAsShownUseCase newInstance(
      LastShownRepository captainSelectorCTARepository, UserRepository userRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase, WeekRepository weekRepository) {
    return new SetCaptainSelectorCTAAsShownUseCase(captainSelectorCTARepository, userRepository, getCurrentLeagueUseCase, weekRepository);
  }

  @Override
  public SetCaptainSelectorCTAAsShownUseCase get() {
    // The providers are queried left to right in field order; a throw from any of them skips the
    // remaining ones and prevents construction.
    return newInstance(captainSelectorCTARepositoryProvider.get(), userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), weekRepositoryProvider.get());
  }
}
