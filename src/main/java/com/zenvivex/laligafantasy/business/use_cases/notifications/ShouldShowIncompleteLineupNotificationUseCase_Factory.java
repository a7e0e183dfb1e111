/*
 * Supplies ShouldShowIncompleteLineupNotificationUseCase, whose one dependency is
 * GetInAppNotificationUseCase from this package. Calling get() resolves that provider, which may
 * in turn run GetInAppNotificationUseCase_Factory and its three providers, before the new use case
 * is constructed.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowIncompleteLineupNotificationUseCase_Factory implements Factory<ShouldShowIncompleteLineupNotificationUseCase> {
    /**
     * Its only input is another use case; no repository provider is held here.
     */
    private final Provider<GetInAppNotificationUseCase> getInAppNotificationUseCaseProvider;

    public ShouldShowIncompleteLineupNotificationUseCase_Factory(
            Provider<GetInAppNotificationUseCase> getInAppNotificationUseCaseProvider) {
        this.getInAppNotificationUseCaseProvider = getInAppNotificationUseCaseProvider;
    }

    public static ShouldShowIncompleteLineupNotificationUseCase_Factory create(
            Provider<GetInAppNotificationUseCase> getInAppNotificationUseCaseProvider) {
        return new ShouldShowIncompleteLineupNotificationUseCase_Factory(getInAppNotificationUseCaseProvider);
    }

    public static ShouldShowIncompleteLineupNotificationUseCase newInstance(
            GetInAppNotificationUseCase getInAppNotificationUseCase) {
        return new ShouldShowIncompleteLineupNotificationUseCase(getInAppNotificationUseCase);
    }

    @Override
    public ShouldShowIncompleteLineupNotificationUseCase get() {
        // Resolves the single provider and returns a new use case on every call.
        return newInstance(getInAppNotificationUseCaseProvider.get());
    }
}
