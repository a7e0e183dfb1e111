/*
 * Supplies GetUserConsentsNotGrantedByUserUseCase objects under Dagger's Factory contract, built
 * from a ConsentRepository provider and a FantasyConsentRepository provider. get() resolves both,
 * the ConsentRepository first, and passes them to newInstance for construction. The factory keeps
 * no instance, so each get() gives a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp;

import app.consent2.FantasyConsentRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.consent.ConsentRepository;

public final class GetUserConsentsNotGrantedByUserUseCase_Factory implements Factory<GetUserConsentsNotGrantedByUserUseCase> {
  private final Provider<ConsentRepository> dspConsentsRepositoryProvider;

  private final Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider;

  public GetUserConsentsNotGrantedByUserUseCase_Factory(
      Provider<ConsentRepository> dspConsentsRepositoryProvider,
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    this.dspConsentsRepositoryProvider = dspConsentsRepositoryProvider;
    this.fantasyConsentsRepositoryProvider = fantasyConsentsRepositoryProvider;
  }

  @Override
  public GetUserConsentsNotGrantedByUserUseCase get() {
    // A failure from the first provider stops the second from being resolved, and no use case is
    // returned.
    return newInstance(dspConsentsRepositoryProvider.get(), fantasyConsentsRepositoryProvider.get());
  }

  public static GetUserConsentsNotGrantedByUserUseCase_Factory create(
      Provider<ConsentRepository> dspConsentsRepositoryProvider,
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider) {
    return new GetUserConsentsNotGrantedByUserUseCase_Factory(dspConsentsRepositoryProvider, fantasyConsentsRepositoryProvider);
  }

  /**
   * The parameter order, ConsentRepository then FantasyConsentRepository, mirrors the use case
   * constructor and the field order above.
   */
  public static GetUserConsentsNotGrantedByUserUseCase newInstance(
      ConsentRepository dspConsentsRepository,
      FantasyConsentRepository fantasyConsentsRepository) {
    return new GetUserConsentsNotGrantedByUserUseCase(dspConsentsRepository, fantasyConsentsRepository);
  }
}
