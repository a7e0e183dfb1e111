/*
 * Runs three logout cleanups, each subscribed on the background scheduler, and combines their
 * results into one OperationState. zip waits for all three; a FAILED from the session-data delete
 * or the deeplink invalidation becomes a LogoutException.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.loginpolicy.AuthRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.LogoutException
import com.zenvivex.laligafantasy.business.use_cases.deeplink.InvalidateDeeplinkDataUseCase
import io.reactivex.Single
import javax.inject.Inject

class InvalidateSessionDataUseCase @Inject constructor(
    private val deleteSessionDataUseCase: DeleteSessionDataUseCase,
    private val userAuthInfoRepository: AuthRepository,
    private val invalidateDeeplinkDataUseCase: InvalidateDeeplinkDataUseCase
) {

    fun execute(): Single<OperationState> {

        val deleteSessionData = deleteSessionDataUseCase.execute().subscribeOn(SchedulerProvider.background())
        val invalidateAllData = userAuthInfoRepository.invalidateAll().subscribeOn(SchedulerProvider.background())
        val invalidateDeeplinkData =
            invalidateDeeplinkDataUseCase.execute().subscribeOn(SchedulerProvider.background())

        // zip emits only after all three sources succeed; an error from any source ends the whole
        // Single with that error and this block never runs.
        return Single.zip(deleteSessionData, invalidateAllData, invalidateDeeplinkData) {
                deleteSessionResult: OperationState,
                invalidateLoginPolicyResult: OperationState,
                invalidateDeeplinkDataResult: OperationState, ->

            if (deleteSessionResult == OperationState.FAILED || invalidateDeeplinkDataResult == OperationState.FAILED) {
                // Only the session and deeplink results are checked. A FAILED from invalidateAll
                // appears in this message but on its own still yields SUCCESS.
                throw LogoutException("Delete Session Data $deleteSessionResult - Invalidate LoginPolicy $invalidateLoginPolicyResult - Invalidate Deeplink Data $invalidateDeeplinkDataResult")
            } else {
                OperationState.SUCCESS
            }
        }

    }

}
