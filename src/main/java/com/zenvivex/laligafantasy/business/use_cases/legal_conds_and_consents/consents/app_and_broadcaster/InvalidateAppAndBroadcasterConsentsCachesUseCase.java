/*
 * Invalidates the app and broadcaster consent caches together by running the two narrower
 * invalidation use cases at the same time and reporting one combined result.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.app_and_broadcaster;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public final class InvalidateAppAndBroadcasterConsentsCachesUseCase {

    private final InvalidateAppConsentsCachesUseCase invalidateAppConsentsCachesUseCase;
    private final InvalidateBroadcasterConsentsCachesUseCase invalidateBroadcasterConsentsCachesUseCase;

    @Inject
    public InvalidateAppAndBroadcasterConsentsCachesUseCase(InvalidateAppConsentsCachesUseCase invalidateAppConsentsCachesUseCase,
                                                     InvalidateBroadcasterConsentsCachesUseCase invalidateBroadcasterConsentsCachesUseCase) {
        this.invalidateAppConsentsCachesUseCase = invalidateAppConsentsCachesUseCase;
        this.invalidateBroadcasterConsentsCachesUseCase = invalidateBroadcasterConsentsCachesUseCase;
    }

    public final Single<OperationState> execute() {
        // Both invalidations are subscribed on IO threads and joined by zip. Their own states are
        // ignored, and SUCCESS is emitted once both emit, so a failure shows only as an error,
        // which also disposes the other side.
        return Single.zip(
                invalidateAppConsentsCachesUseCase.execute().subscribeOn(Schedulers.io()),
                invalidateBroadcasterConsentsCachesUseCase.execute().subscribeOn(Schedulers.io()),
                (appState, broadcasterState) -> OperationState.SUCCESS);
    }

}
