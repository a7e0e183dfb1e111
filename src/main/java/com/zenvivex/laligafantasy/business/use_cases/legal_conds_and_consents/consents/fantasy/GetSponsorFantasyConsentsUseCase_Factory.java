/*
 * Produces GetSponsorFantasyConsentsUseCase objects through Dagger's Factory interface from one
 * FantasyConsentRepository provider. get() resolves that provider on every call and passes the
 * result to newInstance(), which invokes the use case constructor. Every call therefore yields a
 * distinct use case object.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy;

import app.consent2.FantasyConsentRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetSponsorFantasyConsentsUseCase_Factory implements Factory<GetSponsorFantasyConsentsUseCase> {
  private final Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider;

  public GetSponsorFantasyConsentsUseCase_Factory(
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    this.fantasyConsentsRepositoryProvider = fantasyConsentsRepositoryProvider;
  }

  public static GetSponsorFantasyConsentsUseCase_Factory create(
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    return new GetSponsorFantasyConsentsUseCase_Factory(fantasyConsentsRepositoryProvider);
  }

  /**
   * Lets callers skip the provider and supply a FantasyConsentRepository directly.
   */
  public static GetSponsorFantasyConsentsUseCase newInstance(
      FantasyConsentRepository fantasyConsentsRepository) {
    return new GetSponsorFantasyConsentsUseCase(fantasyConsentsRepository);
  }

  @Override
  public GetSponsorFantasyConsentsUseCase get() {
    return newInstance(fantasyConsentsRepositoryProvider.get());
  }
}
