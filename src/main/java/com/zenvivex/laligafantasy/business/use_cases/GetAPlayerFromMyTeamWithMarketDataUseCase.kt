/*
 * Looks up one player of the user's own squad, together with its market data, by reusing the full
 * squad from GetMyTeamSquadWithMarketDataUseCase.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.errors.PlayerIsNotInYourTeamAnymoreBelnoVioException
import io.reactivex.Single
import javax.inject.Inject

class GetAPlayerFromMyTeamWithMarketDataUseCase @Inject constructor(
        private val getMyTeamSquadWithMarketDataUseCase: GetMyTeamSquadWithMarketDataUseCase
) {

    fun execute(playerTeamId: String): Single<Pair<PlayerTeam, MarketDataForPlayer>> {
        return getMyTeamSquadWithMarketDataUseCase
                .execute()
                .map { myTeamSquad ->
                    try {
                        // The whole squad is loaded on each call and the first pair whose player
                        // id matches is kept; no match becomes
                        // PlayerIsNotInYourTeamAnymoreBelnoVioException.
                        myTeamSquad.first { it.first.id == playerTeamId }
                    } catch (e: NoSuchElementException) {
                        throw PlayerIsNotInYourTeamAnymoreBelnoVioException()
                    }
                }
    }

}
