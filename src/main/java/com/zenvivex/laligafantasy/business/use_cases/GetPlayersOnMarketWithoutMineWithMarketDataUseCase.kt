/*
 * Narrows the list from GetMarketPlayersWithMarketDataUseCase to entries whose ownerType is not
 * USER and that are listed on the market. isAlreadyOnTheMarket is compared with true, so a null
 * flag drops the entry just as false does.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import io.reactivex.Single
import javax.inject.Inject

class GetPlayersOnMarketWithoutMineWithMarketDataUseCase @Inject constructor(private val getMarketPlayersWithMarketDataUseCase: GetMarketPlayersWithMarketDataUseCase) {
    fun execute() : Single<List<Pair<PlayerMarket, MarketDataForPlayer>>> {
        return getMarketPlayersWithMarketDataUseCase.execute().map { playersOnMarket ->
            playersOnMarket.filter { it.second.ownerType != MarketPlayerOwnerType.USER && it.second.isAlreadyOnTheMarket == true }
        }
    }
}
