/*
 * Clears the player market cache and returns the repository's own `OperationState` `Single`
 * unchanged, without adding any error handling.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject

class InvalidateMarketUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository
) {
    fun execute(): Single<OperationState> {
        return marketRepository.clearCache()
    }
}
