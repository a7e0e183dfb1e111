/*
 * Supplies InvalidateSponsorConsentsCachesUseCase instances through the dagger Factory interface,
 * holding one provider for the statuses repository and one for the contents repository. get()
 * queries both providers on every call and passes the results to newInstance, which calls the
 * constructor. create just wraps the two providers in a new factory.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.sponsor;

import app.core.data.source.repositories.consents.contents.sponsor.ConsentsContentsSponsorRepository;
import app.core.data.source.repositories.consents.statuses.sponsor.ConsentsStatusesSponsorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateSponsorConsentsCachesUseCase_Factory implements Factory<InvalidateSponsorConsentsCachesUseCase> {
  /**
   * The statuses provider comes first and the contents provider second. This matches the
   * constructor's parameter order and is kept in create, the factory constructor, get() and
   * newInstance.
   */
  private final Provider<ConsentsStatusesSponsorRepository> consentsStatusesSponsorRepositoryProvider;

  private final Provider<ConsentsContentsSponsorRepository> consentsContentsSponsorRepositoryProvider;

  public InvalidateSponsorConsentsCachesUseCase_Factory(
      Provider<ConsentsStatusesSponsorRepository> consentsStatusesSponsorRepositoryProvider,
      Provider<ConsentsContentsSponsorRepository> consentsContentsSponsorRepositoryProvider) {
    this.consentsStatusesSponsorRepositoryProvider = consentsStatusesSponsorRepositoryProvider;
    this.consentsContentsSponsorRepositoryProvider = consentsContentsSponsorRepositoryProvider;
  }

  @Override
  public InvalidateSponsorConsentsCachesUseCase get() {
    // Each call creates a separate use case; whether the two repositories are shared between
    // instances is decided by the providers, not here.
    return newInstance(consentsStatusesSponsorRepositoryProvider.get(), consentsContentsSponsorRepositoryProvider.get());
  }

  public static InvalidateSponsorConsentsCachesUseCase_Factory create(
      Provider<ConsentsStatusesSponsorRepository> consentsStatusesSponsorRepositoryProvider,
      Provider<ConsentsContentsSponsorRepository> consentsContentsSponsorRepositoryProvider) {
    return new InvalidateSponsorConsentsCachesUseCase_Factory(consentsStatusesSponsorRepositoryProvider, consentsContentsSponsorRepositoryProvider);
  }

  public static InvalidateSponsorConsentsCachesUseCase newInstance(
      ConsentsStatusesSponsorRepository consentsStatusesSponsorRepository,
      ConsentsContentsSponsorRepository consentsContentsSponsorRepository) {
    return new InvalidateSponsorConsentsCachesUseCase(consentsStatusesSponsorRepository, consentsContentsSponsorRepository);
  }
}
