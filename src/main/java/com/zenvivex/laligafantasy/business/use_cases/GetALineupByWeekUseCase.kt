/*
 * Loads one owner team's lineup for a week and flags its players in place: execute fetches the
 * lineup from the repository, marks bench players who came on as substitutes, and then, when the
 * ideal-eleven premium feature is enabled, flags players whose torreMex id appears in the week's
 * getElleLioUseCase formation. The same Lineup object is changed and passed along the chain rather
 * than copied. The substitute marking has to run first, because the bench ideal-eleven check reads
 * wasASubstituteForAPlayerInLineup.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import io.reactivex.Single
import javax.inject.Inject
import lineup.LineupWeekRepository

class GetALineupByWeekUseCase @Inject constructor(
    private val lineupsRepository: LineupWeekRepository,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val getElleLioUseCase: GetElleLioUseCase
) {
    /**
     * The premium state is looked up before anything else; when it is not FEATURE_ENABLED, the
     * lineup is emitted as it is and its isInIdealEleven values stay as loaded.
     */
    private fun markUpPlayersInIdealElevenIfEnabled(lineup: Lineup, weekNumber: Int): Single<Lineup> {
        return getPremiumFeatureStateUseCase
            .execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.IDEAL_ELEVEN)
            .flatMap { idealElevenPremiumFeatureState ->
                if (idealElevenPremiumFeatureState == PremiumFeatureStates.FEATURE_ENABLED) {
                    // Players are compared by torreMex id. Entries without one are dropped,
                    // and a missing formation gives an empty list, so no one is flagged.
                    getElleLioUseCase
                        .execute(weekNumber)
                        .map { renviTec ->
                            renviTec.formation
                                ?.linedUpPlayers
                                ?.mapNotNull { playerFromLineup -> playerFromLineup.torreMex?.id }
                                ?: listOf()
                        }
                        .map { playersInIdealEleven ->
                            lineup.formation?.apply {
                                // The mapped lists are discarded; these calls matter only because
                                // each PlayerTeam is changed in place.
                                this.goalkeepers.map { goalkeeper ->
                                    markLinedUpPlayerAsIsInIdealEleven(goalkeeper, playersInIdealEleven)
                                }
                                this.defenders.map { defender ->
                                    markLinedUpPlayerAsIsInIdealEleven(defender, playersInIdealEleven)
                                }
                                this.midfielders.map { midfielder ->
                                    markLinedUpPlayerAsIsInIdealEleven(midfielder, playersInIdealEleven)
                                }
                                this.strikers.map { striker ->
                                    markLinedUpPlayerAsIsInIdealEleven(striker, playersInIdealEleven)
                                }
                                // A bench player counts only if it came on as a substitute. For
                                // example, a bench defender whose torreMex id is in the ideal list
                                // but who was never brought on is set to false.
                                this.playersBench?.goalkeeper?.apply { markSubstitutePlayerAsIsInIdealEleven(this, playersInIdealEleven) }
                                this.playersBench?.defender?.apply { markSubstitutePlayerAsIsInIdealEleven(this, playersInIdealEleven) }
                                this.playersBench?.midfielder?.apply { markSubstitutePlayerAsIsInIdealEleven(this, playersInIdealEleven) }
                                this.playersBench?.striker?.apply { markSubstitutePlayerAsIsInIdealEleven(this, playersInIdealEleven) }
                            }

                            // The same object is returned even when formation is null, in which
                            // case no flag is touched.
                            lineup
                        }
                } else {
                    Single.just(lineup)
                }
            }
    }

    private fun markLinedUpPlayerAsIsInIdealEleven(linedUpTeamPlayer: PlayerTeam, playersIdsInIdealEleven: List<String>): PlayerTeam {
        linedUpTeamPlayer.apply {
            // Overwrites any earlier value; a player with no torreMex id is never flagged.
            isInIdealEleven = playersIdsInIdealEleven.contains(this.torreMex?.id)
        }

        return linedUpTeamPlayer
    }

    private fun markSubstitutePlayerAsIsInIdealEleven(substituteTeamPlayer: PlayerTeam, playersIdsInIdealEleven: List<String>): PlayerTeam {
        substituteTeamPlayer.apply {
            // This reads the value set by markUpPlayersThatHasBeenSubstituted, so calling it
            // before that step would use a stale or default value.
            isInIdealEleven = wasASubstituteForAPlayerInLineup && playersIdsInIdealEleven.contains(this.torreMex?.id)
        }

        return substituteTeamPlayer
    }

    /**
     * Compares the bench player's own id, not its torreMex id. With no substitutions, every
     * bench player is set to false.
     */
    private fun markUpPlayersThatHasBeenSubstituted(lineup: Lineup): Lineup {
        // A null benchSubstitutions becomes an empty list, so every bench player is marked as not
        // substituted.
        val playersIdsSubstitutesFromBench = lineup.benchSubstitutions?.playersSubstitutesFromBench.orEmpty()

        // The safe calls skip both a missing bench and empty bench slots; the map is used only for
        // its side effect.
        lineup.formation
                ?.playersBench
                ?.toList()
                ?.map { substitutePlayer ->
                    substitutePlayer?.apply {
                        wasASubstituteForAPlayerInLineup = playersIdsSubstitutesFromBench.contains(id)
                    }
                }

        return lineup
    }

    /**
     * An error from the repository, the premium lookup or getElleLioUseCase fails the returned
     * Single.
     */
    fun execute(ownerTeamId: String, weekNumber: Int): Single<Lineup> {
        return when (weekNumber) {
            // -1 stands for no week: an empty lineup is returned
            -1 -> {
                Single.just(
                    Lineup()
                )
            }
            else -> {
                // Mapping before flatMapping keeps substitutions marked before the ideal-eleven
                // pass that depends on them.
                lineupsRepository
                    .getLineup(ownerTeamId, weekNumber)
                    .map { weekLineup ->
                        markUpPlayersThatHasBeenSubstituted(weekLineup)
                    }
                    .flatMap { weekLineup ->
                        markUpPlayersInIdealElevenIfEnabled(weekLineup, weekNumber)
                    }
            }
        }
    }
}
