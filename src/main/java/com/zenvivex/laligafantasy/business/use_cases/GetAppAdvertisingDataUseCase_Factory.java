/*
 * Builds GetAppAdvertisingDataUseCase for Dagger from six repository providers. The constructor,
 * or the static create shortcut, only stores the providers, and nothing is resolved until get() is
 * called. Each get() asks every provider for its repository, in the order of the use case's
 * constructor parameters, and hands them to newInstance, which constructs a new use case. Whether
 * repeated get() calls share the same repositories depends on the providers passed in, not on this
 * class.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.data.core.domain.repositories.consents.statuses.app.ConsentsStatusesAppRepository;
import app.data.core.domain.repositories.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;
import app.data.core.domain.repositories.interstitial.InterstitialAdRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.data.core.domain.repositories.subscriptions.NoAdsSubscriptionActivationStateRepository;
import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppAdvertisingDataUseCase_Factory implements Factory<GetAppAdvertisingDataUseCase> {
  /**
   * Each of the six provider fields stays unresolved, so a repository is obtained only when get()
   * runs, once per get() call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

  private final Provider<NoAdsSubscriptionActivationStateRepository> noAdsSubscriptionActivationStateRepositoryProvider;

  private final Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider;

  private final Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider;

  /**
   * Parameters are stored exactly as given and no provider is called here, so building the factory
   * creates no repository.
   */
  public GetAppAdvertisingDataUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider,
      Provider<NoAdsSubscriptionActivationStateRepository> noAdsSubscriptionActivationStateRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.interstitialAdRepositoryProvider = interstitialAdRepositoryProvider;
    this.noAdsSubscriptionActivationStateRepositoryProvider = noAdsSubscriptionActivationStateRepositoryProvider;
    this.consentsStatusesAppRepositoryProvider = consentsStatusesAppRepositoryProvider;
    this.consentsStatusesBroadcasterRepositoryProvider = consentsStatusesBroadcasterRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static GetAppAdvertisingDataUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider,
      Provider<NoAdsSubscriptionActivationStateRepository> noAdsSubscriptionActivationStateRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider) {
    return new GetAppAdvertisingDataUseCase_Factory(userRepositoryProvider, currentLeaguesRepositoryProvider, interstitialAdRepositoryProvider, noAdsSubscriptionActivationStateRepositoryProvider, consentsStatusesAppRepositoryProvider, consentsStatusesBroadcasterRepositoryProvider);
  }

  /**
   * Builds the use case directly from repositories that are already resolved, without providers;
   * get() goes through here, so both paths construct the use case the same way.
   */
  public static GetAppAdvertisingDataUseCase newInstance(UserRepository userRepository,
      CurrentLeaguesRepository currentLeaguesRepository,
      InterstitialAdRepository interstitialAdRepository,
      NoAdsSubscriptionActivationStateRepository noAdsSubscriptionActivationStateRepository,
      ConsentsStatusesAppRepository consentsStatusesAppRepository,
      ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository) {
    return new GetAppAdvertisingDataUseCase(userRepository, currentLeaguesRepository, interstitialAdRepository, noAdsSubscriptionActivationStateRepository, consentsStatusesAppRepository, consentsStatusesBroadcasterRepository);
  }

  @Override
  public GetAppAdvertisingDataUseCase get() {
    // Providers are invoked left to right in argument order, one call each, and every call yields
    // a new use case instance even if the providers return shared repositories.
    return newInstance(userRepositoryProvider.get(), currentLeaguesRepositoryProvider.get(), interstitialAdRepositoryProvider.get(), noAdsSubscriptionActivationStateRepositoryProvider.get(), consentsStatusesAppRepositoryProvider.get(), consentsStatusesBroadcasterRepositoryProvider.get());
  }
}
