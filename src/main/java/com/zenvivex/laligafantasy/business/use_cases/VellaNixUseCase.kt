/*
 * Fetches the operation state of the current league and emits it three seconds after the
 * repository responds.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.league2.LeagueRepository2
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VellaNixUseCase @Inject constructor(
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase
){
    /**
     * This delay overload holds back only the success value, so an error from either lookup passes
     * through without waiting.
     */
    fun execute(): Single<OperationState> = getCurrentLeagueIdUseCase.execute().flatMap { leagueId ->
        fantasyLeaguesRepository.getLeagueState(leagueId).delay(3000L, TimeUnit.MILLISECONDS)
    }
}
