/*
 * Clears the cached sponsor consent statuses and contents together, and reports SUCCESS once both
 * repository invalidations have succeeded.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.sponsor;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.source.repositories.consents.contents.sponsor.ConsentsContentsSponsorRepository;
import app.core.data.source.repositories.consents.statuses.sponsor.ConsentsStatusesSponsorRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public final class InvalidateSponsorConsentsCachesUseCase {

    private final ConsentsStatusesSponsorRepository consentsStatusesSponsorRepository;
    private final ConsentsContentsSponsorRepository consentsContentsSponsorRepository;

    @Inject
    public InvalidateSponsorConsentsCachesUseCase(
        ConsentsStatusesSponsorRepository consentsStatusesSponsorRepository,
        ConsentsContentsSponsorRepository consentsContentsSponsorRepository
    ) {
        this.consentsStatusesSponsorRepository = consentsStatusesSponsorRepository;
        this.consentsContentsSponsorRepository = consentsContentsSponsorRepository;
    }

    public final Single<OperationState> execute() {
        // zip subscribes to both invalidations, each on the io scheduler so they can run at the
        // same time, waits for both values and replaces them with SUCCESS. If either fails, the
        // returned Single fails with that error.
        return Single.zip(
            consentsStatusesSponsorRepository.invalidate().subscribeOn(Schedulers.io()),
            consentsContentsSponsorRepository.invalidate().subscribeOn(Schedulers.io()),
            (state, state2) -> OperationState.SUCCESS
        );
    }
}
