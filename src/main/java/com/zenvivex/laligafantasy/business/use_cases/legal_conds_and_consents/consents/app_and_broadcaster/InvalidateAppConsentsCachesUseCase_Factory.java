/*
 * Dagger Factory for InvalidateAppConsentsCachesUseCase. It keeps one provider for the app
 * contents repository and one for the app statuses repository. On each get it takes one value from
 * each provider and constructs a new use case, so this class caches nothing and any sharing
 * follows the providers' bindings.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import app.core.shared.data.repositories.consents.contents.app.ConsentsContentsAppRepository;
import app.core.shared.data.repositories.consents.statuses.app.ConsentsStatusesAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateAppConsentsCachesUseCase_Factory
    implements Factory<InvalidateAppConsentsCachesUseCase> {
  private final Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider;

  private final Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider;

  /**
   * Only stores the providers; resolving them is deferred to get().
   */
  public InvalidateAppConsentsCachesUseCase_Factory(
      Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider) {
    this.consentsContentsAppRepositoryProvider = consentsContentsAppRepositoryProvider;
    this.consentsStatusesAppRepositoryProvider = consentsStatusesAppRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, with the contents provider first and the statuses
   * provider second.
   */
  public static InvalidateAppConsentsCachesUseCase_Factory create(
      Provider<ConsentsContentsAppRepository> consentsContentsAppRepositoryProvider,
      Provider<ConsentsStatusesAppRepository> consentsStatusesAppRepositoryProvider) {
    return new InvalidateAppConsentsCachesUseCase_Factory(
        consentsContentsAppRepositoryProvider, consentsStatusesAppRepositoryProvider);
  }

  /**
   * Builds the use case from ready repositories. The contents-then-statuses order matches the
   * use-case constructor, and the distinct types make a swap a compile error.
   */
  public static InvalidateAppConsentsCachesUseCase newInstance(
      ConsentsContentsAppRepository consentsContentsAppRepository,
      ConsentsStatusesAppRepository consentsStatusesAppRepository) {
    return new InvalidateAppConsentsCachesUseCase(
        consentsContentsAppRepository, consentsStatusesAppRepository);
  }

  /**
   * Asks the contents provider first and then the statuses provider, and returns a new use case on
   * every call.
   */
  @Override
  public InvalidateAppConsentsCachesUseCase get() {
    return newInstance(
        consentsContentsAppRepositoryProvider.get(), consentsStatusesAppRepositoryProvider.get());
  }
}
