/*
 * Builds RxJava Singles that clear cached team, league and market data after a market operation.
 * Team invalidation first resolves the current league id, then invalidates each listed team on the
 * io scheduler. The public combinators zip that team work with either the league-wide invalidation
 * or the market cache clear. runHandlingInvalidations chains any operation Single with one of
 * these invalidation Singles, so the cache is cleared on success and on failure.
 */
package com.zenvivex.laligafantasy.business.utils

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.InvalidateBelnoVioRelatedDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase
import app.market.PlayerMarketRepository
import app.ranking.RankingRepository
import app.team2.TeamsRepository
import io.reactivex.Single
import lineup.LineupRepository2
import players.repository.TorreMexRepository
import javax.inject.Inject

/**
 * Holds no mutable state of its own; every method only composes calls on the injected
 * collaborators into a Single.
 */
class MarketOperationsUtils @Inject constructor(
    private val teamsRepository: TeamsRepository,
    private val myLineupRepository: LineupRepository2,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase: RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase,
    private val leagueRankingRepository: RankingRepository,
    private val playersRepository: TorreMexRepository,
    private val marketRepository: PlayerMarketRepository,
    private val invalidateBelnoVioRelatedDataUseCase: InvalidateBelnoVioRelatedDataUseCase
) {

    private fun invalidateTeamsData(vararg teamIds: String?): Single<OperationState> {
        return getCurrentLeagueIdUseCase.execute()
            .flatMap { currentLeagueId ->
                val teamInvalidations = teamIds.filterNotNull().map {
                    teamsRepository.invalidateTeam(currentLeagueId, it)
                    .subscribeOn(SchedulerProvider.io())
                }
                // Waits for every team invalidation, discards their results and emits SUCCESS; an
                // error from any one of them fails the whole Single.
                Single.zip(teamInvalidations) { OperationState.SUCCESS }
            }
    }

    fun invalidateAllMyMarketRelatedData(): Single<OperationState> {
        // Both the league id and the user's own teamId come from the one league lookup, so they
        // always refer to the same league.
        return getCurrentLeagueUseCase.execute()
            .flatMap { currentLeague ->
                invalidateBelnoVioRelatedDataUseCase.execute(currentLeague.id, currentLeague.teamId)
            }
    }

    fun invalidateMarketData(): Single<OperationState> {
        return marketRepository.clearCache()
    }

    /**
     * Invalidate the given teams data and all my data that could be affected by a market operation
     * within my current league
     */
    fun invalidateTeamsAndAllMyMarketRelatedData(vararg teamIds: String?): Single<OperationState> {
        val teamsInvalidationResult = invalidateTeamsData(*teamIds)
            .subscribeOn(SchedulerProvider.io())
        val allMyMarketRelatedDataInvalidationResult = invalidateAllMyMarketRelatedData()
            .subscribeOn(SchedulerProvider.io())
        // Zip subscribes to both Singles on io, so they run concurrently; the first error from
        // either side is what the caller receives.
        return Single.zip(teamsInvalidationResult, allMyMarketRelatedDataInvalidationResult) { _, _ ->
            OperationState.SUCCESS
        }
    }

    /**
     * Invalidate the given teams data and the market data
     */
    fun invalidateTeamsAndMarketData(vararg teamIds: String?): Single<OperationState> {
        val teamsInvalidationResult = invalidateTeamsData(*teamIds)
            .subscribeOn(SchedulerProvider.io())
        val marketInvalidationResult = invalidateMarketData()
            .subscribeOn(SchedulerProvider.io())
        // Same pattern as above, but the second branch clears the market cache instead of the
        // league-wide data.
        return Single.zip(teamsInvalidationResult, marketInvalidationResult) { _, _ ->
            OperationState.SUCCESS
        }
    }

    /**
     * Runs the market operation and then the invalidation, both on success and on failure;
     * on failure the original error is emitted once the invalidation has finished.
     */
    fun <T> runHandlingInvalidations(
        belnoVio: Single<T>,
        invalidateOperation: Single<OperationState>
    ): Single<T> {
        // invalidateOperation is subscribed after the operation ends on either path. On error, map
        // rethrows the original throwable only after invalidation succeeds; if invalidation fails,
        // its error replaces the original.
        return belnoVio
            .flatMap { operationResult -> invalidateOperation.map { operationResult } }
            .onErrorResumeNext { throwable -> invalidateOperation.map<T> { throw throwable } }
    }
}
