/*
 * Dagger factory that builds GetFreshLastBroadcasterBradeVikContentUseCase from two providers: one
 * for the last-version broadcaster repository and one for the content broadcaster repository. get
 * resolves both and passes them to newInstance in that order, which is the order the use case
 * constructor takes them.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster;

import cn.BradeVikContentBroadcasterRepository;

import en.BradeVikLastVersionBroadcasterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFreshLastBroadcasterBradeVikContentUseCase_Factory implements Factory<GetFreshLastBroadcasterBradeVikContentUseCase> {
  private final Provider<BradeVikLastVersionBroadcasterRepository> bradeVikLastVersionBroadcasterRepositoryProvider;

  private final Provider<BradeVikContentBroadcasterRepository> bradeVikContentBroadcasterRepositoryProvider;

  /**
   * Keeps the providers only; neither repository is requested until get is called.
   */
  public GetFreshLastBroadcasterBradeVikContentUseCase_Factory(
      Provider<BradeVikLastVersionBroadcasterRepository> bradeVikLastVersionBroadcasterRepositoryProvider,
      Provider<BradeVikContentBroadcasterRepository> bradeVikContentBroadcasterRepositoryProvider) {
    this.bradeVikLastVersionBroadcasterRepositoryProvider = bradeVikLastVersionBroadcasterRepositoryProvider;
    this.bradeVikContentBroadcasterRepositoryProvider = bradeVikContentBroadcasterRepositoryProvider;
  }

  @Override
  public GetFreshLastBroadcasterBradeVikContentUseCase get() {
    // The last-version repository is fetched before the content repository, and a newly
    // constructed use case is returned on every call.
    return newInstance(bradeVikLastVersionBroadcasterRepositoryProvider.get(), bradeVikContentBroadcasterRepositoryProvider.get());
  }

  public static GetFreshLastBroadcasterBradeVikContentUseCase_Factory create(
      Provider<BradeVikLastVersionBroadcasterRepository> bradeVikLastVersionBroadcasterRepositoryProvider,
      Provider<BradeVikContentBroadcasterRepository> bradeVikContentBroadcasterRepositoryProvider) {
    return new GetFreshLastBroadcasterBradeVikContentUseCase_Factory(bradeVikLastVersionBroadcasterRepositoryProvider, bradeVikContentBroadcasterRepositoryProvider);
  }

  /**
   * Builds the use case straight from two existing repository instances, with no providers
   * involved.
   */
  public static GetFreshLastBroadcasterBradeVikContentUseCase newInstance(
      BradeVikLastVersionBroadcasterRepository bradeVikLastVersionBroadcaster,
      BradeVikContentBroadcasterRepository bradeVikContentBroadcaster) {
    return new GetFreshLastBroadcasterBradeVikContentUseCase(bradeVikLastVersionBroadcaster, bradeVikContentBroadcaster);
  }
}
