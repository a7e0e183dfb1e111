/*
 * Supplies SendAppAndBroadcasterConsentsStatusesUseCase instances through Dagger's Factory
 * interface, holding one Provider for each of the eight constructor dependencies. The static
 * create method wraps the providers. Each get call resolves all eight and hands them to
 * newInstance, which calls the injected constructor directly. One dependency is itself a use case,
 * InvalidateAppAndBroadcasterConsentsCachesUseCase, so its provider is asked on every get as well.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import app.user.repo.UserRepository;
import app.core.data.domain.repository.consents.contents.app.ConsentsContentsAppRepository;
import app.core.data.domain.repository.consents.statuses.ConsentsStatusesRepository;
import app.core.data.domain.repository.consents.statuses.app.ConsentsStatusesAppRepository;
import app.core.data.domain.repository.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;
import app.core.data.domain.repository.consents.contents.broadcaster.ConsentsContentsBroadcasterRepository;
import app.core.data.domain.repository.guest.GuestIdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAppAndBroadcasterConsentsStatusesUseCase_Factory implements Factory<SendAppAndBroadcasterConsentsStatusesUseCase> {
  /**
   * Providers are stored instead of instances, so nothing is built until get runs. Whether two use
   * cases share a repository depends on the scope of each provider.
   */
  private final Provider<ConsentsStatusesRepository> consentsStatusesRepositoryProvider;

  private final Provider<GuestIdRepository> guestIdRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The two contents providers supply the lists that the built use case uses to split posted
   * consents into an app subset and a broadcaster subset.
   */
  private final Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider;

  private final Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider;

  /**
   * The two statuses providers supply the caches that receive those subsets after a successful
   * post.
   */
  private final Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider;

  private final Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider;

  /**
   * Provides the use case that the built object runs to invalidate both caches when a cache write
   * fails after the post.
   */
  private final Provider<InvalidateAppAndBroadcasterConsentsCachesUseCase> invalidateAppAndBroadcasterConsentsCachesUseCaseProvider;

  /**
   * Only stores the providers. No provider is asked here, so creating the factory resolves no
   * dependency.
   */
  public SendAppAndBroadcasterConsentsStatusesUseCase_Factory(
      Provider<ConsentsStatusesRepository> consentsStatusesRepositoryProvider,
      Provider<GuestIdRepository> guestIdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider,
      Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider,
      Provider<InvalidateAppAndBroadcasterConsentsCachesUseCase> invalidateAppAndBroadcasterConsentsCachesUseCaseProvider) {
    this.consentsStatusesRepositoryProvider = consentsStatusesRepositoryProvider;
    this.guestIdRepositoryProvider = guestIdRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.consentsContentsAppRepositoryProvider = consentsContentsAppRepositoryProvider;
    this.consentsContentsBroadcasterRepositoryProvider = consentsContentsBroadcasterRepositoryProvider;
    this.consentsStatusesAppRepositoryProvider = consentsStatusesAppRepositoryProvider;
    this.consentsStatusesBroadcasterRepositoryProvider = consentsStatusesBroadcasterRepositoryProvider;
    this.invalidateAppAndBroadcasterConsentsCachesUseCaseProvider = invalidateAppAndBroadcasterConsentsCachesUseCaseProvider;
  }

  @Override
  public SendAppAndBroadcasterConsentsStatusesUseCase get() {
    // Builds a new use case on every call and asks all eight providers again. The arguments follow
    // newInstance's parameter order, and all eight types differ, so swapping any two would not
    // compile.
    return newInstance(consentsStatusesRepositoryProvider.get(), guestIdRepositoryProvider.get(), userRepositoryProvider.get(), consentsContentsAppRepositoryProvider.get(), consentsContentsBroadcasterRepositoryProvider.get(), consentsStatusesAppRepositoryProvider.get(), consentsStatusesBroadcasterRepositoryProvider.get(), invalidateAppAndBroadcasterConsentsCachesUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It keeps no shared factory between
   * calls, so two calls give two independent factories over the same providers.
   */
  public static SendAppAndBroadcasterConsentsStatusesUseCase_Factory create(
      Provider<ConsentsStatusesRepository> consentsStatusesRepositoryProvider,
      Provider<GuestIdRepository> guestIdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider,
      Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider,
      Provider<InvalidateAppAndBroadcasterConsentsCachesUseCase> invalidateAppAndBroadcasterConsentsCachesUseCaseProvider) {
    return new SendAppAndBroadcasterConsentsStatusesUseCase_Factory(consentsStatusesRepositoryProvider, guestIdRepositoryProvider, userRepositoryProvider, consentsContentsAppRepositoryProvider, consentsContentsBroadcasterRepositoryProvider, consentsStatusesAppRepositoryProvider, consentsStatusesBroadcasterRepositoryProvider, invalidateAppAndBroadcasterConsentsCachesUseCaseProvider);
  }

  /**
   * Calls the constructor with dependencies the caller has already resolved, bypassing every
   * provider. The caller is responsible for supplying non-null values, since the constructor
   * stores them without checks.
   */
  public static SendAppAndBroadcasterConsentsStatusesUseCase newInstance(
      ConsentsStatusesRepository consentsStatusesRepository, GuestIdRepository guestIdRepository,
      UserRepository userRepository, ConsentsContentsAppRepository consentsContentsAppRepository,
      ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository,
      ConsentsStatusesAppRepository consentsStatusesAppRepository,
      ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository,
      InvalidateAppAndBroadcasterConsentsCachesUseCase invalidateAppAndBroadcasterConsentsCachesUseCase) {
    return new SendAppAndBroadcasterConsentsStatusesUseCase(consentsStatusesRepository, guestIdRepository, userRepository, consentsContentsAppRepository, consentsContentsBroadcasterRepository, consentsStatusesAppRepository, consentsStatusesBroadcasterRepository, invalidateAppAndBroadcasterConsentsCachesUseCase);
  }
}
