/*
 * Counts the week's lined-up players, bench substitutions included, that are flagged
 * isInIdealEleven. A missing formation or player list gives 0.
 */
package com.zenvivex.laligafantasy.business.use_cases

import io.reactivex.Single
import javax.inject.Inject

class GetIdealElevenWeekTeamLineupPlayersAmountUseCase @Inject constructor(
    private val getMyLineupByWeekUseCase: GetMyLineupByWeekUseCase,
) {

    fun execute(week: Int): Single<Int> {
        return getMyLineupByWeekUseCase.execute(week).map { myWeekLineup ->
            myWeekLineup.formation?.linedUpPlayersWithBenchSubstitutions?.count { it.isInIdealEleven } ?: 0
        }
    }

}
