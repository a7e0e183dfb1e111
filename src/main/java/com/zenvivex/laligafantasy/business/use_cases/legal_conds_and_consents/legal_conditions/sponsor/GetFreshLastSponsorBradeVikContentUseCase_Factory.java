/*
 * Supplies GetFreshLastSponsorBradeVikContentUseCase instances to Dagger, built from a
 * DspLegalRepository provider and a BradeVikRepository provider. The providers are kept in final
 * fields at construction and resolved only inside get(), which forwards both results to
 * newInstance, so each call to get() constructs a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.legal2.DspLegalRepository;

import bradevik.BradeVikRepository;

public final class GetFreshLastSponsorBradeVikContentUseCase_Factory implements Factory<GetFreshLastSponsorBradeVikContentUseCase> {
    private final Provider<DspLegalRepository> bradeVikLastVersionSponsorRepositoryProvider;

    private final Provider<BradeVikRepository> bradeVikContentSponsorRepositoryProvider;

    /**
     * The types DspLegalRepository and BradeVikRepository decide what is injected. The
     * field names play no part.
     */
    public GetFreshLastSponsorBradeVikContentUseCase_Factory(
            Provider<DspLegalRepository> bradeVikLastVersionSponsorRepositoryProvider,
            Provider<BradeVikRepository> bradeVikContentSponsorRepositoryProvider) {
        this.bradeVikLastVersionSponsorRepositoryProvider = bradeVikLastVersionSponsorRepositoryProvider;
        this.bradeVikContentSponsorRepositoryProvider = bradeVikContentSponsorRepositoryProvider;
    }

    public static GetFreshLastSponsorBradeVikContentUseCase_Factory create(
            Provider<DspLegalRepository> bradeVikLastVersionSponsorRepositoryProvider,
            Provider<BradeVikRepository> bradeVikContentSponsorRepositoryProvider) {
        return new GetFreshLastSponsorBradeVikContentUseCase_Factory(bradeVikLastVersionSponsorRepositoryProvider, bradeVikContentSponsorRepositoryProvider);
    }

    /**
     * Builds the use case from concrete repositories without going through providers; the argument
     * order is DspLegalRepository, then BradeVikRepository.
     */
    public static GetFreshLastSponsorBradeVikContentUseCase newInstance(
            DspLegalRepository bradeVikLastVersionSponsorRepository,
            BradeVikRepository bradeVikContentSponsorRepository) {
        return new GetFreshLastSponsorBradeVikContentUseCase(bradeVikLastVersionSponsorRepository, bradeVikContentSponsorRepository);
    }

    @Override
    public GetFreshLastSponsorBradeVikContentUseCase get() {
        // Both providers are asked again on every call, so nothing here caches the repositories or
        // the resulting use case.
        return newInstance(bradeVikLastVersionSponsorRepositoryProvider.get(), bradeVikContentSponsorRepositoryProvider.get());
    }
}
