/*
 * Builds GetPlayersAbsencesUseCase around a single AbsenceClubRepository, fetched from its
 * provider at get() time rather than when the factory is made.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.absence.AbsenceClubRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetPlayersAbsencesUseCase_Factory implements Factory<GetPlayersAbsencesUseCase> {
  /**
   * Despite its name, this provider yields an AbsenceClubRepository, and that is what the use case
   * constructor receives.
   */
  private final Provider<AbsenceClubRepository> statsPlayersRepositoryProvider;

  public GetPlayersAbsencesUseCase_Factory(
      Provider<AbsenceClubRepository> statsPlayersRepositoryProvider) {
    this.statsPlayersRepositoryProvider = statsPlayersRepositoryProvider;
  }

  @Override
  public GetPlayersAbsencesUseCase get() {
    // A null provider stored by the constructor fails only here, with a NullPointerException.
    return newInstance(statsPlayersRepositoryProvider.get());
  }

  public static GetPlayersAbsencesUseCase_Factory create(
      Provider<AbsenceClubRepository> statsPlayersRepositoryProvider) {
    return new GetPlayersAbsencesUseCase_Factory(statsPlayersRepositoryProvider);
  }

  public static GetPlayersAbsencesUseCase newInstance(
      AbsenceClubRepository statsPlayersRepository) {
    return new GetPlayersAbsencesUseCase(statsPlayersRepository);
  }
}
