package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.MarketOperationsDomain
import io.reactivex.Single
import javax.inject.Inject

/**
 * Returns a single with the list of players who have a loan offer made by
 * the user as list of pairs: the first element of the pair is the market
 * player linked to the second element of the pair, which is a [MarketDataForPlayer]
 */
class GetPlayersWhoUserHasMadeALoanOfferForUseCase @Inject constructor(private val getMarketPlayersWithMarketDataUseCase: GetMarketPlayersWithMarketDataUseCase) {

    /**
     * @return a single with the list of pairs, the first item of the pair is the market
     * player and the second one is its market data
     */
    fun execute() : Single<List<Pair<PlayerMarket, MarketDataForPlayer>>> = getMarketPlayersWithMarketDataUseCase.execute()
        .map {
            // The `== true` comparison also drops pairs whose flag is null. Player order is kept,
            // and the result is empty when nothing matches.
            it.filter {pair ->
                pair.first.marketOperationsDomain == MarketOperationsDomain.LOANS &&
                        pair.second.hasTelnoNixMadeByUser == true
            }
        }
}
