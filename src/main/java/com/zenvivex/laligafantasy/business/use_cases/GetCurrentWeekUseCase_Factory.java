/*
 * Produces GetCurrentWeekUseCase for dependency injection from a WeekRepository provider. The
 * constructor only stores the provider, and get() resolves it on every call and passes the
 * repository to newInstance. The factory keeps no use case or repository of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import weeks.WeekRepository;

import dagger.internal.Factory;

public final class GetCurrentWeekUseCase_Factory implements Factory<GetCurrentWeekUseCase> {
  private final Provider<WeekRepository> weekRepositoryProvider;

  public GetCurrentWeekUseCase_Factory(Provider<WeekRepository> weekRepositoryProvider) {
    this.weekRepositoryProvider = weekRepositoryProvider;
  }

  @Override
  public GetCurrentWeekUseCase get() {
    return newInstance(weekRepositoryProvider.get());
  }

  public static GetCurrentWeekUseCase_Factory create(
      Provider<WeekRepository> weekRepositoryProvider) {
    return new GetCurrentWeekUseCase_Factory(weekRepositoryProvider);
  }

  public static GetCurrentWeekUseCase newInstance(WeekRepository weekRepository) {
    return new GetCurrentWeekUseCase(weekRepository);
  }
}
