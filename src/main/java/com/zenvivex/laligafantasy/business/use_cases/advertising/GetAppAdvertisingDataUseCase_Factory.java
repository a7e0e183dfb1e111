/*
 * Builds GetAppAdvertisingDataUseCase objects from six javax.inject providers. The constructor, or
 * the static create, only stores the providers. Each get() pulls one value from every provider,
 * left to right in the listed order, and passes them to newInstance, which calls the use case
 * constructor. newInstance can also be called directly with ready objects, without any providers.
 * The six final provider fields are the only state kept between calls.
 */
package com.zenvivex.laligafantasy.business.use_cases.advertising;

import app.user.repo.UserRepository;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import app.subscription.SubscriptionRepository;

import javax.inject.Provider;

import interstitial.InterstitialAdRepository;

import app.admanager.data.AdManagerRepository;

import dagger.internal.Factory;

public final class GetAppAdvertisingDataUseCase_Factory implements Factory<GetAppAdvertisingDataUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  /**
   * The name says advertising, but the slot is typed AdManagerRepository, and the type decides
   * which binding fills it.
   */
  private final Provider<AdManagerRepository> advertisingRepositoryProvider;

  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  private final Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Holds a plain SubscriptionRepository; the long name only labels the slot, and the type is what
   * gets looked up.
   */
  private final Provider<SubscriptionRepository> noAdsSubscriptionActivationStateRepositoryProvider;

  public GetAppAdvertisingDataUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<AdManagerRepository> advertisingRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> noAdsSubscriptionActivationStateRepositoryProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.interstitialAdRepositoryProvider = interstitialAdRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.noAdsSubscriptionActivationStateRepositoryProvider = noAdsSubscriptionActivationStateRepositoryProvider;
  }

  @Override
  public GetAppAdvertisingDataUseCase get() {
    // Each call builds a new GetAppAdvertisingDataUseCase and asks all six providers again, so
    // three get() calls mean eighteen provider calls; whether those return shared objects depends
    // on each provider. If getCurrentLeagueUseCaseProvider is a GetCurrentLeagueUseCase_Factory,
    // this call also builds a fresh GetCurrentLeagueUseCase through that factory's two providers.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get(), advertisingRepositoryProvider.get(), getCurrentLeagueUseCaseProvider.get(), interstitialAdRepositoryProvider.get(), userRepositoryProvider.get(), noAdsSubscriptionActivationStateRepositoryProvider.get());
  }

  public static GetAppAdvertisingDataUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
      Provider<AdManagerRepository> advertisingRepositoryProvider,
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> noAdsSubscriptionActivationStateRepositoryProvider) {
    // No provider is read here, so nothing is built until get() runs.
    return new GetAppAdvertisingDataUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider, advertisingRepositoryProvider, getCurrentLeagueUseCaseProvider, interstitialAdRepositoryProvider, userRepositoryProvider, noAdsSubscriptionActivationStateRepositoryProvider);
  }

  public static GetAppAdvertisingDataUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
      AdManagerRepository advertisingRepository, GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      InterstitialAdRepository interstitialAdRepository, UserRepository userRepository,
      SubscriptionRepository noAdsSubscriptionActivationStateRepository) {
    // The parameter order mirrors the fields, get() and create, so adding a dependency means
    // updating all four together with the use case constructor.
    return new GetAppAdvertisingDataUseCase(getAppConfigValueIfEnabledUseCase, advertisingRepository, getCurrentLeagueUseCase, interstitialAdRepository, userRepository, noAdsSubscriptionActivationStateRepository);
  }
}
