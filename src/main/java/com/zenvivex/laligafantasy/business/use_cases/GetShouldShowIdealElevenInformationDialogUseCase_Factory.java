/*
 * Builds GetShouldShowIdealElevenInformationDialogUseCase for Dagger from three providers: one for
 * user, one for info-modal and one for week repositories. The constructor and create() only store
 * the providers, so nothing is resolved until get(). get() pulls one instance from each provider
 * and hands them to newInstance() in constructor order.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import app.infomodal.InfoModalRepository;

import weeks.WeekRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetShouldShowIdealElevenInformationDialogUseCase_Factory implements Factory<GetShouldShowIdealElevenInformationDialogUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InfoModalRepository> infoModalRepositoryProvider;

  private final Provider<WeekRepository> currentWeekRepositoryProvider;

  public GetShouldShowIdealElevenInformationDialogUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> infoModalRepositoryProvider,
      Provider<WeekRepository> currentWeekRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.infoModalRepositoryProvider = infoModalRepositoryProvider;
    this.currentWeekRepositoryProvider = currentWeekRepositoryProvider;
  }

  @Override
  public GetShouldShowIdealElevenInformationDialogUseCase get() {
    // Each call asks every provider again and constructs a fresh use case with new, so callers
    // never share the result of an earlier get() through this factory.
    return newInstance(userRepositoryProvider.get(), infoModalRepositoryProvider.get(), currentWeekRepositoryProvider.get());
  }

  public static GetShouldShowIdealElevenInformationDialogUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> infoModalRepositoryProvider,
      Provider<WeekRepository> currentWeekRepositoryProvider) {
    return new GetShouldShowIdealElevenInformationDialogUseCase_Factory(userRepositoryProvider, infoModalRepositoryProvider, currentWeekRepositoryProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold the three repositories; the
   * argument order must match the use case constructor.
   */
  public static GetShouldShowIdealElevenInformationDialogUseCase newInstance(
      UserRepository userRepository, InfoModalRepository infoModalRepository,
      WeekRepository currentWeekRepository) {
    return new GetShouldShowIdealElevenInformationDialogUseCase(userRepository, infoModalRepository, currentWeekRepository);
  }
}
