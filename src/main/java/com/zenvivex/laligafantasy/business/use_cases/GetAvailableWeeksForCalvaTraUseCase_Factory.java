/*
 * Makes GetAvailableWeeksForCalvaTraUseCase objects from a WeekRepository and a
 * GetActiveWeeksUseCase. Both are looked up through providers when get() runs and passed to
 * newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import weeks.WeekRepository;

import dagger.internal.Factory;

public final class GetAvailableWeeksForCalvaTraUseCase_Factory implements Factory<GetAvailableWeeksForCalvaTraUseCase> {
  private final Provider<WeekRepository> weekRepositoryProvider;

  /**
   * Links this use case to GetActiveWeeksUseCase, whose own factory in this package builds it from
   * a GetAppConfigValueIfEnabledUseCase.
   */
  private final Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider;

  public GetAvailableWeeksForCalvaTraUseCase_Factory(
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider) {
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.getActiveWeeksUseCaseProvider = getActiveWeeksUseCaseProvider;
  }

  @Override
  public GetAvailableWeeksForCalvaTraUseCase get() {
    // The week repository is requested before the active-weeks use case.
    return newInstance(weekRepositoryProvider.get(), getActiveWeeksUseCaseProvider.get());
  }

  public static GetAvailableWeeksForCalvaTraUseCase_Factory create(
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider) {
    return new GetAvailableWeeksForCalvaTraUseCase_Factory(weekRepositoryProvider, getActiveWeeksUseCaseProvider);
  }

  /**
   * Takes the two dependencies directly, bypassing the providers.
   */
  public static GetAvailableWeeksForCalvaTraUseCase newInstance(
      WeekRepository weekRepository, GetActiveWeeksUseCase getActiveWeeksUseCase) {
    return new GetAvailableWeeksForCalvaTraUseCase(weekRepository, getActiveWeeksUseCase);
  }
}
