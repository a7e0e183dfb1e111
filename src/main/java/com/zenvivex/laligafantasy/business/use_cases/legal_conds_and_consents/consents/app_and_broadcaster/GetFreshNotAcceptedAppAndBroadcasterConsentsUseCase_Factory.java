/*
 * Implements Dagger's Factory for GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase by holding
 * one Provider for each of the seven constructor dependencies. Each get() call asks every provider
 * for a value and passes the results to newInstance, which calls the use-case constructor, so this
 * factory never caches a use case itself. create is a static route to the constructor for wiring
 * code. newInstance serves callers that already hold the dependencies and need no providers. The
 * argument order in every method mirrors the use-case constructor, from the user repository
 * through to the invalidation use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import app.core.shared.data.repositories.consents.contents.app.ConsentsContentsAppRepository;
import app.core.shared.data.repositories.consents.contents.broadcaster.ConsentsContentsBroadcasterRepository;
import app.core.shared.data.repositories.consents.statuses.ConsentsStatusesRepository;
import app.core.shared.data.repositories.consents.statuses.app.ConsentsStatusesAppRepository;
import app.core.shared.data.repositories.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;
import app.user.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase_Factory
    implements Factory<GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase> {
  /**
   * There is one provider per use-case constructor parameter. They are kept as providers so that
   * each get() can request values at call time instead of holding instances captured at
   * construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider;

  private final Provider<ConsentsContentsBroadcasterRepository>
      consentsContentsBroadcasterRepositoryProvider;

  private final Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider;

  private final Provider<ConsentsStatusesBroadcasterRepository>
      consentsStatusesBroadcasterRepositoryProvider;

  private final Provider<ConsentsStatusesRepository> consentsStatusesRepositoryProvider;

  private final Provider<InvalidateAppAndBroadcasterConsentsCachesUseCase>
      invalidateAppAndBroadcasterConsentsCachesUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider,
      Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository>
          consentsStatusesBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesRepository> consentsStatusesRepositoryProvider,
      Provider<InvalidateAppAndBroadcasterConsentsCachesUseCase>
          invalidateAppAndBroadcasterConsentsCachesUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.consentsContentsAppRepositoryProvider = consentsContentsAppRepositoryProvider;
    this.consentsContentsBroadcasterRepositoryProvider = consentsContentsBroadcasterRepositoryProvider;
    this.consentsStatusesAppRepositoryProvider = consentsStatusesAppRepositoryProvider;
    this.consentsStatusesBroadcasterRepositoryProvider = consentsStatusesBroadcasterRepositoryProvider;
    this.consentsStatusesRepositoryProvider = consentsStatusesRepositoryProvider;
    this.invalidateAppAndBroadcasterConsentsCachesUseCaseProvider = invalidateAppAndBroadcasterConsentsCachesUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider,
      Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository>
          consentsStatusesBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesRepository> consentsStatusesRepositoryProvider,
      Provider<InvalidateAppAndBroadcasterConsentsCachesUseCase>
          invalidateAppAndBroadcasterConsentsCachesUseCaseProvider) {
    return new GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase_Factory(
        userRepositoryProvider,
        consentsContentsAppRepositoryProvider,
        consentsContentsBroadcasterRepositoryProvider,
        consentsStatusesAppRepositoryProvider,
        consentsStatusesBroadcasterRepositoryProvider,
        consentsStatusesRepositoryProvider,
        invalidateAppAndBroadcasterConsentsCachesUseCaseProvider);
  }

  /**
   * Builds the use case directly from ready instances and skips the providers. Every parameter
   * type differs, so a misordered argument fails to compile rather than wiring the wrong
   * repository.
   */
  public static GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase newInstance(
      UserRepository userRepository,
      ConsentsContentsAppRepository consentsContentsAppRepository,
      ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository,
      ConsentsStatusesAppRepository consentsStatusesAppRepository,
      ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository,
      ConsentsStatusesRepository consentsStatusesRepository,
      InvalidateAppAndBroadcasterConsentsCachesUseCase invalidateAppAndBroadcasterConsentsCachesUseCase) {
    return new GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase(
        userRepository,
        consentsContentsAppRepository,
        consentsContentsBroadcasterRepository,
        consentsStatusesAppRepository,
        consentsStatusesBroadcasterRepository,
        consentsStatusesRepository,
        invalidateAppAndBroadcasterConsentsCachesUseCase);
  }

  /**
   * Calls each provider once per invocation, in argument order from userRepositoryProvider to the
   * invalidation provider, and returns a new use case each time. Whether the dependencies are
   * shared depends on how each provider is bound.
   */
  @Override
  public GetFreshNotAcceptedAppAndBroadcasterConsentsUseCase get() {
    return newInstance(
        userRepositoryProvider.get(),
        consentsContentsAppRepositoryProvider.get(),
        consentsContentsBroadcasterRepositoryProvider.get(),
        consentsStatusesAppRepositoryProvider.get(),
        consentsStatusesBroadcasterRepositoryProvider.get(),
        consentsStatusesRepositoryProvider.get(),
        invalidateAppAndBroadcasterConsentsCachesUseCaseProvider.get());
  }
}
