/*
 * Supplies UpdateShouldShowIdealElevenInformationDialogUseCase to Dagger from a UserRepository
 * provider and an InfoModalRepository provider. get() resolves both, user repository first, and
 * passes them to newInstance(). That method calls the constructor, so each call builds a new use
 * case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import javax.inject.Provider;

import app.infomodal.InfoModalRepository;

import dagger.internal.Factory;

public final class UpdateShouldShowIdealElevenInformationDialogUseCase_Factory implements Factory<UpdateShouldShowIdealElevenInformationDialogUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * InfoModalRepository here is imported from app.infomodal, not from the infomodal package the
   * announcement-modal factories use. The two names therefore refer to distinct types.
   */
  private final Provider<InfoModalRepository> infoModalRepositoryProvider;

  public UpdateShouldShowIdealElevenInformationDialogUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> infoModalRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.infoModalRepositoryProvider = infoModalRepositoryProvider;
  }

  public static UpdateShouldShowIdealElevenInformationDialogUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> infoModalRepositoryProvider) {
    return new UpdateShouldShowIdealElevenInformationDialogUseCase_Factory(userRepositoryProvider, infoModalRepositoryProvider);
  }

  public static UpdateShouldShowIdealElevenInformationDialogUseCase newInstance(
      UserRepository userRepository, InfoModalRepository infoModalRepository) {
    return new UpdateShouldShowIdealElevenInformationDialogUseCase(userRepository, infoModalRepository);
  }

  @Override
  public UpdateShouldShowIdealElevenInformationDialogUseCase get() {
    return newInstance(userRepositoryProvider.get(), infoModalRepositoryProvider.get());
  }
}
