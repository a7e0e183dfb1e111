/*
 * Builds GetSubscriptionSelvarioStateTagUseCase from an InAppNotificationRepository and a
 * TimestampDataSource. Both providers are kept in final fields and resolved only inside get(),
 * which hands the two results to newInstance and returns a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import inapp.notifications.InAppNotificationRepository;
import inapp.notifications.TimestampDataSource;

public final class GetSubscriptionSelvarioStateTagUseCase_Factory implements Factory<GetSubscriptionSelvarioStateTagUseCase> {
    private final Provider<InAppNotificationRepository> notificationsRepositoryProvider;

    /**
     * The object passed to the use case is whatever the TimestampDataSource binding yields; this
     * name is used only inside this factory.
     */
    private final Provider<TimestampDataSource> selvarioNotificationRepositoryProvider;

    public GetSubscriptionSelvarioStateTagUseCase_Factory(
            Provider<InAppNotificationRepository> notificationsRepositoryProvider,
            Provider<TimestampDataSource> selvarioNotificationRepositoryProvider) {
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
        this.selvarioNotificationRepositoryProvider = selvarioNotificationRepositoryProvider;
    }

    public static GetSubscriptionSelvarioStateTagUseCase_Factory create(
            Provider<InAppNotificationRepository> notificationsRepositoryProvider,
            Provider<TimestampDataSource> selvarioNotificationRepositoryProvider) {
        return new GetSubscriptionSelvarioStateTagUseCase_Factory(notificationsRepositoryProvider, selvarioNotificationRepositoryProvider);
    }

    /**
     * Direct construction path that takes the notification repository first, then the timestamp
     * source.
     */
    public static GetSubscriptionSelvarioStateTagUseCase newInstance(
            InAppNotificationRepository notificationsRepository,
            TimestampDataSource selvarioNotificationRepository) {
        return new GetSubscriptionSelvarioStateTagUseCase(notificationsRepository, selvarioNotificationRepository);
    }

    @Override
    public GetSubscriptionSelvarioStateTagUseCase get() {
        // Queries the notification repository provider first, then the timestamp source, and
        // builds a new use case on every call.
        return newInstance(notificationsRepositoryProvider.get(), selvarioNotificationRepositoryProvider.get());
    }
}
