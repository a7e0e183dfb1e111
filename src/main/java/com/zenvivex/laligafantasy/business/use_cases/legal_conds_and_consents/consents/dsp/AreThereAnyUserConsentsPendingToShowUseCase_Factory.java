/*
 * Supplies AreThereAnyUserConsentsPendingToShowUseCase objects under Dagger's Factory contract
 * from two providers, one for ConsentRepository and one for FantasyConsentRepository. get()
 * resolves both and forwards them to newInstance, which calls the constructor. Each call yields a
 * new use case object, since nothing is cached here.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp;

import app.consent2.FantasyConsentRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.consent.ConsentRepository;

public final class AreThereAnyUserConsentsPendingToShowUseCase_Factory implements Factory<AreThereAnyUserConsentsPendingToShowUseCase> {
  private final Provider<ConsentRepository> dspConsentsRepositoryProvider;

  private final Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider;

  public AreThereAnyUserConsentsPendingToShowUseCase_Factory(
      Provider<ConsentRepository> dspConsentsRepositoryProvider,
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    this.dspConsentsRepositoryProvider = dspConsentsRepositoryProvider;
    this.fantasyConsentsRepositoryProvider = fantasyConsentsRepositoryProvider;
  }

  @Override
  public AreThereAnyUserConsentsPendingToShowUseCase get() {
    // The ConsentRepository provider is resolved before the FantasyConsentRepository one; if the
    // first throws, the second is never asked.
    return newInstance(dspConsentsRepositoryProvider.get(), fantasyConsentsRepositoryProvider.get());
  }

  public static AreThereAnyUserConsentsPendingToShowUseCase_Factory create(
      Provider<ConsentRepository> dspConsentsRepositoryProvider,
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    return new AreThereAnyUserConsentsPendingToShowUseCase_Factory(dspConsentsRepositoryProvider, fantasyConsentsRepositoryProvider);
  }

  /**
   * Shared by get() and by callers that already have both repositories, so construction happens in
   * one place.
   */
  public static AreThereAnyUserConsentsPendingToShowUseCase newInstance(
      ConsentRepository dspConsentsRepository,
      FantasyConsentRepository fantasyConsentsRepository) {
    return new AreThereAnyUserConsentsPendingToShowUseCase(dspConsentsRepository, fantasyConsentsRepository);
  }
}
