package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy;

import dagger.internal.Factory;

import javax.inject.Provider;

import ml.FantasyConsentsRepository;

/**
 * Builds GetBroadcasterFantasyConsentsUseCase from its repository provider. Nothing is cached, so
 * every get() returns a new use case.
 */
public final class GetBroadcasterFantasyConsentsUseCase_Factory implements Factory<GetBroadcasterFantasyConsentsUseCase> {
  private final Provider<FantasyConsentsRepository> fantasyConsentsRepositoryProvider;

  public GetBroadcasterFantasyConsentsUseCase_Factory(
      Provider<FantasyConsentsRepository> fantasyConsentsRepositoryProvider) {
    this.fantasyConsentsRepositoryProvider = fantasyConsentsRepositoryProvider;
  }

  @Override
  public GetBroadcasterFantasyConsentsUseCase get() {
    // The repository is asked for on each call, not captured when the factory is built.
    return newInstance(fantasyConsentsRepositoryProvider.get());
  }

  public static GetBroadcasterFantasyConsentsUseCase_Factory create(
      Provider<FantasyConsentsRepository> fantasyConsentsRepositoryProvider) {
    return new GetBroadcasterFantasyConsentsUseCase_Factory(fantasyConsentsRepositoryProvider);
  }

  public static GetBroadcasterFantasyConsentsUseCase newInstance(
      FantasyConsentsRepository fantasyConsentsRepository) {
    return new GetBroadcasterFantasyConsentsUseCase(fantasyConsentsRepository);
  }
}
