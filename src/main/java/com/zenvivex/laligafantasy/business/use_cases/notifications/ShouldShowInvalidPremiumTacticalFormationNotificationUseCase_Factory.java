/*
 * Builds ShouldShowInvalidPremiumTacticalFormationNotificationUseCase from four other use cases:
 * GetInAppNotificationUseCase, GetStandardTacticalFormationsUseCase, GetMyLineupUseCase and
 * GetPremiumFeatureStateUseCase. No repository is injected directly; every dependency is itself a
 * use case reached through its provider. The providers are stored at construction and resolved
 * only in get(), in declaration order, before newInstance assembles the result.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications;

import com.zenvivex.laligafantasy.business.use_cases.GetMyLineupUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetStandardTacticalFormationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowInvalidPremiumTacticalFormationNotificationUseCase_Factory implements Factory<ShouldShowInvalidPremiumTacticalFormationNotificationUseCase> {
    /**
     * ShouldShowIncompleteLineupNotificationUseCase_Factory also depends on this type; whether
     * both receive one object depends on the GetInAppNotificationUseCase binding.
     */
    private final Provider<GetInAppNotificationUseCase> getInAppNotificationUseCaseProvider;

    private final Provider<GetStandardTacticalFormationsUseCase> getStandardTacticalFormationsUseCaseProvider;

    private final Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider;

    private final Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider;

    public ShouldShowInvalidPremiumTacticalFormationNotificationUseCase_Factory(
            Provider<GetInAppNotificationUseCase> getInAppNotificationUseCaseProvider,
            Provider<GetStandardTacticalFormationsUseCase> getStandardTacticalFormationsUseCaseProvider,
            Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider,
            Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider) {
        // Field assignments only; none of the four providers is called while the factory is
        // created.
        this.getInAppNotificationUseCaseProvider = getInAppNotificationUseCaseProvider;
        this.getStandardTacticalFormationsUseCaseProvider = getStandardTacticalFormationsUseCaseProvider;
        this.getMyLineupUseCaseProvider = getMyLineupUseCaseProvider;
        this.getPremiumFeatureStateUseCaseProvider = getPremiumFeatureStateUseCaseProvider;
    }

    public static ShouldShowInvalidPremiumTacticalFormationNotificationUseCase_Factory create(
            Provider<GetInAppNotificationUseCase> getInAppNotificationUseCaseProvider,
            Provider<GetStandardTacticalFormationsUseCase> getStandardTacticalFormationsUseCaseProvider,
            Provider<GetMyLineupUseCase> getMyLineupUseCaseProvider,
            Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider) {
        return new ShouldShowInvalidPremiumTacticalFormationNotificationUseCase_Factory(getInAppNotificationUseCaseProvider, getStandardTacticalFormationsUseCaseProvider, getMyLineupUseCaseProvider, getPremiumFeatureStateUseCaseProvider);
    }

    /**
     * The order is in-app notification, standard formations, my lineup, then premium feature
     * state. All four are distinct types, so a misordered call fails to compile.
     */
    public static ShouldShowInvalidPremiumTacticalFormationNotificationUseCase newInstance(
            GetInAppNotificationUseCase getInAppNotificationUseCase,
            GetStandardTacticalFormationsUseCase getStandardTacticalFormationsUseCase,
            GetMyLineupUseCase getMyLineupUseCase,
            GetPremiumFeatureStateUseCase getPremiumFeatureStateUseCase) {
        return new ShouldShowInvalidPremiumTacticalFormationNotificationUseCase(getInAppNotificationUseCase, getStandardTacticalFormationsUseCase, getMyLineupUseCase, getPremiumFeatureStateUseCase);
    }

    @Override
    public ShouldShowInvalidPremiumTacticalFormationNotificationUseCase get() {
        // Four provider lookups, evaluated left to right. Each lookup can lead into further
        // factories, and every call returns a new use case.
        return newInstance(getInAppNotificationUseCaseProvider.get(), getStandardTacticalFormationsUseCaseProvider.get(), getMyLineupUseCaseProvider.get(), getPremiumFeatureStateUseCaseProvider.get());
    }
}
