/*
 * Builds UnsubscribeNotificationUseCase objects from exactly the same two dependencies as the
 * subscribe factory: a UserRepository and an InAppNotificationRepository. get resolves both
 * providers in that order and passes the results to newInstance, which constructs a new use case
 * on every call.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import app.user.repo.UserRepository;

import inapp.notifications.InAppNotificationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UnsubscribeNotificationUseCase_Factory implements Factory<UnsubscribeNotificationUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InAppNotificationRepository> notificationsRepositoryProvider;

  public UnsubscribeNotificationUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<InAppNotificationRepository> notificationsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public UnsubscribeNotificationUseCase get() {
    // Java evaluates these arguments left to right, so if the user repository provider throws, the
    // notification provider is never asked.
    return newInstance(userRepositoryProvider.get(), notificationsRepositoryProvider.get());
  }

  public static UnsubscribeNotificationUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<InAppNotificationRepository> notificationsRepositoryProvider) {
    return new UnsubscribeNotificationUseCase_Factory(userRepositoryProvider, notificationsRepositoryProvider);
  }

  /**
   * The two parameters have different types, so the compiler rejects a swapped call.
   */
  public static UnsubscribeNotificationUseCase newInstance(UserRepository userRepository,
      InAppNotificationRepository notificationsRepository) {
    return new UnsubscribeNotificationUseCase(userRepository, notificationsRepository);
  }
}
