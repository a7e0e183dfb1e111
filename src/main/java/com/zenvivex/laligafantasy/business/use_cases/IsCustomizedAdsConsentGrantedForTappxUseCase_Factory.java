/*
 * Creates the ads-consent use case from three providers: the user repository, the app
 * consent-status repository and the broadcaster consent-status repository. create() and the
 * constructor only store the providers, and nothing is resolved until get() is called. get() then
 * obtains one value from each provider and passes them to newInstance() in that fixed order.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;
import app.core.data.layer.repositories.consents.statuses.app.ConsentsStatusesAppRepository;
import app.core.data.layer.repositories.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsCustomizedAdsConsentGrantedForTappxUseCase_Factory implements Factory<IsCustomizedAdsConsentGrantedForTappxUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider;

  private final Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider;

  public IsCustomizedAdsConsentGrantedForTappxUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.consentsStatusesAppRepositoryProvider = consentsStatusesAppRepositoryProvider;
    this.consentsStatusesBroadcasterRepositoryProvider = consentsStatusesBroadcasterRepositoryProvider;
  }

  @Override
  public IsCustomizedAdsConsentGrantedForTappxUseCase get() {
    // Every call resolves all three providers and returns a new use case. If any provider throws,
    // the exception propagates and no instance is built.
    return newInstance(userRepositoryProvider.get(), consentsStatusesAppRepositoryProvider.get(), consentsStatusesBroadcasterRepositoryProvider.get());
  }

  public static IsCustomizedAdsConsentGrantedForTappxUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider) {
    return new IsCustomizedAdsConsentGrantedForTappxUseCase_Factory(userRepositoryProvider, consentsStatusesAppRepositoryProvider, consentsStatusesBroadcasterRepositoryProvider);
  }

  /**
   * Direct construction helper, used by get() and available to callers that already hold the
   * repositories. Its parameters mirror the use case constructor one for one, so a change to that
   * constructor must be repeated here, in create() and in get().
   */
  public static IsCustomizedAdsConsentGrantedForTappxUseCase newInstance(
      UserRepository userRepository,
      ConsentsStatusesAppRepository consentsStatusesAppRepository,
      ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository) {
    return new IsCustomizedAdsConsentGrantedForTappxUseCase(userRepository, consentsStatusesAppRepository, consentsStatusesBroadcasterRepository);
  }
}
