/*
 * Supplies GetApplicationScopeIdWithStatusUseCase instances: the factory keeps an
 * AppSetIdRepository provider and, on each get(), fetches a repository and passes it to the use
 * case constructor through newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases.device_ids.application_scope_id;

import app.datasource.AppSetIdRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetApplicationScopeIdWithStatusUseCase_Factory implements Factory<GetApplicationScopeIdWithStatusUseCase> {
  /**
   * Injection matches on the declared type AppSetIdRepository;
   * SaveNewApplicationScopeIdUseCase_Factory asks for the same type, so both use cases receive
   * whatever that one binding provides.
   */
  private final Provider<AppSetIdRepository> applicationScopeIdRepositoryProvider;

  public GetApplicationScopeIdWithStatusUseCase_Factory(
      Provider<AppSetIdRepository> applicationScopeIdRepositoryProvider) {
    this.applicationScopeIdRepositoryProvider = applicationScopeIdRepositoryProvider;
  }

  public static GetApplicationScopeIdWithStatusUseCase_Factory create(
      Provider<AppSetIdRepository> applicationScopeIdRepositoryProvider) {
    return new GetApplicationScopeIdWithStatusUseCase_Factory(applicationScopeIdRepositoryProvider);
  }

  public static GetApplicationScopeIdWithStatusUseCase newInstance(
      AppSetIdRepository applicationScopeIdRepository) {
    return new GetApplicationScopeIdWithStatusUseCase(applicationScopeIdRepository);
  }

  @Override
  public GetApplicationScopeIdWithStatusUseCase get() {
    return newInstance(applicationScopeIdRepositoryProvider.get());
  }
}
