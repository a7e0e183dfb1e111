/*
 * Supplies ShouldShowFantasticEventAnnouncementModalUseCase to Dagger with the same three
 * dependencies as the end-of-season modal factory: the app-config lookup use case, UserRepository
 * and InfoModalRepository. create() and the constructor just keep the providers. get() draws one
 * value from each, config first, then user, then info modal. It hands them to newInstance(), which
 * calls the use case constructor. No object is held between calls, so each get() returns a freshly
 * constructed use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import infomodal.InfoModalRepository;

import dagger.internal.Factory;

public final class ShouldShowFantasticEventAnnouncementModalUseCase_Factory implements Factory<ShouldShowFantasticEventAnnouncementModalUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InfoModalRepository> shownInfoModalsRepositoryProvider;

  public ShouldShowFantasticEventAnnouncementModalUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shownInfoModalsRepositoryProvider = shownInfoModalsRepositoryProvider;
  }

  public static ShouldShowFantasticEventAnnouncementModalUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InfoModalRepository> shownInfoModalsRepositoryProvider) {
    return new ShouldShowFantasticEventAnnouncementModalUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider, userRepositoryProvider, shownInfoModalsRepositoryProvider);
  }

  /**
   * Static construction path for callers that already hold the three dependencies. The parameter
   * order must match the use case constructor, and get() mirrors it.
   */
  public static ShouldShowFantasticEventAnnouncementModalUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      UserRepository userRepository, InfoModalRepository shownInfoModalsRepository) {
    return new ShouldShowFantasticEventAnnouncementModalUseCase(getAppConfigValueIfEnabledUseCase, userRepository, shownInfoModalsRepository);
  }

  @Override
  public ShouldShowFantasticEventAnnouncementModalUseCase get() {
    // Each provider's get() is invoked here on every call and never earlier, so the dependencies
    // are resolved at request time.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get(), userRepositoryProvider.get(), shownInfoModalsRepositoryProvider.get());
  }
}
