/*
 * Builds GetFreshNotAcceptedSponsorConsentsUseCase instances through the dagger Factory interface.
 * It holds four providers, one per constructor argument: the user repository, the sponsor consent
 * contents repository, the sponsor consent statuses repository and the cache invalidation use
 * case. get() queries every provider on each call and passes the results to newInstance, which
 * calls the use case constructor in the same argument order. create only wraps the providers in a
 * new factory.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.sponsor;

import app.user.repo.UserRepository;
import app.core.data.source.repositories.consents.contents.sponsor.ConsentsContentsSponsorRepository;
import app.core.data.source.repositories.consents.statuses.sponsor.ConsentsStatusesSponsorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFreshNotAcceptedSponsorConsentsUseCase_Factory implements Factory<GetFreshNotAcceptedSponsorConsentsUseCase> {
    /**
     * The four provider fields mirror the use case's constructor parameters. Adding or reordering
     * a constructor argument needs matching changes here, in the factory constructor, in create,
     * in get() and in newInstance.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ConsentsContentsSponsorRepository> consentsContentsSponsorRepositoryProvider;

    private final Provider<ConsentsStatusesSponsorRepository> consentsStatusesSponsorRepositoryProvider;

    private final Provider<InvalidateSponsorConsentsCachesUseCase> invalidateSponsorConsentsCachesUseCaseProvider;

    public GetFreshNotAcceptedSponsorConsentsUseCase_Factory(
        Provider<UserRepository> userRepositoryProvider,
        Provider<ConsentsContentsSponsorRepository> consentsContentsSponsorRepositoryProvider,
        Provider<ConsentsStatusesSponsorRepository> consentsStatusesSponsorRepositoryProvider,
        Provider<InvalidateSponsorConsentsCachesUseCase> invalidateSponsorConsentsCachesUseCaseProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.consentsContentsSponsorRepositoryProvider = consentsContentsSponsorRepositoryProvider;
        this.consentsStatusesSponsorRepositoryProvider = consentsStatusesSponsorRepositoryProvider;
        this.invalidateSponsorConsentsCachesUseCaseProvider = invalidateSponsorConsentsCachesUseCaseProvider;
    }

    @Override
    public GetFreshNotAcceptedSponsorConsentsUseCase get() {
        // Providers are queried in constructor order and a new use case is built per call, so this
        // factory caches nothing. If any provider throws, no instance is returned.
        return newInstance(userRepositoryProvider.get(), consentsContentsSponsorRepositoryProvider.get(), consentsStatusesSponsorRepositoryProvider.get(), invalidateSponsorConsentsCachesUseCaseProvider.get());
    }

    public static GetFreshNotAcceptedSponsorConsentsUseCase_Factory create(
        Provider<UserRepository> userRepositoryProvider,
        Provider<ConsentsContentsSponsorRepository> consentsContentsSponsorRepositoryProvider,
        Provider<ConsentsStatusesSponsorRepository> consentsStatusesSponsorRepositoryProvider,
        Provider<InvalidateSponsorConsentsCachesUseCase> invalidateSponsorConsentsCachesUseCaseProvider) {
        // create queries no provider; providers are first used when get() is called.
        return new GetFreshNotAcceptedSponsorConsentsUseCase_Factory(userRepositoryProvider, consentsContentsSponsorRepositoryProvider, consentsStatusesSponsorRepositoryProvider, invalidateSponsorConsentsCachesUseCaseProvider);
    }

    public static GetFreshNotAcceptedSponsorConsentsUseCase newInstance(
        UserRepository userRepository, ConsentsContentsSponsorRepository consentsContentsSponsorRepository,
        ConsentsStatusesSponsorRepository consentsStatusesSponsorRepository,
        InvalidateSponsorConsentsCachesUseCase invalidateSponsorConsentsCachesUseCase) {
        return new GetFreshNotAcceptedSponsorConsentsUseCase(userRepository, consentsContentsSponsorRepository, consentsStatusesSponsorRepository, invalidateSponsorConsentsCachesUseCase);
    }
}
