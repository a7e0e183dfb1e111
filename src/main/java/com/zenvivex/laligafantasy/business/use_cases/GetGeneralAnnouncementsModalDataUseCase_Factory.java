/*
 * Supplies GetGeneralAnnouncementsModalDataUseCase to dependency injection from a
 * GetAppConfigValueIfEnabledUseCase provider. The constructor and create() store the provider
 * without resolving it. get() resolves it and hands the value to newInstance, which calls the use
 * case constructor, so every get() call yields a separate use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetGeneralAnnouncementsModalDataUseCase_Factory implements Factory<GetGeneralAnnouncementsModalDataUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  public GetGeneralAnnouncementsModalDataUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
  }

  @Override
  public GetGeneralAnnouncementsModalDataUseCase get() {
    // If the provider throws, this call throws too and no use case is built.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get());
  }

  public static GetGeneralAnnouncementsModalDataUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    return new GetGeneralAnnouncementsModalDataUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider);
  }

  public static GetGeneralAnnouncementsModalDataUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
    return new GetGeneralAnnouncementsModalDataUseCase(getAppConfigValueIfEnabledUseCase);
  }
}
