/*
 * Creates GetEndOfSeasonAnnouncementModalDataUseCase for dependency injection from a single
 * provider of GetAppConfigValueIfEnabledUseCase. The factory stores the provider at construction
 * and resolves it inside get(), passing the result to newInstance. Each call therefore returns a
 * new use case, and nothing is cached here.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetEndOfSeasonAnnouncementModalDataUseCase_Factory implements Factory<GetEndOfSeasonAnnouncementModalDataUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  public GetEndOfSeasonAnnouncementModalDataUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
  }

  @Override
  public GetEndOfSeasonAnnouncementModalDataUseCase get() {
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get());
  }

  public static GetEndOfSeasonAnnouncementModalDataUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    return new GetEndOfSeasonAnnouncementModalDataUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider);
  }

  /**
   * This method is static and needs no provider, so code that already holds a
   * GetAppConfigValueIfEnabledUseCase can build the use case without a factory.
   */
  public static GetEndOfSeasonAnnouncementModalDataUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
    return new GetEndOfSeasonAnnouncementModalDataUseCase(getAppConfigValueIfEnabledUseCase);
  }
}
