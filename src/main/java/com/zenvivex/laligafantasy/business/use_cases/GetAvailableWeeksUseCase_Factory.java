/*
 * Builds GetAvailableWeeksUseCase objects from a WeekRepository provider and a
 * GetActiveWeeksUseCase provider. The factory holds only the providers and resolves them on each
 * get() call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import weeks.WeekRepository;

import dagger.internal.Factory;

public final class GetAvailableWeeksUseCase_Factory implements Factory<GetAvailableWeeksUseCase> {
  private final Provider<WeekRepository> weekRepositoryProvider;

  private final Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider;

  /**
   * Stores both providers without calling them. create() reaches the same state through this
   * constructor.
   */
  public GetAvailableWeeksUseCase_Factory(Provider<WeekRepository> weekRepositoryProvider,
      Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider) {
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.getActiveWeeksUseCaseProvider = getActiveWeeksUseCaseProvider;
  }

  @Override
  public GetAvailableWeeksUseCase get() {
    // Left-to-right evaluation requests the repository first. If that provider throws, the
    // active-weeks provider is never asked.
    return newInstance(weekRepositoryProvider.get(), getActiveWeeksUseCaseProvider.get());
  }

  public static GetAvailableWeeksUseCase_Factory create(
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider) {
    return new GetAvailableWeeksUseCase_Factory(weekRepositoryProvider, getActiveWeeksUseCaseProvider);
  }

  /**
   * The only place in this factory that calls the use case constructor. get() routes through it.
   */
  public static GetAvailableWeeksUseCase newInstance(WeekRepository weekRepository,
      GetActiveWeeksUseCase getActiveWeeksUseCase) {
    return new GetAvailableWeeksUseCase(weekRepository, getActiveWeeksUseCase);
  }
}
