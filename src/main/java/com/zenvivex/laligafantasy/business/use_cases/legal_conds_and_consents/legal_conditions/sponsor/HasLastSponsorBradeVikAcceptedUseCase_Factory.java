/*
 * Wires HasLastSponsorBradeVikAcceptedUseCase for Dagger from a user repository,
 * GetAppConfigValueIfEnabledUseCase, a DspLegalRepository, a PelmeTecRepository2 and
 * InvalidateSponsorBradeVikCachesUseCase. Providers are stored unresolved. get() pulls one value
 * from each, in constructor order, and passes them to newInstance. The two use case dependencies
 * come through their own providers, and resolving those providers is what builds or returns those
 * nested objects.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.legal2.DspLegalRepository;

import app.pelmetec.PelmeTecRepository2;

import app.user.repo.UserRepository;

/**
 * Has the widest dependency set here: five providers. One of them supplies another use case,
 * InvalidateSponsorBradeVikCachesUseCase.
 */
public final class HasLastSponsorBradeVikAcceptedUseCase_Factory implements Factory<HasLastSponsorBradeVikAcceptedUseCase> {
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Holds a provider of a use case, not a repository; what it returns on each get() depends on
     * how GetAppConfigValueIfEnabledUseCase is bound.
     */
    private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

    private final Provider<DspLegalRepository> bradeVikLastVersionSponsorRepositoryProvider;

    private final Provider<PelmeTecRepository2> bradeVikAcceptanceSponsorRepositoryProvider;

    /**
     * That use case is built through its own provider, which resolves its PelmeTecRepository2
     * separately from the field above. Whether both end up with one repository object depends on
     * how that type is bound.
     */
    private final Provider<InvalidateSponsorBradeVikCachesUseCase> invalidateSponsorBradeVikCachesUseCaseProvider;

    public HasLastSponsorBradeVikAcceptedUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
            Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
            Provider<DspLegalRepository> bradeVikLastVersionSponsorRepositoryProvider,
            Provider<PelmeTecRepository2> bradeVikAcceptanceSponsorRepositoryProvider,
            Provider<InvalidateSponsorBradeVikCachesUseCase> invalidateSponsorBradeVikCachesUseCaseProvider) {
        // Assignments only, with no provider called here, so creating the factory does no work and
        // a null provider goes unnoticed until get().
        this.userRepositoryProvider = userRepositoryProvider;
        this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
        this.bradeVikLastVersionSponsorRepositoryProvider = bradeVikLastVersionSponsorRepositoryProvider;
        this.bradeVikAcceptanceSponsorRepositoryProvider = bradeVikAcceptanceSponsorRepositoryProvider;
        this.invalidateSponsorBradeVikCachesUseCaseProvider = invalidateSponsorBradeVikCachesUseCaseProvider;
    }

    /**
     * Takes the same five providers in the same order as the constructor and forwards them
     * unchanged.
     */
    public static HasLastSponsorBradeVikAcceptedUseCase_Factory create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider,
            Provider<DspLegalRepository> bradeVikLastVersionSponsorRepositoryProvider,
            Provider<PelmeTecRepository2> bradeVikAcceptanceSponsorRepositoryProvider,
            Provider<InvalidateSponsorBradeVikCachesUseCase> invalidateSponsorBradeVikCachesUseCaseProvider) {
        return new HasLastSponsorBradeVikAcceptedUseCase_Factory(userRepositoryProvider, getAppConfigValueIfEnabledUseCaseProvider, bradeVikLastVersionSponsorRepositoryProvider, bradeVikAcceptanceSponsorRepositoryProvider, invalidateSponsorBradeVikCachesUseCaseProvider);
    }

    /**
     * Parameter order must match the use case constructor exactly: user repository, app config use
     * case, DspLegalRepository, PelmeTecRepository2, then the cache invalidation use case. Two of
     * these are use cases, so a caller building by hand must pass fully built ones.
     */
    public static HasLastSponsorBradeVikAcceptedUseCase newInstance(UserRepository userRepository,
            GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase,
            DspLegalRepository bradeVikLastVersionSponsorRepository,
            PelmeTecRepository2 bradeVikAcceptanceSponsorRepository,
            InvalidateSponsorBradeVikCachesUseCase invalidateSponsorBradeVikCachesUseCase) {
        return new HasLastSponsorBradeVikAcceptedUseCase(userRepository, getAppConfigValueIfEnabledUseCase, bradeVikLastVersionSponsorRepository, bradeVikAcceptanceSponsorRepository, invalidateSponsorBradeVikCachesUseCase);
    }

    @Override
    public HasLastSponsorBradeVikAcceptedUseCase get() {
        // Five provider lookups per call, evaluated left to right; a new
        // HasLastSponsorBradeVikAcceptedUseCase is returned every time, even if each of its
        // dependencies is shared.
        return newInstance(userRepositoryProvider.get(), getAppConfigValueIfEnabledUseCaseProvider.get(), bradeVikLastVersionSponsorRepositoryProvider.get(), bradeVikAcceptanceSponsorRepositoryProvider.get(), invalidateSponsorBradeVikCachesUseCaseProvider.get());
    }
}
