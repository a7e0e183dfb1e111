/*
 * Supplies GetUserConsentsPendingToShowUseCase objects from three providers: the two consent
 * repositories and an AreThereAnyUserConsentsPendingToShowUseCase. The constructor, or the static
 * create helper, only stores these providers. Each get() resolves them in parameter order and
 * hands the results to newInstance. The nested use case is itself built from the same two
 * repository types, so the result depends on those repositories both directly and through that use
 * case.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp;

import app.consent2.FantasyConsentRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.consent.ConsentRepository;

public final class GetUserConsentsPendingToShowUseCase_Factory implements Factory<GetUserConsentsPendingToShowUseCase> {
  private final Provider<ConsentRepository> dspConsentsRepositoryProvider;

  private final Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider;

  /**
   * Provides another use case rather than a repository; resolving it may build that use case and
   * its own repository dependencies at get() time.
   */
  private final Provider<AreThereAnyUserConsentsPendingToShowUseCase> areThereAnyUserConsentsPendingToShowUseCaseProvider;

  public GetUserConsentsPendingToShowUseCase_Factory(
      Provider<ConsentRepository> dspConsentsRepositoryProvider,
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider,
      Provider<AreThereAnyUserConsentsPendingToShowUseCase> areThereAnyUserConsentsPendingToShowUseCaseProvider) {
    this.dspConsentsRepositoryProvider = dspConsentsRepositoryProvider;
    this.fantasyConsentsRepositoryProvider = fantasyConsentsRepositoryProvider;
    this.areThereAnyUserConsentsPendingToShowUseCaseProvider = areThereAnyUserConsentsPendingToShowUseCaseProvider;
  }

  @Override
  public GetUserConsentsPendingToShowUseCase get() {
    // Left-to-right evaluation resolves both repositories before the nested use case; if either
    // repository provider throws, the nested use case is never requested.
    return newInstance(dspConsentsRepositoryProvider.get(), fantasyConsentsRepositoryProvider.get(), areThereAnyUserConsentsPendingToShowUseCaseProvider.get());
  }

  public static GetUserConsentsPendingToShowUseCase_Factory create(
      Provider<ConsentRepository> dspConsentsRepositoryProvider,
      Provider<FantasyConsentRepository> fantasyConsentsRepositoryProvider,
      Provider<AreThereAnyUserConsentsPendingToShowUseCase> areThereAnyUserConsentsPendingToShowUseCaseProvider) {
    return new GetUserConsentsPendingToShowUseCase_Factory(dspConsentsRepositoryProvider, fantasyConsentsRepositoryProvider, areThereAnyUserConsentsPendingToShowUseCaseProvider);
  }

  /**
   * Callers passing dependencies directly must supply the nested use case themselves; this method
   * does not build it from the two repositories.
   */
  public static GetUserConsentsPendingToShowUseCase newInstance(
      ConsentRepository dspConsentsRepository,
      FantasyConsentRepository fantasyConsentsRepository,
      AreThereAnyUserConsentsPendingToShowUseCase areThereAnyUserConsentsPendingToShowUseCase) {
    return new GetUserConsentsPendingToShowUseCase(dspConsentsRepository, fantasyConsentsRepository, areThereAnyUserConsentsPendingToShowUseCase);
  }
}
