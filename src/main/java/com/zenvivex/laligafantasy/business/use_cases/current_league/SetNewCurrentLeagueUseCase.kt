/*
 * Switches the active league by clearing cached lineup and market data, clearing player memory,
 * and storing the new league, then emits the stored league. The lineup clear, market clear and
 * league store run on the background scheduler and are joined by zip, so no order is set among
 * them. The player memory is cleared as soon as execute is called, not when the result is
 * subscribed.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league

import com.zenvivex.laligafantasy.business.model.entities.League
import app.currentleague.CurrentLeagueRepository
import io.reactivex.Single
import javax.inject.Inject
import lineup.LineupRepository2
import app.market.PlayerMarketRepository
import players.repository.TorreMexRepository
import schedulers.SchedulerProvider

class SetNewCurrentLeagueUseCase @Inject constructor(
    private val myLineupRepository: LineupRepository2,
    private val currentLeagueRepository: CurrentLeagueRepository,
    private val playersRepository: TorreMexRepository,
    private val marketRepository: PlayerMarketRepository
) {

    fun execute(newLeague: League): Single<League> {
        val clearLineupDataSingle = myLineupRepository.clearLocalCache()
            .subscribeOn(SchedulerProvider.background())
        // The players cache is cleared right away; its slot in the zip is a plain Unit
        playersRepository.clearMemory()
        val clearPlayersDataSingle = Single.just(Unit)
            .subscribeOn(SchedulerProvider.background())
        val clearMarketDataSingle = marketRepository.clearCache()
            .subscribeOn(SchedulerProvider.background())
        val setNewCurrentLeagueSingle = currentLeagueRepository.setCurrentLeague(newLeague)
            .subscribeOn(SchedulerProvider.background())
        
        // If any of the four Singles fails, the zip fails and no league is emitted. Only the
        // result of setCurrentLeague is passed on.
        return Single.zip(
            clearLineupDataSingle,
            clearPlayersDataSingle,
            clearMarketDataSingle,
            setNewCurrentLeagueSingle
        ) { _, _, _, league ->
            return@zip league
        }
    }
}
