/*
 * Supplies ShouldShowGeneralAnnouncementsModalUseCase to Dagger from providers of
 * GetAppConfigValueIfEnabledUseCase, UserRepository and InfoModalRepository. The factory's only
 * state is these three final providers, set once by the constructor that create() delegates to. On
 * each get() the providers are resolved in declaration order and passed to newInstance(), which
 * invokes the constructor. A new use case therefore comes back on every get() call.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import infomodal.InfoModalRepository;

import dagger.internal.Factory;

public final class ShouldShowGeneralAnnouncementsModalUseCase_Factory implements Factory<ShouldShowGeneralAnnouncementsModalUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InfoModalRepository> shownInfoModalsRepositoryProvider;

  public ShouldShowGeneralAnnouncementsModalUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shownInfoModalsRepositoryProvider = shownInfoModalsRepositoryProvider;
  }

  public static ShouldShowGeneralAnnouncementsModalUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    return new ShouldShowGeneralAnnouncementsModalUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider, userRepositoryProvider, shownInfoModalsRepositoryProvider);
  }

  /**
   * Creates the use case from resolved dependencies without going through any provider. The three
   * arguments are forwarded positionally to the constructor.
   */
  public static ShouldShowGeneralAnnouncementsModalUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      UserRepository userRepository, InfoModalRepository shownInfoModalsRepository) {
    return new ShouldShowGeneralAnnouncementsModalUseCase(getAppConfigValueIfEnabledUseCase, userRepository, shownInfoModalsRepository);
  }

  @Override
  public ShouldShowGeneralAnnouncementsModalUseCase get() {
    // Resolves all three providers per call; if a provider is unscoped, it may hand back a new
    // repository each time.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get(), userRepositoryProvider.get(), shownInfoModalsRepositoryProvider.get());
  }
}
