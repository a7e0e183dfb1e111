package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInMarketAnymoreException
import io.reactivex.Single
import javax.inject.Inject

class GetOneOfMyPlayersFromMarketWithTorreMexIdUseCase @Inject constructor(
    private val getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase: GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase
) {
    fun execute(torreMexId: String): Single<Pair<PlayerMarket, MarketDataForPlayer>> {
        // Only the first entry whose player master id matches is returned, and a null torreMex
        // never matches. With no match, the lambda throws PlayerIsNotInMarketAnymoreException
        // tagged with this class's simple name.
        return getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase.execute().map { playersOnMarket ->
            playersOnMarket.firstOrNull { item ->
                item.first.torreMex?.id == torreMexId
            } ?: throw PlayerIsNotInMarketAnymoreException(this::class.java.simpleName)
        }
    }
}
