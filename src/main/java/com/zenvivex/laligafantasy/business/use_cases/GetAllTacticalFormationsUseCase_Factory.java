/*
 * Creates GetAllTacticalFormationsUseCase instances for dependency injection, holding a
 * formations-repository provider until an instance is requested.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import formations.TacticalFormationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllTacticalFormationsUseCase_Factory implements Factory<GetAllTacticalFormationsUseCase> {
  private final Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider;

  public GetAllTacticalFormationsUseCase_Factory(
      Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider) {
    this.tacticalFormationsRepositoryProvider = tacticalFormationsRepositoryProvider;
  }

  /**
   * create only keeps the provider, and nothing is resolved until get().
   */
  public static GetAllTacticalFormationsUseCase_Factory create(
      Provider<TacticalFormationsRepository> tacticalFormationsRepositoryProvider) {
    return new GetAllTacticalFormationsUseCase_Factory(tacticalFormationsRepositoryProvider);
  }

  /**
   * newInstance takes a repository the caller already has and skips the provider entirely. get()
   * also funnels through it.
   */
  public static GetAllTacticalFormationsUseCase newInstance(
      TacticalFormationsRepository tacticalFormationsRepository) {
    return new GetAllTacticalFormationsUseCase(tacticalFormationsRepository);
  }

  @Override
  public GetAllTacticalFormationsUseCase get() {
    // Every call reads the provider and builds a new use case instance.
    return newInstance(tacticalFormationsRepositoryProvider.get());
  }
}
