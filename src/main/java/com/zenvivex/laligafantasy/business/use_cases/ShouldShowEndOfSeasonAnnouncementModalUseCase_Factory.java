/*
 * Supplies ShouldShowEndOfSeasonAnnouncementModalUseCase to Dagger, wired to three dependencies:
 * GetAppConfigValueIfEnabledUseCase, UserRepository and InfoModalRepository. The constructor,
 * wrapped by create(), only stores the three providers. Each get() call resolves every provider
 * once, in that order, and passes the results to newInstance(), which invokes the constructor. The
 * factory keeps no instance of its own, so each get() builds a new use case; whether the
 * repositories are shared depends on how their providers are scoped.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import infomodal.InfoModalRepository;

import dagger.internal.Factory;

public final class ShouldShowEndOfSeasonAnnouncementModalUseCase_Factory implements Factory<ShouldShowEndOfSeasonAnnouncementModalUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Typed as InfoModalRepository from the infomodal package, which is the same import the other
   * announcement-modal factories use.
   */
  private final Provider<InfoModalRepository> shownInfoModalsRepositoryProvider;

  public ShouldShowEndOfSeasonAnnouncementModalUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shownInfoModalsRepositoryProvider = shownInfoModalsRepositoryProvider;
  }

  public static ShouldShowEndOfSeasonAnnouncementModalUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    return new ShouldShowEndOfSeasonAnnouncementModalUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider, userRepositoryProvider, shownInfoModalsRepositoryProvider);
  }

  /**
   * Builds the use case directly from already-resolved dependencies and bypasses the providers.
   * get() routes through here, so both paths share one constructor call.
   */
  public static ShouldShowEndOfSeasonAnnouncementModalUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      UserRepository userRepository, InfoModalRepository shownInfoModalsRepository) {
    return new ShouldShowEndOfSeasonAnnouncementModalUseCase(getAppConfigValueIfEnabledUseCase, userRepository, shownInfoModalsRepository);
  }

  @Override
  public ShouldShowEndOfSeasonAnnouncementModalUseCase get() {
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get(), userRepositoryProvider.get(), shownInfoModalsRepositoryProvider.get());
  }
}
