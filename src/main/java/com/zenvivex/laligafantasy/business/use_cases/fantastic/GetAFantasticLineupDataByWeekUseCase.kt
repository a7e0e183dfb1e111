/*
 * Loads a fantasy team's lineup for a week and pairs it with per-player formation data.
 * `getAFantasticLineup` supplies the lineup and `execute` adds the player data. A concrete week is
 * fetched from the lineup repository and then written back through `saveLineupForWeek`. Week -1
 * builds an unsaved lineup from the first standard tactical formation. The current week then
 * decides whether live or regular player data is loaded.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFormation
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFormationPlayerData
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.errors.EmptyFantasticLineupException
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.GetStandardTacticalFormationsUseCase
import com.zenvivex.laligafantasy.business.utils.FantasticLineupUtils
import weeks.WeekRepository
import app.melbelor.MelbeLorRepository
import app.fantastic.lineup3.FantasticLineupRepository2
import io.reactivex.Single
import javax.inject.Inject

class GetAFantasticLineupDataByWeekUseCase @Inject constructor(
    private val fantasticLineupsRepository: FantasticLineupRepository2,
    private val fantasticLineupUtils: FantasticLineupUtils,
    private val weekRepository: WeekRepository,
    private val fantasticLivePointsRepository: MelbeLorRepository ,
    private val getStandardTacticalFormationsUseCase: GetStandardTacticalFormationsUseCase
) {


    /**
     * Emits a single Pair of lineup and player data. Any error from the lineup lookup, the
     * current-week lookup or the player-data call fails the whole Single.
     */
    fun execute(ownerFantasticTeamId: String, weekNumber: Int) : Single<Pair<FantasticLineup , FantasticFormationPlayerData>>{
         return getAFantasticLineup(ownerFantasticTeamId , weekNumber).flatMap {fantasticLineup ->
                 weekRepository.getCurrentWeek().flatMap {currentWeek ->

                      val playersFormationLiveData  : Single<FantasticFormationPlayerData> =
                        if(currentWeek.isLive && currentWeek.weekNumber == weekNumber) {
                            // Live player data is used only when the current week is live and has
                            // the requested number. For example, if week 12 is live and 12 is
                            // requested, this branch runs; if 11 is requested, the last branch
                            // runs.
                            fantasticLineupUtils.getPlayersFormationLiveData(fantasticLineup)
                        } else if (!currentWeek.isLive && currentWeek.weekNumber == weekNumber){
                            // The requested week is the current one but is not live, so the
                            // live-points cache is cleared before the regular formation data is
                            // requested.
                            fantasticLivePointsRepository.clearCache()
                            fantasticLineupUtils.getPlayersFormationData(fantasticLineup)
                        } else {
                            // Any other week, including -1 unless the current week number is also
                            // -1, loads regular formation data without touching the live-points
                            // cache.
                            fantasticLineupUtils.getPlayersFormationData(fantasticLineup)
                        }


                     playersFormationLiveData
                   }.map {playersFormationData ->
                return@map Pair(fantasticLineup , playersFormationData)
             }

         }
    }

    /**
     * Yields a lineup for the week. A concrete week goes through fetch-then-save, while -1 builds
     * a lineup in memory that is never persisted.
     */
    private fun getAFantasticLineup(fantasticTeamId : String , weekNumber: Int) : Single<FantasticLineup> {

        // -1 means no specific week: build a lineup from the first standard formation
        if(weekNumber != -1) {
            // Whatever `saveLineupForWeek` emits, not the fetched value, is the lineup passed on.
            return fantasticLineupsRepository.fetchLineupForWeek(fantasticTeamId, weekNumber)
                .onErrorResumeNext { exception ->
                    when (exception) {
                        is EmptyFantasticLineupException -> {
                            // An empty-lineup error becomes the default empty lineup, which the
                            // following `flatMap` then saves for that week.
                            fantasticLineupUtils.getDefaultEmptyFantasticLineup()
                        }
                        else -> {
                            // Other errors pass through unchanged, and the save step is skipped.
                            Single.error(exception)
                        }
                    }
                }.flatMap { fantasticLineup ->
                    fantasticLineupsRepository.saveLineupForWeek(
                         fantasticTeamId,
                         weekNumber,
                         fantasticLineup
                     )
                }
        } else {
            // No week-specific lineup is fetched here, so the lineup is derived from the standard
            // formations.
            return getStandardTacticalFormationsUseCase
                .execute()
                .flatMap{ availableTacticalFormations ->

                    if(availableTacticalFormations.isNotEmpty()) {
                        // Only the first formation in the list order is used, and the other
                        // `FantasticLineup` fields keep their defaults.
                        Single.just(
                            FantasticLineup(
                                formation = FantasticFormation(availableTacticalFormations.first().tacticalFormationAsList)
                            )
                        )
                    } else {

                        // An empty formation list gives no lineup, and the Single fails with
                        // `FantasyElementNotFoundException`.
                        Single.error(
                            FantasyElementNotFoundException(
                            "${this@GetAFantasticLineupDataByWeekUseCase::class.java.simpleName} - getAFantasticLineup(fantasticTeamId: $fantasticTeamId, weekNumber: $weekNumber) - No default TacticalFormation available"
                        )
                        )

                    }

                }
        }

   }

}
