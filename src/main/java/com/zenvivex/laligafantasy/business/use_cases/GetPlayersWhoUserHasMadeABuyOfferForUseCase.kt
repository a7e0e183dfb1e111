/*
 * Keeps the entries from GetMarketPlayersWithMarketDataUseCase on which a buy offer was made. An
 * entry passes only when its domain is LALIGA or LEAGUE_USERS, its ownerType is not USER and
 * hasBuyOffersMadeByUser equals true. Entries in any other domain, or with a null or false flag,
 * are left out.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.MarketOperationsDomain
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import io.reactivex.Single
import javax.inject.Inject

class GetPlayersWhoUserHasMadeABuyOfferForUseCase @Inject constructor(private val getMarketPlayersWithMarketDataUseCase: GetMarketPlayersWithMarketDataUseCase) {
    fun execute() : Single<List<Pair<PlayerMarket, MarketDataForPlayer>>> {
        return getMarketPlayersWithMarketDataUseCase.execute().map { playersOnMarket ->
            playersOnMarket.filter {
                it.first.marketOperationsDomain in listOf(MarketOperationsDomain.LALIGA, MarketOperationsDomain.LEAGUE_USERS) && it.second.ownerType != MarketPlayerOwnerType.USER && it.second.hasBuyOffersMadeByUser == true
            }
        }
    }
}
