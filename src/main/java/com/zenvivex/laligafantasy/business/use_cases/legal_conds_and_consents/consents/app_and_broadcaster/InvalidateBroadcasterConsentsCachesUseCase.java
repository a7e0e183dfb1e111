/*
 * Clears the broadcaster consent contents cache and the broadcaster consent statuses cache in
 * parallel, and reports one combined outcome. execute only builds the Single, so nothing is
 * cleared until it is subscribed.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.domain.repository.consents.contents.broadcaster.ConsentsContentsBroadcasterRepository;
import app.core.data.domain.repository.consents.statuses.broadcaster.ConsentsStatusesBroadcasterRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public final class InvalidateBroadcasterConsentsCachesUseCase {
    private final ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository;
    private final ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository;

    @Inject
    public InvalidateBroadcasterConsentsCachesUseCase(
            ConsentsContentsBroadcasterRepository consentsContentsBroadcasterRepository,
            ConsentsStatusesBroadcasterRepository consentsStatusesBroadcasterRepository) {
        this.consentsContentsBroadcasterRepository = consentsContentsBroadcasterRepository;
        this.consentsStatusesBroadcasterRepository = consentsStatusesBroadcasterRepository;
    }


    // Functionality
    public final Single<OperationState> execute() {
        // Each invalidate is subscribed on Schedulers.io, so the two run concurrently. The zip
        // ignores both results and emits SUCCESS only after both succeed. An error from either
        // source ends the whole Single with that error.
        return Single.zip(
                consentsContentsBroadcasterRepository.invalidate().subscribeOn(Schedulers.io()),
                consentsStatusesBroadcasterRepository.invalidate().subscribeOn(Schedulers.io()),
                (first, second) -> OperationState.SUCCESS);
    }


}
