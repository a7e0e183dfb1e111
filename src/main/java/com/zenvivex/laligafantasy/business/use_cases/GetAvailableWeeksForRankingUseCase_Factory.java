/*
 * Supplies GetAvailableWeeksForRankingUseCase instances. The dependencies and their order match
 * the CalvaTra weeks factory: a WeekRepository first, a GetActiveWeeksUseCase second.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import weeks.WeekRepository;

import dagger.internal.Factory;

public final class GetAvailableWeeksForRankingUseCase_Factory implements Factory<GetAvailableWeeksForRankingUseCase> {
  private final Provider<WeekRepository> weekRepositoryProvider;

  /**
   * Each get() asks this provider again, so whether the same active-weeks use case comes back
   * depends on how the provider is bound.
   */
  private final Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider;

  public GetAvailableWeeksForRankingUseCase_Factory(
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider) {
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.getActiveWeeksUseCaseProvider = getActiveWeeksUseCaseProvider;
  }

  @Override
  public GetAvailableWeeksForRankingUseCase get() {
    // Both providers are called on each build, and nothing is cached between builds.
    return newInstance(weekRepositoryProvider.get(), getActiveWeeksUseCaseProvider.get());
  }

  public static GetAvailableWeeksForRankingUseCase_Factory create(
      Provider<WeekRepository> weekRepositoryProvider,
      Provider<GetActiveWeeksUseCase> getActiveWeeksUseCaseProvider) {
    return new GetAvailableWeeksForRankingUseCase_Factory(weekRepositoryProvider, getActiveWeeksUseCaseProvider);
  }

  /**
   * Same parameters as the other weeks factories' newInstance(), differing only in the use case
   * type it returns.
   */
  public static GetAvailableWeeksForRankingUseCase newInstance(WeekRepository weekRepository,
      GetActiveWeeksUseCase getActiveWeeksUseCase) {
    return new GetAvailableWeeksForRankingUseCase(weekRepository, getActiveWeeksUseCase);
  }
}
