/*
 * Supplies ResetTagSubscriptionSelvarioUseCase objects whose only input is a TimestampDataSource;
 * the provider is stored at construction and read each time get() builds a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import inapp.notifications.TimestampDataSource;

/**
 * Its single dependency is a TimestampDataSource, which
 * GetSubscriptionSelvarioStateTagUseCase_Factory also requests. Whether the two share one
 * object depends on how that type is bound.
 */
public final class ResetTagSubscriptionSelvarioUseCase_Factory implements Factory<ResetTagSubscriptionSelvarioUseCase> {
    /**
     * Typed as TimestampDataSource; its name has no effect on which object is injected.
     */
    private final Provider<TimestampDataSource> pushNotificationSubscriptionCheckLastStatusRepositoryProvider;

    public ResetTagSubscriptionSelvarioUseCase_Factory(
            Provider<TimestampDataSource> pushNotificationSubscriptionCheckLastStatusRepositoryProvider) {
        this.pushNotificationSubscriptionCheckLastStatusRepositoryProvider = pushNotificationSubscriptionCheckLastStatusRepositoryProvider;
    }

    public static ResetTagSubscriptionSelvarioUseCase_Factory create(
            Provider<TimestampDataSource> pushNotificationSubscriptionCheckLastStatusRepositoryProvider) {
        return new ResetTagSubscriptionSelvarioUseCase_Factory(pushNotificationSubscriptionCheckLastStatusRepositoryProvider);
    }

    public static ResetTagSubscriptionSelvarioUseCase newInstance(
            TimestampDataSource pushNotificationSubscriptionCheckLastStatusRepository) {
        return new ResetTagSubscriptionSelvarioUseCase(pushNotificationSubscriptionCheckLastStatusRepository);
    }

    @Override
    public ResetTagSubscriptionSelvarioUseCase get() {
        // One provider lookup per call, and a new use case every time, even if the data source
        // object is shared.
        return newInstance(pushNotificationSubscriptionCheckLastStatusRepositoryProvider.get());
    }
}
