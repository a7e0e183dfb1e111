/*
 * Provides GetInAppNotificationUseCase objects built from a UserRepository, a
 * GetCurrentLeagueIdUseCase and an InAppNotificationRepository. Providers are stored at
 * construction and resolved only when get() runs, which passes them to newInstance and returns a
 * new use case each time. Other factories in this package depend on this use case through its
 * provider, so their get() calls may reach this one.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import inapp.notifications.InAppNotificationRepository;

import app.user.repo.UserRepository;

public final class GetInAppNotificationUseCase_Factory implements Factory<GetInAppNotificationUseCase> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

    private final Provider<InAppNotificationRepository> notificationsRepositoryProvider;

    public GetInAppNotificationUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
            Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
            Provider<InAppNotificationRepository> notificationsRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    }

    public static GetInAppNotificationUseCase_Factory create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider,
            Provider<InAppNotificationRepository> notificationsRepositoryProvider) {
        return new GetInAppNotificationUseCase_Factory(userRepositoryProvider, getCurrentLeagueIdUseCaseProvider, notificationsRepositoryProvider);
    }

    /**
     * The order is user repository, league id use case, then notification repository; swapping the
     * two repositories would not compile, because their types differ.
     */
    public static GetInAppNotificationUseCase newInstance(UserRepository userRepository,
            GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase,
            InAppNotificationRepository notificationsRepository) {
        return new GetInAppNotificationUseCase(userRepository, getCurrentLeagueIdUseCase, notificationsRepository);
    }

    @Override
    public GetInAppNotificationUseCase get() {
        // There are no null checks or caching here; each call asks all three providers again.
        return newInstance(userRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get(), notificationsRepositoryProvider.get());
    }
}
