/*
 * Produces GetFantasticEventAnnouncementModalDataUseCase instances for dependency injection, using
 * the same GetAppConfigValueIfEnabledUseCase dependency type as the end-of-season and general
 * announcement factories. The constructor or create() stores the provider, which is resolved only
 * when get() runs, so each call yields a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetFantasticEventAnnouncementModalDataUseCase_Factory implements Factory<GetFantasticEventAnnouncementModalDataUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  public GetFantasticEventAnnouncementModalDataUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
  }

  @Override
  public GetFantasticEventAnnouncementModalDataUseCase get() {
    // Resolving here defers any failure of the provider until the first get() call rather than
    // when the factory is built.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get());
  }

  public static GetFantasticEventAnnouncementModalDataUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    return new GetFantasticEventAnnouncementModalDataUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider);
  }

  public static GetFantasticEventAnnouncementModalDataUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
    return new GetFantasticEventAnnouncementModalDataUseCase(getAppConfigValueIfEnabledUseCase);
  }
}
