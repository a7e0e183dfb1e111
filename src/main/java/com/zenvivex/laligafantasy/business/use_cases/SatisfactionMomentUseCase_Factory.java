/*
 * Supplies SatisfactionMomentUseCase to dagger from two Providers, one for the repository and one
 * for GetCurrentWeekUseCase. create stores both in a new factory. get reads one value from each
 * Provider per call and hands them to newInstance, which calls the constructor with the arguments
 * in the same order.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.satisfaction.SatisfactionMomentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SatisfactionMomentUseCase_Factory implements Factory<SatisfactionMomentUseCase> {
  private final Provider<SatisfactionMomentRepository> satisfactionMomentRepositoryProvider;

  private final Provider<GetCurrentWeekUseCase> currentWeekUseCaseProvider;

  public SatisfactionMomentUseCase_Factory(
      Provider<SatisfactionMomentRepository> satisfactionMomentRepositoryProvider,
      Provider<GetCurrentWeekUseCase> currentWeekUseCaseProvider) {
    this.satisfactionMomentRepositoryProvider = satisfactionMomentRepositoryProvider;
    this.currentWeekUseCaseProvider = currentWeekUseCaseProvider;
  }

  @Override
  public SatisfactionMomentUseCase get() {
    // Both Providers are queried on every get call, so each call yields a new use case object
    // built from whatever they return.
    return newInstance(satisfactionMomentRepositoryProvider.get(), currentWeekUseCaseProvider.get());
  }

  public static SatisfactionMomentUseCase_Factory create(
      Provider<SatisfactionMomentRepository> satisfactionMomentRepositoryProvider,
      Provider<GetCurrentWeekUseCase> currentWeekUseCaseProvider) {
    return new SatisfactionMomentUseCase_Factory(satisfactionMomentRepositoryProvider, currentWeekUseCaseProvider);
  }

  public static SatisfactionMomentUseCase newInstance(
      SatisfactionMomentRepository satisfactionMomentRepository,
      GetCurrentWeekUseCase currentWeekUseCase) {
    return new SatisfactionMomentUseCase(satisfactionMomentRepository, currentWeekUseCase);
  }
}
