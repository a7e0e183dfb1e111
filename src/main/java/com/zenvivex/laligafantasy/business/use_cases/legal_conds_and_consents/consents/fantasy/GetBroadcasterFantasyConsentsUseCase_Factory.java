/*
 * Dagger factory that builds GetBroadcasterFantasyConsentsUseCase from a FantasyConsentRepository
 * provider. create wraps the provider, get asks it for a repository, and newInstance passes that
 * repository to the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.consent2.FantasyConsentRepository;

public final class GetBroadcasterFantasyConsentsUseCase_Factory implements Factory<GetBroadcasterFantasyConsentsUseCase> {
  private final Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider;

  public GetBroadcasterFantasyConsentsUseCase_Factory(
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    this.fantasyConsentsRepositoryProvider = fantasyConsentsRepositoryProvider;
  }

  @Override
  public GetBroadcasterFantasyConsentsUseCase get() {
    // The provider is queried on every call and a new use case is constructed each time, so this
    // factory keeps no instance between calls.
    return newInstance(fantasyConsentsRepositoryProvider.get());
  }

  public static GetBroadcasterFantasyConsentsUseCase_Factory create(
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    return new GetBroadcasterFantasyConsentsUseCase_Factory(fantasyConsentsRepositoryProvider);
  }

  public static GetBroadcasterFantasyConsentsUseCase newInstance(
      FantasyConsentRepository fantasyConsentsRepository) {
    return new GetBroadcasterFantasyConsentsUseCase(fantasyConsentsRepository);
  }
}
