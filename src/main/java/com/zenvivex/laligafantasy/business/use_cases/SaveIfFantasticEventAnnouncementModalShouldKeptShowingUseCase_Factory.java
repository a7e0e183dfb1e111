/*
 * Builds SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase objects from providers of
 * GetAppConfigValueIfEnabledUseCase, UserRepository and InfoModalRepository. The constructor or
 * create captures the providers, and get resolves all three and passes them through newInstance to
 * the use case constructor. Because no result is stored, every get call returns a distinct use
 * case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import infomodal.InfoModalRepository;

import dagger.internal.Factory;

public final class SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase_Factory
    implements Factory<SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InfoModalRepository> shownInfoModalsRepositoryProvider;

  /**
   * Assigns each provider to its final field without calling it; a null provider fails with a
   * NullPointerException only later, inside get.
   */
  public SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shownInfoModalsRepositoryProvider = shownInfoModalsRepositoryProvider;
  }

  public static SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    return new SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider, userRepositoryProvider, shownInfoModalsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies. Argument order
   * must match the use case constructor, and the three distinct types let the compiler catch a
   * misplaced argument.
   */
  public static SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      UserRepository userRepository, InfoModalRepository shownInfoModalsRepository) {
    return new SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase(getAppConfigValueIfEnabledUseCase, userRepository, shownInfoModalsRepository);
  }

  @Override
  public SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase get() {
    // The arguments are evaluated in order, so the config use case provider is called first and
    // the info modal provider last; an exception from an earlier provider prevents the later
    // calls.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get(), userRepositoryProvider.get(), shownInfoModalsRepositoryProvider.get());
  }
}
