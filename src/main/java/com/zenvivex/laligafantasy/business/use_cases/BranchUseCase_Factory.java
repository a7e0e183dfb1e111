/*
 * Dagger factory for BranchUseCase. create wraps a Provider of BranchRepository. Each get call
 * pulls a repository from that provider and builds a new use case through newInstance, which can
 * also be called directly when a repository is already at hand.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import shared.fantasy.core.data.repositories.branch.BranchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchUseCase_Factory implements Factory<BranchUseCase> {
  private final Provider<BranchRepository> branchRepositoryProvider;

  public BranchUseCase_Factory(Provider<BranchRepository> branchRepositoryProvider) {
    this.branchRepositoryProvider = branchRepositoryProvider;
  }

  @Override
  public BranchUseCase get() {
    // Whether the repository is shared depends on the provider's scope, but the use case itself is
    // a new object on every call.
    return newInstance(branchRepositoryProvider.get());
  }

  public static BranchUseCase_Factory create(
      Provider<BranchRepository> branchRepositoryProvider) {
    return new BranchUseCase_Factory(branchRepositoryProvider);
  }

  public static BranchUseCase newInstance(BranchRepository branchRepository) {
    return new BranchUseCase(branchRepository);
  }
}
