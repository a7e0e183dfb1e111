/*
 * Builds GetBroadcasterMandatoryConsentsUseCase instances for dagger. create wraps a provider of
 * the LineupPlayerView dependency, and each get() call takes a dependency from that provider and
 * passes it to newInstance, which calls the use case constructor directly.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.mandatory;

import app.core.data.source.repositories.consents.mandatory.LineupPlayerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBroadcasterMandatoryConsentsUseCase_Factory implements Factory<GetBroadcasterMandatoryConsentsUseCase> {
    private final Provider<LineupPlayerView> consentsMandatoryRepositoryProvider;

    public GetBroadcasterMandatoryConsentsUseCase_Factory(
        Provider<LineupPlayerView> consentsMandatoryRepositoryProvider) {
        this.consentsMandatoryRepositoryProvider = consentsMandatoryRepositoryProvider;
    }

    @Override
    public GetBroadcasterMandatoryConsentsUseCase get() {
        // Nothing is cached here, so every call builds a new use case. Whether the dependency is
        // shared depends on how the provider is scoped.
        return newInstance(consentsMandatoryRepositoryProvider.get());
    }

    public static GetBroadcasterMandatoryConsentsUseCase_Factory create(
        Provider<LineupPlayerView> consentsMandatoryRepositoryProvider) {
        return new GetBroadcasterMandatoryConsentsUseCase_Factory(consentsMandatoryRepositoryProvider);
    }

    public static GetBroadcasterMandatoryConsentsUseCase newInstance(
        LineupPlayerView consentsMandatoryRepository) {
        return new GetBroadcasterMandatoryConsentsUseCase(consentsMandatoryRepository);
    }
}
