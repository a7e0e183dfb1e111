/*
 * Creates InitUserCachesUseCase for Dagger from a UserRepository provider and a
 * GetAppConfigValueIfEnabledUseCase provider. Both providers are stored untouched and resolved
 * only when get() runs, repository first. The results are then passed to newInstance() to
 * construct a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InitUserCachesUseCase_Factory implements Factory<InitUserCachesUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  public InitUserCachesUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
  }

  @Override
  public InitUserCachesUseCase get() {
    // A new InitUserCachesUseCase is made on every call, and this factory keeps no reference to
    // any instance it has returned.
    return newInstance(userRepositoryProvider.get(), getAppConfigValueIfEnabledUseCaseProvider.get());
  }

  public static InitUserCachesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    return new InitUserCachesUseCase_Factory(userRepositoryProvider, getAppConfigValueIfEnabledUseCaseProvider);
  }

  /**
   * Direct construction path with no providers; the two arguments are passed through in order.
   */
  public static InitUserCachesUseCase newInstance(UserRepository userRepository,
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
    return new InitUserCachesUseCase(userRepository, getAppConfigValueIfEnabledUseCase);
  }
}
