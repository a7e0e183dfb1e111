/*
 * Invalidates both app consent caches, the contents repository and the statuses repository, at the
 * same time and reports a single result. It serves as the app half of
 * InvalidateAppAndBroadcasterConsentsCachesUseCase.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.shared.data.repositories.consents.contents.app.ConsentsContentsAppRepository;
import app.core.shared.data.repositories.consents.statuses.app.ConsentsStatusesAppRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public final class InvalidateAppConsentsCachesUseCase {

    private final ConsentsContentsAppRepository consentsContentsAppRepository;
    private final ConsentsStatusesAppRepository consentsStatusesAppRepository;

    @Inject
    public InvalidateAppConsentsCachesUseCase(ConsentsContentsAppRepository consentsContentsAppRepository,
                                       ConsentsStatusesAppRepository consentsStatusesAppRepository) {
        this.consentsContentsAppRepository = consentsContentsAppRepository;
        this.consentsStatusesAppRepository = consentsStatusesAppRepository;
    }

    public final Single<OperationState> execute() {
        // Each invalidate() is subscribed on an IO thread and zip waits for both. The two returned
        // states are discarded and SUCCESS is emitted once both emit. An error from either side
        // becomes the result and disposes the other.
        return Single.zip(
                consentsContentsAppRepository.invalidate().subscribeOn(Schedulers.io()),
                consentsStatusesAppRepository.invalidate().subscribeOn(Schedulers.io()),
                (contentsState, statusesState) -> OperationState.SUCCESS);
    }

}
