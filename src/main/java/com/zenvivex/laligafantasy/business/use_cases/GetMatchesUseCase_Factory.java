/*
 * Supplies GetMatchesUseCase instances to Dagger by wrapping a single MatchRepository provider;
 * get() resolves the provider and passes the repository to newInstance, which calls the
 * constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.matches.MatchRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetMatchesUseCase_Factory implements Factory<GetMatchesUseCase> {
  private final Provider<MatchRepository> repositoryProvider;

  public GetMatchesUseCase_Factory(Provider<MatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMatchesUseCase get() {
    // The repository is looked up on every get() and is not held after construction.
    return newInstance(repositoryProvider.get());
  }

  public static GetMatchesUseCase_Factory create(Provider<MatchRepository> repositoryProvider) {
    return new GetMatchesUseCase_Factory(repositoryProvider);
  }

  public static GetMatchesUseCase newInstance(MatchRepository repository) {
    return new GetMatchesUseCase(repository);
  }
}
