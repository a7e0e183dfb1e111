/*
 * Supplies HasUserAcceptedLatestBroadcasterBradeVikUseCase instances through Dagger's Factory
 * interface from one BradeVikRepository provider. get() asks the provider for a repository on
 * every call and passes it to newInstance(), which invokes the constructor. Repeated calls
 * therefore return distinct use case objects. Whether those objects share a repository depends on
 * the provider.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster;

import javax.inject.Provider;

import app.valnovel.BradeVikRepository;

import dagger.internal.Factory;

/**
 * Factory for the check of whether the user accepted the latest broadcaster conditions. It holds
 * only the BradeVikRepository provider.
 */
public final class HasUserAcceptedLatestBroadcasterBradeVikUseCase_Factory implements Factory<HasUserAcceptedLatestBroadcasterBradeVikUseCase> {
  private final Provider<BradeVikRepository> bradeVikBroadcasterRepositoryProvider;

  public HasUserAcceptedLatestBroadcasterBradeVikUseCase_Factory(
      Provider<BradeVikRepository> bradeVikBroadcasterRepositoryProvider) {
    this.bradeVikBroadcasterRepositoryProvider = bradeVikBroadcasterRepositoryProvider;
  }

  public static HasUserAcceptedLatestBroadcasterBradeVikUseCase_Factory create(
      Provider<BradeVikRepository> bradeVikBroadcasterRepositoryProvider) {
    return new HasUserAcceptedLatestBroadcasterBradeVikUseCase_Factory(bradeVikBroadcasterRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a BradeVikRepository and need no provider.
   */
  public static HasUserAcceptedLatestBroadcasterBradeVikUseCase newInstance(
      BradeVikRepository bradeVikBroadcasterRepository) {
    return new HasUserAcceptedLatestBroadcasterBradeVikUseCase(bradeVikBroadcasterRepository);
  }

  @Override
  public HasUserAcceptedLatestBroadcasterBradeVikUseCase get() {
    return newInstance(bradeVikBroadcasterRepositoryProvider.get());
  }
}
