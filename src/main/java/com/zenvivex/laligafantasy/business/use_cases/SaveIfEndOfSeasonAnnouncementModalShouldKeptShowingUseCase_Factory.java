/*
 * Builds SaveIfEndOfSeasonAnnouncementModalShouldKeptShowingUseCase objects from three providers:
 * GetAppConfigValueIfEnabledUseCase, UserRepository and InfoModalRepository. get asks each
 * provider for a value and forwards the three, in that order, to newInstance, which calls the use
 * case constructor. A new use case comes back on every call, and the factory holds no other state.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import infomodal.InfoModalRepository;

import dagger.internal.Factory;

public final class SaveIfEndOfSeasonAnnouncementModalShouldKeptShowingUseCase_Factory
    implements Factory<SaveIfEndOfSeasonAnnouncementModalShouldKeptShowingUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InfoModalRepository> shownInfoModalsRepositoryProvider;

  /**
   * Stores the three providers unchecked; a null one fails with a NullPointerException only once
   * get is called.
   */
  public SaveIfEndOfSeasonAnnouncementModalShouldKeptShowingUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shownInfoModalsRepositoryProvider = shownInfoModalsRepositoryProvider;
  }

  public static SaveIfEndOfSeasonAnnouncementModalShouldKeptShowingUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    return new SaveIfEndOfSeasonAnnouncementModalShouldKeptShowingUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider, userRepositoryProvider, shownInfoModalsRepositoryProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand. The parameter types
   * all differ, so an argument in the wrong slot does not compile.
   */
  public static SaveIfEndOfSeasonAnnouncementModalShouldKeptShowingUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      UserRepository userRepository, InfoModalRepository shownInfoModalsRepository) {
    return new SaveIfEndOfSeasonAnnouncementModalShouldKeptShowingUseCase(getAppConfigValueIfEnabledUseCase, userRepository, shownInfoModalsRepository);
  }

  @Override
  public SaveIfEndOfSeasonAnnouncementModalShouldKeptShowingUseCase get() {
    // Providers are queried left to right; if one throws, the rest are skipped and no use case is
    // created.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get(), userRepositoryProvider.get(), shownInfoModalsRepositoryProvider.get());
  }
}
