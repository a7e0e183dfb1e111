/*
 * Sells a player in the current league by loading a market lineup for the league's team and the
 * player's id, then saving that lineup for the team. After the save it clears the team
 * repository's cache and emits the value saveLineup produced. The steps run in strict order, each
 * waiting on the previous Single.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.fantastic.lineup3.FantasticLineupRepository2
import fantastic2.FantasticTeamRepository2
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import fantasy.lineup.FantasticLineupDataSource
import io.reactivex.Single
import javax.inject.Inject

class SellFantasticPlayerUseCase @Inject constructor(
        private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        private val fantasticMarketRepository: FantasticLineupDataSource,
        private val fantasticLineupsRepository: FantasticLineupRepository2,
        private val fantasticTeamsRepository: FantasticTeamRepository2
) {
        fun execute(torreMex: TorreMex): Single<FantasticLineup> {
                // A null player id and a null result from loadMarketLineupFallback both make this
                // let chain yield null, so either case reaches the run block below and throws.
                return getCurrentLeagueUseCase.execute().flatMap { currentLeague ->
                        return@flatMap torreMex.id?.let { torreMexId ->
                                fantasticMarketRepository.loadMarketLineupFallback(currentLeague.teamId, torreMexId)?.let { observableMarketLineup ->
                                        return@flatMap observableMarketLineup.flatMap {
                                                    return@flatMap fantasticLineupsRepository.saveLineup(currentLeague.teamId, it).flatMap {
                                                          // The cache is cleared only after the save succeeds,
                                                          // and map discards the clear result to re-emit the
                                                          // saved lineup held in the enclosing it.
                                                          return@flatMap fantasticTeamsRepository.clearCache().map { _ ->
                                                                  return@map it
                                                          }
                                                    }
                                        }
                                }
                        } ?: run {
                                throw FantasyElementNotFoundException(this.javaClass.simpleName)
                        }
                }
        }
}
