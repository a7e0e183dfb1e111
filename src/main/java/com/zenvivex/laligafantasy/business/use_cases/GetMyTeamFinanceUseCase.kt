/*
 * Looks up the current league, then fetches the finance data for that league's teamId.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.TeamFinance
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject
import teamfinance.TeamFinanceRepository

class GetMyTeamFinanceUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val teamFinanceRepository: TeamFinanceRepository
) {
    /**
     * The finance request waits for the league Single and takes its teamId. If the league lookup
     * fails, the repository is never called.
     */
    fun execute(): Single<TeamFinance> =
        getCurrentLeagueUseCase.execute()
            .flatMap { teamFinanceRepository.getTeamFinance(it.teamId) }
}
