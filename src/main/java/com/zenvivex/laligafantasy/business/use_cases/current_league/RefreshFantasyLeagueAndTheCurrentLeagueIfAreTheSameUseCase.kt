/*
 * Fetches a fantasy league by id and, when that id equals the current league id, also stores it as
 * the current league. The fetch comes first, so the id lookup and the update run only after it
 * succeeds.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league

import app.currentleague.CurrentLeagueRepository
import app.league2.LeagueRepository2
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import io.reactivex.Single
import javax.inject.Inject

/**
 * Refreshes the league, and the current league too if they are the same
 */
class RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase @Inject constructor(
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val currentLeagueRepository: CurrentLeagueRepository
) {
    fun execute(leagueToUpdateId: String): Single<FantasyLeague> =
        fantasyLeaguesRepository.fetchLeague(leagueToUpdateId).flatMap { league ->
            getCurrentLeagueIdUseCase.execute().flatMap { currentLeagueId ->
                if (currentLeagueId == leagueToUpdateId) {
                    // Emits what updateCurrentLeague returns, cast to FantasyLeague, not the
                    // fetched league.
                    currentLeagueRepository.updateCurrentLeague(league)
                        .map { it as FantasyLeague }
                } else {
                    // Any other league is returned unchanged and the current league is left alone.
                    Single.just(league)
                }
            }
        }
}
