/*
 * Creates SendSponsorDspConsentsStatusesUseCase instances from an EvtaZaRepository2 provider and a
 * UserRepository provider. It follows the same create, newInstance and get() pattern as the other
 * sponsor factories. get() pulls one value from each provider per call and passes them to
 * newInstance() in constructor order.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor;

import app.user.repo.UserRepository;

import app.evtaza.EvtaZaRepository2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SendSponsorDspConsentsStatusesUseCase_Factory implements Factory<SendSponsorDspConsentsStatusesUseCase> {
  private final Provider<EvtaZaRepository2> dspConsentsStatusesSponsorRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SendSponsorDspConsentsStatusesUseCase_Factory(
      Provider<EvtaZaRepository2> dspConsentsStatusesSponsorRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dspConsentsStatusesSponsorRepositoryProvider = dspConsentsStatusesSponsorRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static SendSponsorDspConsentsStatusesUseCase_Factory create(
      Provider<EvtaZaRepository2> dspConsentsStatusesSponsorRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SendSponsorDspConsentsStatusesUseCase_Factory(dspConsentsStatusesSponsorRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Argument order is EvtaZaRepository2 and then UserRepository.
   * GetFreshNotAcceptedSponsorDspConsentsUseCase_Factory, by contrast, takes UserRepository first.
   */
  public static SendSponsorDspConsentsStatusesUseCase newInstance(
      EvtaZaRepository2 dspConsentsStatusesSponsorRepository, UserRepository userRepository) {
    return new SendSponsorDspConsentsStatusesUseCase(dspConsentsStatusesSponsorRepository, userRepository);
  }

  @Override
  public SendSponsorDspConsentsStatusesUseCase get() {
    // Both providers are resolved again on every call, because the factory caches nothing.
    return newInstance(dspConsentsStatusesSponsorRepositoryProvider.get(), userRepositoryProvider.get());
  }
}
