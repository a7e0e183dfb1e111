/*
 * Builds ShouldShowCaptainSelectorCTAUseCase objects from five providers: the same four as the
 * factory for SetCaptainSelectorCTAAsShownUseCase, plus a GetMyLineupUseCase provider. get
 * resolves all five in field order and passes them through newInstance to the use case
 * constructor. Nothing is stored between calls, so each get returns a new use case whose
 * dependencies are whatever the providers hand back at that moment.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.lastshown.LastShownRepository;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import weeks.WeekRepository;

public final class ShouldShowCaptainSelectorCTAUseCase_Factory
    implements Factory<ShouldShowCaptainSelectorCTAUseCase> {
  private final Provider<LastShownRepository> captainSelectorCTARepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<WeekRepository> weekRepositoryProvider;

  /**
   * GetMyLineupUseCase has no import because it resolves within this file's own package; it is the
   * fifth and last dependency in every parameter list here.
   */
  private final Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider;

  /**
   * Keeps the five providers as given; none is called or null-checked until get.
   */
  public ShouldShowCaptainSelectorCTAUseCase_Factory(
      Provider<LastShownRepository> captainSelectorCTARepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider) {
    this.captainSelectorCTARepositoryProvider = captainSelectorCTARepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.getMyLineupUseCaseProvider = getMyLineupUseCaseProvider;
  }

  public static ShouldShowCaptainSelectorCTAUseCase_Factory create(
      Provider<LastShownRepository> captainSelectorCTARepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider) {
    return new ShouldShowCaptainSelectorCTAUseCase_Factory(captainSelectorCTARepositoryProvider, userRepositoryProvider, getCurrentLeagueUseCaseProvider, weekRepositoryProvider, getMyLineupUseCaseProvider);
  }

  /**
   * Direct construction path taking the five dependencies in constructor order. Their types all
   * differ, so a misordered call fails to compile rather than wiring the wrong dependency.
   */
  public static ShouldShowCaptainSelectorCTAUseCase newInstance(
      LastShownRepository captainSelectorCTARepository, UserRepository userRepository,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase, WeekRepository weekRepository,
      GetMyLineupUseCase getMyLineupUseCase) {
    return new ShouldShowCaptainSelectorCTAUseCase(captainSelectorCTARepository, userRepository, getCurrentLeagueUseCase, weekRepository, getMyLineupUseCase);
  }

  @Override
  public ShouldShowCaptainSelectorCTAUseCase get() {
    // Arguments are evaluated left to right, so the lineup provider is called last; if any earlier
    // provider throws, it is never reached and no use case is created.
    return newInstance(captainSelectorCTARepositoryProvider.get(), userRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), weekRepositoryProvider.get(), getMyLineupUseCaseProvider.get());
  }
}
