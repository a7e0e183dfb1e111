/*
 * Supplies GetSponsorMandatoryConsentsUseCase instances through the dagger Factory interface.
 * create stores a provider for the LineupPlayerView dependency, get() queries that provider on
 * every call, and newInstance hands the result to the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.mandatory;

import app.core.data.source.repositories.consents.mandatory.LineupPlayerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSponsorMandatoryConsentsUseCase_Factory implements Factory<GetSponsorMandatoryConsentsUseCase> {
    private final Provider<LineupPlayerView> consentsMandatoryRepositoryProvider;

    public GetSponsorMandatoryConsentsUseCase_Factory(
        Provider<LineupPlayerView> consentsMandatoryRepositoryProvider) {
        this.consentsMandatoryRepositoryProvider = consentsMandatoryRepositoryProvider;
    }

    @Override
    public GetSponsorMandatoryConsentsUseCase get() {
        // Each call yields a new use case. The provider is queried again each time, so whether the
        // dependency is shared is decided by its binding, not here.
        return newInstance(consentsMandatoryRepositoryProvider.get());
    }

    public static GetSponsorMandatoryConsentsUseCase_Factory create(
        Provider<LineupPlayerView> consentsMandatoryRepositoryProvider) {
        return new GetSponsorMandatoryConsentsUseCase_Factory(consentsMandatoryRepositoryProvider);
    }

    public static GetSponsorMandatoryConsentsUseCase newInstance(
        LineupPlayerView consentsMandatoryRepository) {
        return new GetSponsorMandatoryConsentsUseCase(consentsMandatoryRepository);
    }
}
