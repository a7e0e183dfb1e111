/*
 * Finds one market entry by id among the pairs of market listing and market data that the injected
 * use case emits. Each call runs that use case again. The lookup happens inside the mapped stream,
 * so a missing entry reaches subscribers as an error rather than as a null value.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInMarketAnymoreException
import io.reactivex.Single
import javax.inject.Inject
import kotlin.Pair

class GetOneOfMyPlayersFromMarketWithMarketDataUseCase @Inject constructor(
    private val getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase: GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase
) {

    /**
     * RxJava's map catches the thrown exception and ends the Single with onError. The qualified
     * this@ points at the use case rather than the lambda, so the exception gets this class's
     * name.
     */
    fun execute(playerMarketId: String): Single<Pair<PlayerMarket, MarketDataForPlayer>> {
        // Takes the first entry whose first.id equals playerMarketId. If none matches, it throws
        // PlayerIsNotInMarketAnymoreException, carrying this class's simple name.
        return getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase.execute().map { playersOnMarketForWhomOfferWasMaded ->
            playersOnMarketForWhomOfferWasMaded.firstOrNull { it.first.id == playerMarketId }
                ?: throw PlayerIsNotInMarketAnymoreException(this@GetOneOfMyPlayersFromMarketWithMarketDataUseCase.javaClass.simpleName)
        }
    }

}
