/*
 * Builds SubscribeNotificationUseCase objects from a UserRepository and an
 * InAppNotificationRepository, each reached through a provider. create stores both providers, get
 * resolves the user repository first and the notification repository second, and newInstance calls
 * the constructor, so every get returns a fresh use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import app.user.repo.UserRepository;

import inapp.notifications.InAppNotificationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SubscribeNotificationUseCase_Factory implements Factory<SubscribeNotificationUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InAppNotificationRepository> notificationsRepositoryProvider;

  public SubscribeNotificationUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<InAppNotificationRepository> notificationsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public SubscribeNotificationUseCase get() {
    // The argument order must match newInstance: user repository first, notification repository
    // second.
    return newInstance(userRepositoryProvider.get(), notificationsRepositoryProvider.get());
  }

  public static SubscribeNotificationUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<InAppNotificationRepository> notificationsRepositoryProvider) {
    return new SubscribeNotificationUseCase_Factory(userRepositoryProvider, notificationsRepositoryProvider);
  }

  /**
   * Can also be called without providers, for example to build the use case by hand from two ready
   * repositories.
   */
  public static SubscribeNotificationUseCase newInstance(UserRepository userRepository,
      InAppNotificationRepository notificationsRepository) {
    return new SubscribeNotificationUseCase(userRepository, notificationsRepository);
  }
}
