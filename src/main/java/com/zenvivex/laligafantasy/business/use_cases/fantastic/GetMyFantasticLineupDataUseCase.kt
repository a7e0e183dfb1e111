/*
 * Builds the current user's fantastic lineup paired with its formation player data. execute
 * resolves the current league to get the team id, then fetches that team's lineup and writes it
 * back through saveLineup. It then asks FantasticLineupUtils for the formation data and pairs it
 * with the lineup. Every step is chained with flatMap, so any error ends the chain and reaches the
 * subscriber.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.fantastic.lineup3.FantasticLineupRepository2
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFormationPlayerData
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.errors.EmptyFantasticLineupException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.utils.FantasticLineupUtils
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class GetMyFantasticLineupDataUseCase @Inject constructor(
    private val fantasticLineupsRepository: FantasticLineupRepository2,
    private val fantasticLineupUtils: FantasticLineupUtils,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
)  {

    /**
     * An EmptyFantasticLineupException is replaced by the default empty lineup, which is then
     * saved exactly like a fetched lineup; any other error passes through unchanged. The emitted
     * lineup is whatever saveLineup's Single emits.
     */
    private fun getMyCurrentFantasticLineup(myFantasticTeamId: String): Single<FantasticLineup> {
        return fantasticLineupsRepository.fetchLineup(myFantasticTeamId)
            .onErrorResumeNext(Function { exception ->
                if (exception is EmptyFantasticLineupException) {
                    fantasticLineupUtils.getDefaultEmptyFantasticLineup()
                } else {
                    Single.error(exception)
                }
            })
            .flatMap {
                fantasticLineupsRepository.saveLineup(myFantasticTeamId, it)
            }
    }

    /**
     * The pair's first element is the saved lineup, and the second is the formation data computed
     * from that same lineup.
     */
    fun execute(): Single<Pair<FantasticLineup, FantasticFormationPlayerData>> {
        return getCurrentLeagueUseCase.execute()
            .flatMap {
                getMyCurrentFantasticLineup(it.teamId)
            }
            .flatMap { myFantasticLineup ->
                fantasticLineupUtils
                    .getPlayersFormationData(myFantasticLineup)
                    .map { myPlayersFormationData -> myFantasticLineup to myPlayersFormationData }
            }

    }

}
