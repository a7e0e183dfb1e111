/*
 * Builds GetAllNotificationsUseCase from providers of InAppNotificationRepository, UserRepository
 * and GetCurrentLeagueIdUseCase. Construction only stores them, and get() resolves each and
 * forwards the results to newInstance, giving a new use case per call.
 * GetInAppNotificationUseCase_Factory asks for the same three types in a different order, so
 * parameter order must be checked per class.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import inapp.notifications.InAppNotificationRepository;

import app.user.repo.UserRepository;

public final class GetAllNotificationsUseCase_Factory implements Factory<GetAllNotificationsUseCase> {
    private final Provider<InAppNotificationRepository> notificationsRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

    public GetAllNotificationsUseCase_Factory(Provider<InAppNotificationRepository> notificationsRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    }

    public static GetAllNotificationsUseCase_Factory create(
            Provider<InAppNotificationRepository> notificationsRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
        return new GetAllNotificationsUseCase_Factory(notificationsRepositoryProvider, userRepositoryProvider, getCurrentLeagueIdUseCaseProvider);
    }

    /**
     * The notification repository comes first here, whereas
     * GetInAppNotificationUseCase_Factory.newInstance takes the user repository first.
     */
    public static GetAllNotificationsUseCase newInstance(
            InAppNotificationRepository notificationsRepository, UserRepository userRepository,
            GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase) {
        return new GetAllNotificationsUseCase(notificationsRepository, userRepository, getCurrentLeagueIdUseCase);
    }

    @Override
    public GetAllNotificationsUseCase get() {
        // Resolves the three providers left to right and returns a newly constructed use case;
        // nothing is cached between calls.
        return newInstance(notificationsRepositoryProvider.get(), userRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get());
    }
}
