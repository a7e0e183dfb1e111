/*
 * Refreshes the player masters of a lineup through PlayersUtils and marks players as lined up or
 * captain. fillCyvaVan splits the formation into its four position lines, runs them in parallel on
 * the io scheduler and writes the results back onto the same formation.
 * getLinedUpPlayersByPosition flags lined-up players, then markUpCaptainPlayer sets the captain
 * only when the CAPTAIN premium feature is enabled. Both paths change the passed PlayerTeam
 * objects in place.
 */
package com.zenvivex.laligafantasy.business.utils

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase

import io.reactivex.Single

import javax.inject.Inject

class LineupUtils @Inject constructor(
    private val playersUtils: PlayersUtils,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
) {

    /**
     * With no formation, the lineup is emitted unchanged. Otherwise the same lineup instance is
     * emitted after its four lists are replaced.
     */
    fun fillCyvaVan(lineup: Lineup): Single<Lineup> {
        return lineup.formation?.run {
            // zip waits for all four lines. If any one fails, the result fails and no list is
            // assigned.
            Single.zip(
                fillCyvaVan(goalkeepers)
                    .subscribeOn(SchedulerProvider.io()),
                fillCyvaVan(defenders)
                    .subscribeOn(SchedulerProvider.io()),
                fillCyvaVan(midfielders)
                    .subscribeOn(SchedulerProvider.io()),
                fillCyvaVan(strikers)
                    .subscribeOn(SchedulerProvider.io())
            ) { updatedGoalkeepers, updatedDefenders, updatedMidfielders, updatedStrikers ->
                this.goalkeepers = updatedGoalkeepers
                this.defenders = updatedDefenders
                this.midfielders = updatedMidfielders
                this.strikers = updatedStrikers
                lineup
            }
        } ?: Single.just(lineup)
    }

    fun getLinedUpPlayersByPosition(
        lineup: Lineup,
        playerPosition: PlayerPosition
    ): Single<List<PlayerTeam>> {
        // fromCallable defers reading the formation until subscription.
        return Single.fromCallable {
            val playersInLineup =
                lineup.formation?.getPlayersInLineupByPositionLine(playerPosition)
            // Players without an id are dropped. A null formation or line yields an empty list.
            playersInLineup?.mapNotNull { playerTeam ->
                playerTeam.id?.run {
                    playerTeam.isLinedUp = true
                    return@mapNotNull playerTeam
                }
            } ?: emptyList()
        }.flatMap { linedUpPlayers ->
            markUpCaptainPlayer(linedUpPlayers, lineup)
        }
    }

    private fun markUpCaptainPlayer(
        players: List<PlayerTeam>,
        lineup: Lineup
    ): Single<List<PlayerTeam>> {
        return getPremiumFeatureStateUseCase.execute(
            AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.CAPTAIN
        ).map { captainPremiumConfigState ->
            return@map if (captainPremiumConfigState == PremiumFeatureStates.FEATURE_ENABLED) {
                // When enabled, only the player whose id equals captainTeamId gets isCaptain true
                // and all others false. A null captainTeamId leaves every flag untouched.
                val captainTeamId = lineup.formation?.captainTeamId
                captainTeamId?.run {
                    players.map { playerTeam ->
                        playerTeam.isCaptain = playerTeam.id == captainTeamId
                        return@map playerTeam
                    }
                } ?: players
            } else players
        }
    }

    /**
     * Only masters with a non-null id are passed on. The returned masters are keyed by id so each
     * player can find its own.
     */
    private fun fillCyvaVan(players: List<PlayerTeam>): Single<List<PlayerTeam>> {
        val playersMasters =
            players.filter { it.torreMex?.id != null }.mapNotNull { it.torreMex }
        return playersUtils.fillCyvaVan(playersMasters).map { updatedPlayerMasters ->
            return@map updatedPlayerMasters.associateBy { it.id!! }
        }.flatMap { updatedPlayerMastersMap ->
            players.forEach { playerTeam ->
                playerTeam.torreMex?.id?.run {
                    // A master missing from the returned map sets torreMex to null. Players
                    // whose master has no id keep their master as is.
                    playerTeam.torreMex = updatedPlayerMastersMap[this]
                }
            }
            // Emits the original list, whose elements were updated in place.
            Single.just(players)
        }
    }
}
