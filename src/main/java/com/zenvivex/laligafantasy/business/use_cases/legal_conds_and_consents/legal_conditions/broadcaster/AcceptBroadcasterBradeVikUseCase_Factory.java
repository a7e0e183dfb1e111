/*
 * Builds AcceptBroadcasterBradeVikUseCase from two providers, one for ServerTimeRepository and one
 * for BradeVikRepository. It is the only broadcaster factory shown that takes a second dependency.
 * get() resolves both providers and passes the results to newInstance(), which calls the use case
 * constructor in the same order.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster;

import javax.inject.Provider;

import servertime.ServerTimeRepository;

import app.valnovel.BradeVikRepository;

import dagger.internal.Factory;

public final class AcceptBroadcasterBradeVikUseCase_Factory implements Factory<AcceptBroadcasterBradeVikUseCase> {
  private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

  private final Provider<BradeVikRepository> bradeVikBroadcasterRepositoryProvider;

  public AcceptBroadcasterBradeVikUseCase_Factory(
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<BradeVikRepository> bradeVikBroadcasterRepositoryProvider) {
    this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
    this.bradeVikBroadcasterRepositoryProvider = bradeVikBroadcasterRepositoryProvider;
  }

  public static AcceptBroadcasterBradeVikUseCase_Factory create(
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<BradeVikRepository> bradeVikBroadcasterRepositoryProvider) {
    return new AcceptBroadcasterBradeVikUseCase_Factory(serverTimeRepositoryProvider, bradeVikBroadcasterRepositoryProvider);
  }

  /**
   * ServerTimeRepository must come first and BradeVikRepository second, as in the use case
   * constructor.
   */
  public static AcceptBroadcasterBradeVikUseCase newInstance(
      ServerTimeRepository serverTimeRepository,
      BradeVikRepository bradeVikBroadcasterRepository) {
    return new AcceptBroadcasterBradeVikUseCase(serverTimeRepository, bradeVikBroadcasterRepository);
  }

  @Override
  public AcceptBroadcasterBradeVikUseCase get() {
    // Providers are resolved left to right on each call, ServerTimeRepository first. If either one
    // throws, no use case is created.
    return newInstance(serverTimeRepositoryProvider.get(), bradeVikBroadcasterRepositoryProvider.get());
  }
}
