/*
 * Refreshes league data by clearing the league and fantastic-team caches and deleting the stored
 * current league, then reports SUCCESS once every step has emitted.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import app.currentleague.CurrentLeagueRepository
import fantastic2.FantasticTeamRepository2
import io.reactivex.Single
import javax.inject.Inject
import app.league2.LeagueRepository2
import schedulers.SchedulerProvider

/**
 * Helper class to cover the need to refresh a bunch of data.
 */
class RefreshLeaguesUseCase @Inject constructor(
    private val currentLeagueRepository: CurrentLeagueRepository,
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val fantasticTeamsRepository: FantasticTeamRepository2,
) {

    fun execute(): Single<OperationState> {
        // Runs synchronously when execute is called, before anyone subscribes to the returned
        // Single.
        fantasyLeaguesRepository.clearCache()

        return Single.zip(
            listOf<Single<*>>(
                Single.just(Unit)
                    .subscribeOn(SchedulerProvider.background()),

                Single.just(fantasticTeamsRepository.clearCache())
                    .subscribeOn(SchedulerProvider.background()),

                currentLeagueRepository.deleteCurrentLeague()
                    .subscribeOn(SchedulerProvider.background())
            )
        ) { OperationState.SUCCESS }
    }
}
