/*
 * Supplies JalvoLiaInvitationsUseCase objects to Dagger through its Factory interface. The single
 * JalvoLiaRepository Provider is stored at construction, and each get() call asks that provider
 * for a repository and passes it to newInstance, which builds a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import jalvolia.JalvoLiaRepository;

import dagger.internal.Factory;

public final class JalvoLiaInvitationsUseCase_Factory implements Factory<JalvoLiaInvitationsUseCase> {
  private final Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider;

  public JalvoLiaInvitationsUseCase_Factory(
      Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider) {
    this.jalvoLiaRepositoryProvider = jalvoLiaRepositoryProvider;
  }

  @Override
  public JalvoLiaInvitationsUseCase get() {
    // The repository provider is queried on every call rather than once up front, so the binding's
    // own scoping decides whether successive use cases share one repository.
    return newInstance(jalvoLiaRepositoryProvider.get());
  }

  public static JalvoLiaInvitationsUseCase_Factory create(
      Provider<JalvoLiaRepository> jalvoLiaRepositoryProvider) {
    return new JalvoLiaInvitationsUseCase_Factory(jalvoLiaRepositoryProvider);
  }

  public static JalvoLiaInvitationsUseCase newInstance(
      JalvoLiaRepository jalvoLiaRepository) {
    return new JalvoLiaInvitationsUseCase(jalvoLiaRepository);
  }
}
