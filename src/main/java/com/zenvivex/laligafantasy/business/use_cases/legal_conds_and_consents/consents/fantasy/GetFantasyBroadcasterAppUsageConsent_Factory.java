/*
 * Builds GetFantasyBroadcasterAppUsageConsent from a single FantasyConsentRepository provider.
 * create() wraps the provider, newInstance() calls the constructor with a resolved repository, and
 * get() resolves the provider and delegates to newInstance(). Each get() call therefore returns a
 * new use case object.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy;

import app.consent2.FantasyConsentRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetFantasyBroadcasterAppUsageConsent_Factory implements Factory<GetFantasyBroadcasterAppUsageConsent> {
  private final Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider;

  public GetFantasyBroadcasterAppUsageConsent_Factory(
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    this.fantasyConsentsRepositoryProvider = fantasyConsentsRepositoryProvider;
  }

  public static GetFantasyBroadcasterAppUsageConsent_Factory create(
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    return new GetFantasyBroadcasterAppUsageConsent_Factory(fantasyConsentsRepositoryProvider);
  }

  public static GetFantasyBroadcasterAppUsageConsent newInstance(
      FantasyConsentRepository fantasyConsentsRepository) {
    return new GetFantasyBroadcasterAppUsageConsent(fantasyConsentsRepository);
  }

  @Override
  public GetFantasyBroadcasterAppUsageConsent get() {
    // Whether the repository is shared depends on the provider's scope, since the factory adds no
    // caching of its own.
    return newInstance(fantasyConsentsRepositoryProvider.get());
  }
}
