/*
 * Dagger factory that builds InvalidateBroadcasterBradeVikCachesUseCase from a content broadcaster
 * repository provider and an acceptance broadcaster repository provider. create and the
 * constructor only store the providers. get resolves them and forwards the results to newInstance,
 * which calls the use case constructor with content first and acceptance second.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster;

import an.BradeVikAcceptanceBroadcasterRepository;

import cn.BradeVikContentBroadcasterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateBroadcasterBradeVikCachesUseCase_Factory implements Factory<InvalidateBroadcasterBradeVikCachesUseCase> {
  private final Provider<BradeVikContentBroadcasterRepository> bradeVikContentBroadcasterRepositoryProvider;

  private final Provider<BradeVikAcceptanceBroadcasterRepository> bradeVikAcceptanceBroadcasterRepositoryProvider;

  public InvalidateBroadcasterBradeVikCachesUseCase_Factory(
      Provider<BradeVikContentBroadcasterRepository> bradeVikContentBroadcasterRepositoryProvider,
      Provider<BradeVikAcceptanceBroadcasterRepository> bradeVikAcceptanceBroadcasterRepositoryProvider) {
    this.bradeVikContentBroadcasterRepositoryProvider = bradeVikContentBroadcasterRepositoryProvider;
    this.bradeVikAcceptanceBroadcasterRepositoryProvider = bradeVikAcceptanceBroadcasterRepositoryProvider;
  }

  @Override
  public InvalidateBroadcasterBradeVikCachesUseCase get() {
    // Both providers are queried on each call, content before acceptance, so every get returns a
    // newly constructed use case.
    return newInstance(bradeVikContentBroadcasterRepositoryProvider.get(), bradeVikAcceptanceBroadcasterRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; nothing is resolved from the providers here.
   */
  public static InvalidateBroadcasterBradeVikCachesUseCase_Factory create(
      Provider<BradeVikContentBroadcasterRepository> bradeVikContentBroadcasterRepositoryProvider,
      Provider<BradeVikAcceptanceBroadcasterRepository> bradeVikAcceptanceBroadcasterRepositoryProvider) {
    return new InvalidateBroadcasterBradeVikCachesUseCase_Factory(bradeVikContentBroadcasterRepositoryProvider, bradeVikAcceptanceBroadcasterRepositoryProvider);
  }

  /**
   * Takes the repositories themselves rather than providers, in the same order get supplies them.
   */
  public static InvalidateBroadcasterBradeVikCachesUseCase newInstance(
      BradeVikContentBroadcasterRepository bradeVikContentBroadcaster,
      BradeVikAcceptanceBroadcasterRepository bradeVikAcceptanceBroadcaster) {
    return new InvalidateBroadcasterBradeVikCachesUseCase(bradeVikContentBroadcaster, bradeVikAcceptanceBroadcaster);
  }
}
