/*
 * Looks up one of the user's market entries by its id among the players on the market and those
 * with offers, returning it with its market data, and errors when that id is no longer listed.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInMarketAnymoreException
import io.reactivex.Single
import javax.inject.Inject

class GetOneOfMyPlayersFromMarketWithPlayerMarketIdUseCase @Inject constructor(
        private val getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase: GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase) {

    /**
     * Matches on the PlayerMarket id of each pair; if ids repeat the first match wins, and no
     * match fails the Single with PlayerIsNotInMarketAnymoreException.
     */
    fun execute(playerMarketId: String): Single<Pair<PlayerMarket, MarketDataForPlayer>> =
            getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase
                    .execute()
                    .map { playersOnMarketList ->
                        playersOnMarketList.firstOrNull { it.first.id == playerMarketId }
                                ?: throw PlayerIsNotInMarketAnymoreException(javaClass.simpleName)
                    }
}
