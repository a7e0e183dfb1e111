/*
 * Constructs SendFantasyConsentsStatusesUseCase from a single FantasyConsentRepository provider,
 * the same repository type the other fantasy consent factories depend on. get() resolves the
 * provider and hands the repository to newInstance(), which calls the constructor. The factory
 * holds only the final provider reference.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy;

import app.consent2.FantasyConsentRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SendFantasyConsentsStatusesUseCase_Factory implements Factory<SendFantasyConsentsStatusesUseCase> {
  private final Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider;

  public SendFantasyConsentsStatusesUseCase_Factory(
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    this.fantasyConsentsRepositoryProvider = fantasyConsentsRepositoryProvider;
  }

  public static SendFantasyConsentsStatusesUseCase_Factory create(
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    return new SendFantasyConsentsStatusesUseCase_Factory(fantasyConsentsRepositoryProvider);
  }

  public static SendFantasyConsentsStatusesUseCase newInstance(
      FantasyConsentRepository fantasyConsentsRepository) {
    return new SendFantasyConsentsStatusesUseCase(fantasyConsentsRepository);
  }

  @Override
  public SendFantasyConsentsStatusesUseCase get() {
    // The provider is queried again on each call, not once at construction.
    return newInstance(fantasyConsentsRepositoryProvider.get());
  }
}
