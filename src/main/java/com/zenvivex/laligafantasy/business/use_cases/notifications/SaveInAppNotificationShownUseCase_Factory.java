/*
 * Builds SaveInAppNotificationShownUseCase from an InAppNotificationRepository provider and a
 * GetCurrentLeagueIdUseCase provider. Unlike the two notification-reading factories in this
 * package, it takes no UserRepository. The providers are read only in get(), which passes both
 * results to newInstance and returns a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import inapp.notifications.InAppNotificationRepository;

public final class SaveInAppNotificationShownUseCase_Factory implements Factory<SaveInAppNotificationShownUseCase> {
    private final Provider<InAppNotificationRepository> notificationsRepositoryProvider;

    /**
     * Provides a use case, not a repository, so resolving it may itself construct further objects,
     * depending on how GetCurrentLeagueIdUseCase is bound.
     */
    private final Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider;

    public SaveInAppNotificationShownUseCase_Factory(
            Provider<InAppNotificationRepository> notificationsRepositoryProvider,
            Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
        this.getCurrentLeagueIdUseCaseProvider = getCurrentLeagueIdUseCaseProvider;
    }

    public static SaveInAppNotificationShownUseCase_Factory create(
            Provider<InAppNotificationRepository> notificationsRepositoryProvider,
            Provider<GetCurrentLeagueIdUseCase> getCurrentLeagueIdUseCaseProvider) {
        return new SaveInAppNotificationShownUseCase_Factory(notificationsRepositoryProvider, getCurrentLeagueIdUseCaseProvider);
    }

    public static SaveInAppNotificationShownUseCase newInstance(
            InAppNotificationRepository notificationsRepository,
            GetCurrentLeagueIdUseCase getCurrentLeagueIdUseCase) {
        return new SaveInAppNotificationShownUseCase(notificationsRepository, getCurrentLeagueIdUseCase);
    }

    @Override
    public SaveInAppNotificationShownUseCase get() {
        // Resolves the repository before the league id use case, matching the constructor order.
        return newInstance(notificationsRepositoryProvider.get(), getCurrentLeagueIdUseCaseProvider.get());
    }
}
