/*
 * Builds GetImportedManagersUseCase from one ManagerRepository provider. get() resolves it and
 * passes it to newInstance, which calls the use case constructor. create is the static form of the
 * constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.manager.ManagerRepository;

import dagger.internal.Factory;

public final class GetImportedManagersUseCase_Factory implements Factory<GetImportedManagersUseCase> {
  private final Provider<ManagerRepository> importedManagersRepositoryProvider;

  public GetImportedManagersUseCase_Factory(
      Provider<ManagerRepository> importedManagersRepositoryProvider) {
    this.importedManagersRepositoryProvider = importedManagersRepositoryProvider;
  }

  @Override
  public GetImportedManagersUseCase get() {
    // Asks the provider for a ManagerRepository on every call, then wraps it in a new use case.
    return newInstance(importedManagersRepositoryProvider.get());
  }

  public static GetImportedManagersUseCase_Factory create(
      Provider<ManagerRepository> importedManagersRepositoryProvider) {
    return new GetImportedManagersUseCase_Factory(importedManagersRepositoryProvider);
  }

  public static GetImportedManagersUseCase newInstance(
      ManagerRepository importedManagersRepository) {
    // Lets callers that already hold a ManagerRepository build the use case without going through
    // a provider.
    return new GetImportedManagersUseCase(importedManagersRepository);
  }
}
