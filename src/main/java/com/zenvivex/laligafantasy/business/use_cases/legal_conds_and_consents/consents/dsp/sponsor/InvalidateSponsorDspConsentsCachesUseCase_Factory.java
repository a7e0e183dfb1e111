/*
 * Supplies InvalidateSponsorDspConsentsCachesUseCase objects through Dagger's Factory interface
 * from one EvtaZaRepository2 provider and one EvtaZaRepository provider. get() resolves both
 * providers and forwards the results to newInstance(), which calls the use case constructor
 * directly.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor;

import app.evtaza.EvtaZaRepository;
import app.evtaza.EvtaZaRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InvalidateSponsorDspConsentsCachesUseCase_Factory implements Factory<InvalidateSponsorDspConsentsCachesUseCase> {
  private final Provider<EvtaZaRepository2> dspConsentsStatusesSponsorRepositoryProvider;

  private final Provider<EvtaZaRepository> dspConsentsContentsSponsorRepositoryProvider;

  public InvalidateSponsorDspConsentsCachesUseCase_Factory(
      Provider<EvtaZaRepository2> dspConsentsStatusesSponsorRepositoryProvider,
      Provider<EvtaZaRepository> dspConsentsContentsSponsorRepositoryProvider) {
    this.dspConsentsStatusesSponsorRepositoryProvider = dspConsentsStatusesSponsorRepositoryProvider;
    this.dspConsentsContentsSponsorRepositoryProvider = dspConsentsContentsSponsorRepositoryProvider;
  }

  public static InvalidateSponsorDspConsentsCachesUseCase_Factory create(
      Provider<EvtaZaRepository2> dspConsentsStatusesSponsorRepositoryProvider,
      Provider<EvtaZaRepository> dspConsentsContentsSponsorRepositoryProvider) {
    return new InvalidateSponsorDspConsentsCachesUseCase_Factory(dspConsentsStatusesSponsorRepositoryProvider, dspConsentsContentsSponsorRepositoryProvider);
  }

  /**
   * Takes EvtaZaRepository2 first and EvtaZaRepository second, the reverse of
   * GetFreshNotAcceptedSponsorDspConsentsUseCase_Factory.newInstance. Because the two types
   * differ, a call with the arguments swapped does not compile.
   */
  public static InvalidateSponsorDspConsentsCachesUseCase newInstance(
      EvtaZaRepository2 dspConsentsStatusesSponsorRepository,
      EvtaZaRepository dspConsentsContentsSponsorRepository) {
    return new InvalidateSponsorDspConsentsCachesUseCase(dspConsentsStatusesSponsorRepository, dspConsentsContentsSponsorRepository);
  }

  @Override
  public InvalidateSponsorDspConsentsCachesUseCase get() {
    // Resolves the providers left to right on every call, so a fresh pair of repositories is
    // requested each time a use case is asked for.
    return newInstance(dspConsentsStatusesSponsorRepositoryProvider.get(), dspConsentsContentsSponsorRepositoryProvider.get());
  }
}
