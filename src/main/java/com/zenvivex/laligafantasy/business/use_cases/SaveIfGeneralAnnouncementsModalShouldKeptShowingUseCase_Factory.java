/*
 * Builds SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase objects from three providers:
 * GetAppConfigValueIfEnabledUseCase, UserRepository and InfoModalRepository. Each get call
 * resolves every provider and hands the values, in that order, to newInstance, which invokes the
 * use case constructor. The factory keeps only the provider references, so each result is a new
 * use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import infomodal.InfoModalRepository;

import dagger.internal.Factory;

public final class SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase_Factory
    implements Factory<SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InfoModalRepository> shownInfoModalsRepositoryProvider;

  /**
   * Stores the providers as received; no provider is invoked until get, so a null or failing
   * provider is not noticed here.
   */
  public SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shownInfoModalsRepositoryProvider = shownInfoModalsRepositoryProvider;
  }

  public static SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    return new SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider, userRepositoryProvider, shownInfoModalsRepositoryProvider);
  }

  /**
   * Creates the use case straight from concrete dependencies. Since the three parameter types are
   * distinct, a swap between them is rejected at compile time.
   */
  public static SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      UserRepository userRepository, InfoModalRepository shownInfoModalsRepository) {
    return new SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase(getAppConfigValueIfEnabledUseCase, userRepository, shownInfoModalsRepository);
  }

  @Override
  public SaveIfGeneralAnnouncementsModalShouldKeptShowingUseCase get() {
    // Left-to-right argument evaluation fixes the order of provider calls; if any provider throws,
    // the use case is never constructed.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get(), userRepositoryProvider.get(), shownInfoModalsRepositoryProvider.get());
  }
}
