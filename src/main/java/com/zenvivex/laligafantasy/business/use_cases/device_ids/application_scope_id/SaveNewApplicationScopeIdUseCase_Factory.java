/*
 * Supplies SaveNewApplicationScopeIdUseCase instances from one stored AppSetIdRepository provider,
 * which get() queries once per call before handing the repository to newInstance.
 */
package com.zenvivex.laligafantasy.business.use_cases.device_ids.application_scope_id;

import app.datasource.AppSetIdRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SaveNewApplicationScopeIdUseCase_Factory implements Factory<SaveNewApplicationScopeIdUseCase> {
  private final Provider<AppSetIdRepository> applicationScopeIdRepositoryProvider;

  public SaveNewApplicationScopeIdUseCase_Factory(
      Provider<AppSetIdRepository> applicationScopeIdRepositoryProvider) {
    this.applicationScopeIdRepositoryProvider = applicationScopeIdRepositoryProvider;
  }

  public static SaveNewApplicationScopeIdUseCase_Factory create(
      Provider<AppSetIdRepository> applicationScopeIdRepositoryProvider) {
    return new SaveNewApplicationScopeIdUseCase_Factory(applicationScopeIdRepositoryProvider);
  }

  public static SaveNewApplicationScopeIdUseCase newInstance(
      AppSetIdRepository applicationScopeIdRepository) {
    // Takes a ready repository and performs no lookup, so it can build the use case outside the
    // injection graph; a null argument is not checked here.
    return new SaveNewApplicationScopeIdUseCase(applicationScopeIdRepository);
  }

  @Override
  public SaveNewApplicationScopeIdUseCase get() {
    // The lookup happens at call time, so a provider that fails raises its exception here, not
    // when the factory was created.
    return newInstance(applicationScopeIdRepositoryProvider.get());
  }
}
