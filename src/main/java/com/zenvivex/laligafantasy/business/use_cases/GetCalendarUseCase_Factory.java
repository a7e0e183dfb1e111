/*
 * Creates GetCalendarUseCase objects for dependency injection by resolving a CalendarRepository
 * provider on each get() call and passing the repository to the use case constructor. newInstance
 * takes the repository directly for callers that already hold one.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import calendar.CalendarRepository;

import dagger.internal.Factory;

public final class GetCalendarUseCase_Factory implements Factory<GetCalendarUseCase> {
  private final Provider<CalendarRepository> repositoryProvider;

  public GetCalendarUseCase_Factory(Provider<CalendarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCalendarUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCalendarUseCase_Factory create(
      Provider<CalendarRepository> repositoryProvider) {
    return new GetCalendarUseCase_Factory(repositoryProvider);
  }

  public static GetCalendarUseCase newInstance(CalendarRepository repository) {
    return new GetCalendarUseCase(repository);
  }
}
