/*
 * Supplies instances of the consent contents-and-statuses use case through Dagger's Factory
 * interface. The factory holds one Provider for each of the use case's seven constructor
 * dependencies. get() asks every provider for a value and hands the results to newInstance, which
 * calls the constructor. create builds the factory from providers, and newInstance can also be
 * called on its own with ready-made dependencies, so both paths share the same constructor call.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import app.data.domain.source.repositories.consents.contents.app.ConsentsContentsAppRepository;
import app.data.domain.source.repositories.consents.contents.broadcaster.ConsentsContentsBroadcasterRepository;
import app.data.domain.source.repositories.consents.statuses.ConsentsStatusesRepository;
import app.data.domain.source.repositories.consents.statuses.app.ConsentsStatusesAppRepository;
import app.data.domain.source.repositories.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;
import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFreshAppAndBroadcasterConsentsContentsAndStatusesUseCase_Factory implements Factory<GetFreshAppAndBroadcasterConsentsContentsAndStatusesUseCase> {
  /**
   * Providers are stored in the same order as the use case's constructor parameters. None is
   * called while the factory is built, so creating the factory builds no repository or use case.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider;

  private final Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider;

  private final Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider;

  private final Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider;

  private final Provider<ConsentsStatusesRepository> consentsStatusesRepositoryProvider;

  /**
   * The cache-invalidation use case also comes through a provider, so whether each built use case
   * gets its own invalidation instance depends on how that provider is scoped.
   */
  private final Provider<InvalidateAppAndBroadcasterConsentsCachesUseCase> invalidateAppAndBroadcasterConsentsCachesUseCaseProvider;

  public GetFreshAppAndBroadcasterConsentsContentsAndStatusesUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider,
      Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesRepository> consentsStatusesRepositoryProvider,
      Provider<InvalidateAppAndBroadcasterConsentsCachesUseCase> invalidateAppAndBroadcasterConsentsCachesUseCaseProvider) {
    // Providers are only stored here, without a null check, so a null provider shows up later as a
    // NullPointerException in get().
    this.userRepositoryProvider = userRepositoryProvider;
    this.consentsContentsAppRepositoryProvider = consentsContentsAppRepositoryProvider;
    this.consentsContentsBroadcasterRepositoryProvider = consentsContentsBroadcasterRepositoryProvider;
    this.consentsStatusesAppRepositoryProvider = consentsStatusesAppRepositoryProvider;
    this.consentsStatusesBroadcasterRepositoryProvider = consentsStatusesBroadcasterRepositoryProvider;
    this.consentsStatusesRepositoryProvider = consentsStatusesRepositoryProvider;
    this.invalidateAppAndBroadcasterConsentsCachesUseCaseProvider = invalidateAppAndBroadcasterConsentsCachesUseCaseProvider;
  }

  @Override
  public GetFreshAppAndBroadcasterConsentsContentsAndStatusesUseCase get() {
    // Every get() calls all seven providers afresh and builds a new use case. The seven dependency
    // types are all distinct, so passing them in the wrong order would fail to compile rather than
    // silently mixing up repositories.
    return newInstance(userRepositoryProvider.get(), consentsContentsAppRepositoryProvider.get(), consentsContentsBroadcasterRepositoryProvider.get(), consentsStatusesAppRepositoryProvider.get(), consentsStatusesBroadcasterRepositoryProvider.get(), consentsStatusesRepositoryProvider.get(), invalidateAppAndBroadcasterConsentsCachesUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; no provider is invoked until get() is
   * called on the returned factory.
   */
  public static GetFreshAppAndBroadcasterConsentsContentsAndStatusesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider,
      Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesRepository> consentsStatusesRepositoryProvider,
      Provider<InvalidateAppAndBroadcasterConsentsCachesUseCase> invalidateAppAndBroadcasterConsentsCachesUseCaseProvider) {
    return new GetFreshAppAndBroadcasterConsentsContentsAndStatusesUseCase_Factory(userRepositoryProvider, consentsContentsAppRepositoryProvider, consentsContentsBroadcasterRepositoryProvider, consentsStatusesAppRepositoryProvider, consentsStatusesBroadcasterRepositoryProvider, consentsStatusesRepositoryProvider, invalidateAppAndBroadcasterConsentsCachesUseCaseProvider);
  }

  /**
   * This is the one place the constructor is called, and get() uses it too. It takes already-built
   * dependencies, so a caller holding instances can construct the use case without any providers.
   */
  public static GetFreshAppAndBroadcasterConsentsContentsAndStatusesUseCase newInstance(
      UserRepository userRepository, ConsentsContentsAppRepository consentsContentsAppRepository,
      ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository,
      ConsentsStatusesAppRepository consentsStatusesAppRepository,
      ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository,
      ConsentsStatusesRepository consentsStatusesRepository,
      InvalidateAppAndBroadcasterConsentsCachesUseCase invalidateAppAndBroadcasterConsentsCachesUseCase) {
    return new GetFreshAppAndBroadcasterConsentsContentsAndStatusesUseCase(userRepository, consentsContentsAppRepository, consentsContentsBroadcasterRepository, consentsStatusesAppRepository, consentsStatusesBroadcasterRepository, consentsStatusesRepository, invalidateAppAndBroadcasterConsentsCachesUseCase);
  }
}
