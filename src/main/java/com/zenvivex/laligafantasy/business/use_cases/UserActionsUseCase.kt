/*
 * Forwards a promotion user action to the promotion repository for tracking and returns that
 * repository's operation state unchanged, adding no scheduling, validation or error handling of
 * its own.
 */
package com.zenvivex.laligafantasy.business.use_cases

import promotion.PromotionRepository

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRelUserAction
import com.zenvivex.laligafantasy.business.model.enums.OperationState

import io.reactivex.Single

import javax.inject.Inject

class UserActionsUseCase @Inject constructor(
    private val userActionsRepository: PromotionRepository
) {

    fun trackPromotion(
        fantasticFenveRelUserAction: FantasticFenveRelUserAction
    ): Single<OperationState> {
        return userActionsRepository.trackPromotion(fantasticFenveRelUserAction)
    }

}
