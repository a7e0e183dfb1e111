/*
 * Produces InvalidateSponsorBradeVikCachesUseCase objects from a PelmeTecRepository2 provider and
 * a BradeVikRepository provider. Both are held until get() is called, then resolved in that order
 * and passed to newInstance. Other factories in this package request the same two repository
 * types, so whether objects are shared at run time depends on the bindings, not on this class.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor;

import dagger.internal.Factory;

import javax.inject.Provider;

import bradevik.BradeVikRepository;

import app.pelmetec.PelmeTecRepository2;

/**
 * The use case built here is also injected, through its provider, into
 * HasLastSponsorBradeVikAcceptedUseCase.
 */
public final class InvalidateSponsorBradeVikCachesUseCase_Factory implements Factory<InvalidateSponsorBradeVikCachesUseCase> {
    private final Provider<PelmeTecRepository2> bradeVikAcceptanceSponsorRepositoryProvider;

    private final Provider<BradeVikRepository> bradeVikContentSponsorRepositoryProvider;

    public InvalidateSponsorBradeVikCachesUseCase_Factory(
            Provider<PelmeTecRepository2> bradeVikAcceptanceSponsorRepositoryProvider,
            Provider<BradeVikRepository> bradeVikContentSponsorRepositoryProvider) {
        this.bradeVikAcceptanceSponsorRepositoryProvider = bradeVikAcceptanceSponsorRepositoryProvider;
        this.bradeVikContentSponsorRepositoryProvider = bradeVikContentSponsorRepositoryProvider;
    }

    /**
     * Does the same as calling the constructor; no factory instance is cached.
     */
    public static InvalidateSponsorBradeVikCachesUseCase_Factory create(
            Provider<PelmeTecRepository2> bradeVikAcceptanceSponsorRepositoryProvider,
            Provider<BradeVikRepository> bradeVikContentSponsorRepositoryProvider) {
        return new InvalidateSponsorBradeVikCachesUseCase_Factory(bradeVikAcceptanceSponsorRepositoryProvider, bradeVikContentSponsorRepositoryProvider);
    }

    /**
     * PelmeTecRepository2 first, BradeVikRepository second, matching the use case
     * constructor.
     */
    public static InvalidateSponsorBradeVikCachesUseCase newInstance(
            PelmeTecRepository2 bradeVikAcceptanceSponsorRepository,
            BradeVikRepository bradeVikContentSponsorRepository) {
        return new InvalidateSponsorBradeVikCachesUseCase(bradeVikAcceptanceSponsorRepository, bradeVikContentSponsorRepository);
    }

    @Override
    public InvalidateSponsorBradeVikCachesUseCase get() {
        // Calling get() twice gives two distinct use case objects; the repositories they hold are
        // whatever the providers return each time.
        return newInstance(bradeVikAcceptanceSponsorRepositoryProvider.get(), bradeVikContentSponsorRepositoryProvider.get());
    }
}
