/*
 * Builds AcceptSponsorBradeVikUseCase objects for Dagger from three providers: a user repository,
 * a server time repository and a PelmeTecRepository2. The constructor only stores the providers,
 * and nothing is resolved until get() runs. get() takes one value from each provider and hands
 * them to newInstance, so every call yields a fresh use case, while the repositories inside it may
 * or may not be shared, depending on how they are bound.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.pelmetec.PelmeTecRepository2;

import servertime.ServerTimeRepository;

import app.user.repo.UserRepository;

public final class AcceptSponsorBradeVikUseCase_Factory implements Factory<AcceptSponsorBradeVikUseCase> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

    private final Provider<PelmeTecRepository2> bradeVikAcceptanceSponsorRepositoryProvider;

    public AcceptSponsorBradeVikUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
            Provider<ServerTimeRepository> serverTimeRepositoryProvider,
            Provider<PelmeTecRepository2> bradeVikAcceptanceSponsorRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
        this.bradeVikAcceptanceSponsorRepositoryProvider = bradeVikAcceptanceSponsorRepositoryProvider;
    }

    /**
     * Static entry point that does the same as the constructor; it caches nothing, so two create
     * calls give two separate factories.
     */
    public static AcceptSponsorBradeVikUseCase_Factory create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<ServerTimeRepository> serverTimeRepositoryProvider,
            Provider<PelmeTecRepository2> bradeVikAcceptanceSponsorRepositoryProvider) {
        return new AcceptSponsorBradeVikUseCase_Factory(userRepositoryProvider, serverTimeRepositoryProvider, bradeVikAcceptanceSponsorRepositoryProvider);
    }

    /**
     * Arguments follow the use case constructor: user repository, server time repository, then
     * PelmeTecRepository2.
     */
    public static AcceptSponsorBradeVikUseCase newInstance(UserRepository userRepository,
            ServerTimeRepository serverTimeRepository,
            PelmeTecRepository2 bradeVikAcceptanceSponsorRepository) {
        return new AcceptSponsorBradeVikUseCase(userRepository, serverTimeRepository, bradeVikAcceptanceSponsorRepository);
    }

    @Override
    public AcceptSponsorBradeVikUseCase get() {
        // Providers are asked in constructor-argument order, since Java evaluates arguments left
        // to right. Nothing checks for null earlier, so a null provider passed at construction
        // fails here with a NullPointerException.
        return newInstance(userRepositoryProvider.get(), serverTimeRepositoryProvider.get(), bradeVikAcceptanceSponsorRepositoryProvider.get());
    }
}
