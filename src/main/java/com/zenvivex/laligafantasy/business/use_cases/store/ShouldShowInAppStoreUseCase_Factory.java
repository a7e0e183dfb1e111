/*
 * Assembles ShouldShowInAppStoreUseCase from four dependencies: a PlayServicesChecker, the
 * app-config use cases IsAppConfigEnabledUseCase and GetAppConfigValueIfEnabledUseCase, and a
 * UserRepository. The factory keeps one provider per dependency and resolves none of them until
 * get() runs. Then all four are fetched and passed through newInstance into the use case
 * constructor. create mirrors the public constructor for wrapping the providers, while newInstance
 * accepts already built objects and skips providers entirely.
 */
package com.zenvivex.laligafantasy.business.use_cases.store;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;

import javax.inject.Provider;

import app.util.PlayServicesChecker;

import dagger.internal.Factory;

public final class ShouldShowInAppStoreUseCase_Factory implements Factory<ShouldShowInAppStoreUseCase> {
  private final Provider<PlayServicesChecker> googleServicesUtilsProvider;

  private final Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider;

  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * All four providers are stored as given and none is called here, so building the factory does
   * not create any dependency.
   */
  public ShouldShowInAppStoreUseCase_Factory(Provider<PlayServicesChecker> googleServicesUtilsProvider,
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.googleServicesUtilsProvider = googleServicesUtilsProvider;
    this.isAppConfigEnabledUseCaseProvider = isAppConfigEnabledUseCaseProvider;
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShouldShowInAppStoreUseCase get() {
    // The four providers are queried left to right, in the order the use case constructor declares
    // its parameters: the checker, the config-enabled check, the config value lookup, then the
    // user repository. A new use case is made on each call.
    return newInstance(googleServicesUtilsProvider.get(), isAppConfigEnabledUseCaseProvider.get(), getAppConfigValueIfEnabledUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static ShouldShowInAppStoreUseCase_Factory create(
      Provider<PlayServicesChecker> googleServicesUtilsProvider,
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider,
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ShouldShowInAppStoreUseCase_Factory(googleServicesUtilsProvider, isAppConfigEnabledUseCaseProvider, getAppConfigValueIfEnabledUseCaseProvider, userRepositoryProvider);
  }

  public static ShouldShowInAppStoreUseCase newInstance(PlayServicesChecker googleServicesUtils,
      IsAppConfigEnabledUseCase isAppConfigEnabledUseCase,
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      UserRepository userRepository) {
    return new ShouldShowInAppStoreUseCase(googleServicesUtils, isAppConfigEnabledUseCase, getAppConfigValueIfEnabledUseCase, userRepository);
  }
}
