/*
 * Builds GetFreshNotAcceptedSponsorDspConsentsUseCase instances for Dagger's Factory contract from
 * four providers, one for each dependency. The static create() wraps the providers in a factory.
 * The static newInstance() takes dependencies that are already resolved and calls the use case
 * constructor. get() joins the two: it pulls one value from every provider and hands them to
 * newInstance() in the constructor's parameter order. The factory keeps no state beyond the four
 * final provider references.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor;

import app.user.repo.UserRepository;

import app.evtaza.EvtaZaRepository;
import app.evtaza.EvtaZaRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetFreshNotAcceptedSponsorDspConsentsUseCase_Factory implements Factory<GetFreshNotAcceptedSponsorDspConsentsUseCase> {
  /**
   * Providers are stored instead of resolved values, so every get() call asks them again. Whether
   * that returns a new object or a shared one depends on the provider, not on this factory.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EvtaZaRepository> dspConsentsContentsSponsorRepositoryProvider;

  private final Provider<EvtaZaRepository2> dspConsentsStatusesSponsorRepositoryProvider;

  /**
   * The cache invalidation use case is a dependency here. Building this use case therefore also
   * obtains an InvalidateSponsorDspConsentsCachesUseCase through its own provider.
   */
  private final Provider<InvalidateSponsorDspConsentsCachesUseCase> invalidateSponsorConsentsCachesUseCaseProvider;

  public GetFreshNotAcceptedSponsorDspConsentsUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvtaZaRepository> dspConsentsContentsSponsorRepositoryProvider,
      Provider<EvtaZaRepository2> dspConsentsStatusesSponsorRepositoryProvider,
      Provider<InvalidateSponsorDspConsentsCachesUseCase> invalidateSponsorConsentsCachesUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dspConsentsContentsSponsorRepositoryProvider = dspConsentsContentsSponsorRepositoryProvider;
    this.dspConsentsStatusesSponsorRepositoryProvider = dspConsentsStatusesSponsorRepositoryProvider;
    this.invalidateSponsorConsentsCachesUseCaseProvider = invalidateSponsorConsentsCachesUseCaseProvider;
  }

  public static GetFreshNotAcceptedSponsorDspConsentsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvtaZaRepository> dspConsentsContentsSponsorRepositoryProvider,
      Provider<EvtaZaRepository2> dspConsentsStatusesSponsorRepositoryProvider,
      Provider<InvalidateSponsorDspConsentsCachesUseCase> invalidateSponsorConsentsCachesUseCaseProvider) {
    return new GetFreshNotAcceptedSponsorDspConsentsUseCase_Factory(userRepositoryProvider, dspConsentsContentsSponsorRepositoryProvider, dspConsentsStatusesSponsorRepositoryProvider, invalidateSponsorConsentsCachesUseCaseProvider);
  }

  /**
   * Static path that skips the providers. Callers must pass UserRepository, EvtaZaRepository,
   * EvtaZaRepository2 and then the invalidation use case, which matches the constructor's order.
   */
  public static GetFreshNotAcceptedSponsorDspConsentsUseCase newInstance(
      UserRepository userRepository, EvtaZaRepository dspConsentsContentsSponsorRepository,
      EvtaZaRepository2 dspConsentsStatusesSponsorRepository,
      InvalidateSponsorDspConsentsCachesUseCase invalidateSponsorConsentsCachesUseCase) {
    return new GetFreshNotAcceptedSponsorDspConsentsUseCase(userRepository, dspConsentsContentsSponsorRepository, dspConsentsStatusesSponsorRepository, invalidateSponsorConsentsCachesUseCase);
  }

  @Override
  public GetFreshNotAcceptedSponsorDspConsentsUseCase get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order on
    // each call. If any provider throws, the exception propagates and no use case is built.
    return newInstance(userRepositoryProvider.get(), dspConsentsContentsSponsorRepositoryProvider.get(), dspConsentsStatusesSponsorRepositoryProvider.get(), invalidateSponsorConsentsCachesUseCaseProvider.get());
  }
}
