/*
 * Supplies InvalidateBroadcasterConsentsCachesUseCase instances through Dagger's Factory
 * interface. The static create method wraps one Provider for each of the two broadcaster
 * repositories. Each get call asks both providers for a repository and hands them to newInstance,
 * which calls the injected constructor directly.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import app.core.data.domain.repository.consents.contents.broadcaster.ConsentsContentsBroadcasterRepository;
import app.core.data.domain.repository.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateBroadcasterConsentsCachesUseCase_Factory implements Factory<InvalidateBroadcasterConsentsCachesUseCase> {
  /**
   * Providers are stored instead of repositories, so nothing is resolved until get runs. Whether
   * repeated get calls share a repository depends on each provider's own scope.
   */
  private final Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider;

  private final Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider;

  public InvalidateBroadcasterConsentsCachesUseCase_Factory(
      Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider) {
    this.consentsContentsBroadcasterRepositoryProvider = consentsContentsBroadcasterRepositoryProvider;
    this.consentsStatusesBroadcasterRepositoryProvider = consentsStatusesBroadcasterRepositoryProvider;
  }

  @Override
  public InvalidateBroadcasterConsentsCachesUseCase get() {
    // Builds a new use case on every call. The contents provider is asked first, then the statuses
    // provider, matching the constructor's parameter order.
    return newInstance(consentsContentsBroadcasterRepositoryProvider.get(), consentsStatusesBroadcasterRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It keeps no shared instance between
   * calls.
   */
  public static InvalidateBroadcasterConsentsCachesUseCase_Factory create(
      Provider<ConsentsContentsBroadcasterRepository> consentsContentsBroadcasterRepositoryProvider,
      Provider<ConsentsStatusesBroadcasterRepository> consentsStatusesBroadcasterRepositoryProvider) {
    return new InvalidateBroadcasterConsentsCachesUseCase_Factory(consentsContentsBroadcasterRepositoryProvider, consentsStatusesBroadcasterRepositoryProvider);
  }

  /**
   * Calls the constructor with dependencies the caller has already resolved, without going through
   * any provider.
   */
  public static InvalidateBroadcasterConsentsCachesUseCase newInstance(
      ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository,
      ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository) {
    return new InvalidateBroadcasterConsentsCachesUseCase(consentsContentsBroadcasterRepository, consentsStatusesBroadcasterRepository);
  }
}
