/*
 * Supplies NotificationsUseCase instances from three providers, for the notifications, user and
 * current-leagues repositories. get() resolves each provider and passes the values to
 * newInstance() in constructor order.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.user.repo.UserRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.core.data.layer.repositories.notifications.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsUseCase_Factory implements Factory<NotificationsUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  public NotificationsUseCase_Factory(Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
  }

  @Override
  public NotificationsUseCase get() {
    // A new use case is built on each call and all three providers are asked again, so scoping is
    // decided by the providers rather than here.
    return newInstance(notificationsRepositoryProvider.get(), userRepositoryProvider.get(), currentLeaguesRepositoryProvider.get());
  }

  public static NotificationsUseCase_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider) {
    return new NotificationsUseCase_Factory(notificationsRepositoryProvider, userRepositoryProvider, currentLeaguesRepositoryProvider);
  }

  /**
   * Direct construction path. Its parameter order (notifications, then user, then current leagues)
   * must stay in step with the NotificationsUseCase constructor and with the call in get().
   */
  public static NotificationsUseCase newInstance(
      NotificationsRepository notificationsRepository, UserRepository userRepository,
      CurrentLeaguesRepository currentLeaguesRepository) {
    return new NotificationsUseCase(notificationsRepository, userRepository, currentLeaguesRepository);
  }
}
