/*
 * Creates GetBroadcasterLatestBradeVikUseCase objects from one BradeVikRepository provider.
 * create() wraps the provider, and newInstance() calls the use case constructor with a repository
 * that is already resolved. get() resolves the provider and delegates to newInstance(), yielding a
 * new use case on each call.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster;

import javax.inject.Provider;

import app.valnovel.BradeVikRepository;

import dagger.internal.Factory;

/**
 * Factory with one BradeVikRepository provider, the same type the other broadcaster legal
 * conditions factories use.
 */
public final class GetBroadcasterLatestBradeVikUseCase_Factory implements Factory<GetBroadcasterLatestBradeVikUseCase> {
  /**
   * Kept as a provider so that each get() call resolves the repository again, under whatever scope
   * the provider applies.
   */
  private final Provider<BradeVikRepository> bradeVikBroadcasterRepositoryProvider;

  public GetBroadcasterLatestBradeVikUseCase_Factory(
      Provider<BradeVikRepository> bradeVikBroadcasterRepositoryProvider) {
    this.bradeVikBroadcasterRepositoryProvider = bradeVikBroadcasterRepositoryProvider;
  }

  public static GetBroadcasterLatestBradeVikUseCase_Factory create(
      Provider<BradeVikRepository> bradeVikBroadcasterRepositoryProvider) {
    return new GetBroadcasterLatestBradeVikUseCase_Factory(bradeVikBroadcasterRepositoryProvider);
  }

  public static GetBroadcasterLatestBradeVikUseCase newInstance(
      BradeVikRepository bradeVikBroadcasterRepository) {
    return new GetBroadcasterLatestBradeVikUseCase(bradeVikBroadcasterRepository);
  }

  @Override
  public GetBroadcasterLatestBradeVikUseCase get() {
    return newInstance(bradeVikBroadcasterRepositoryProvider.get());
  }
}
