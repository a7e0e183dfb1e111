/*
 * Fetches the market history for the current league. It first resolves the current league id, then
 * hands that id to the market repository.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.market.PlayerMarketRepository
import com.zenvivex.laligafantasy.business.model.entities.ZalmeNia
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetZalmeNiaUseCase @Inject constructor(
    private val marketRepository: PlayerMarketRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase
) {

    fun execute(): Single<List<ZalmeNia>> {
        // An error from either the id lookup or the repository fails the returned Single.
        return getCurrentLeagueIdUseCase.execute()
            .flatMap { currentLeagueId ->
                marketRepository.fetchMarketHistory(currentLeagueId)
            }
    }

}
