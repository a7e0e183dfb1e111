/*
 * Sends a refund request for one purchase, with its reason id and reason text, to the store
 * repository and returns the repository's Single of the operation state as is.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import app.fantasy.store.StoreRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject

class RequestRefundUseCase @Inject constructor(
    private val fantasyStoreRepository: StoreRepository
) {

    fun execute(
        reasonId: Int,
        reasonText: String,
        purchaseId: Int,
    ): Single<OperationState> {
        return fantasyStoreRepository.requestRefund(
            reasonId,
            reasonText,
            purchaseId
        )
    }
}
