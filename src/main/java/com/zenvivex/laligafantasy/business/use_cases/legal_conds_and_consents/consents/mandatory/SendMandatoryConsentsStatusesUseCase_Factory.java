/*
 * Creates SendMandatoryConsentsStatusesUseCase objects for dagger. The factory keeps one provider
 * for the LineupPlayerView dependency, and get() takes a dependency from it and delegates to
 * newInstance. The static newInstance calls the constructor, so the use case can also be built
 * without a provider.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.mandatory;

import app.core.data.source.repositories.consents.mandatory.LineupPlayerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMandatoryConsentsStatusesUseCase_Factory implements Factory<SendMandatoryConsentsStatusesUseCase> {
    private final Provider<LineupPlayerView> consentsMandatoryRepositoryProvider;

    public SendMandatoryConsentsStatusesUseCase_Factory(
        Provider<LineupPlayerView> consentsMandatoryRepositoryProvider) {
        this.consentsMandatoryRepositoryProvider = consentsMandatoryRepositoryProvider;
    }

    @Override
    public SendMandatoryConsentsStatusesUseCase get() {
        // A new use case is built on every get(); this factory stores no instance.
        return newInstance(consentsMandatoryRepositoryProvider.get());
    }

    public static SendMandatoryConsentsStatusesUseCase_Factory create(
        Provider<LineupPlayerView> consentsMandatoryRepositoryProvider) {
        return new SendMandatoryConsentsStatusesUseCase_Factory(consentsMandatoryRepositoryProvider);
    }

    public static SendMandatoryConsentsStatusesUseCase newInstance(
        LineupPlayerView consentsMandatoryRepository) {
        return new SendMandatoryConsentsStatusesUseCase(consentsMandatoryRepository);
    }
}
