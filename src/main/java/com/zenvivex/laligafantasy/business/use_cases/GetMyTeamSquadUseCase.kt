/*
 * Builds the user's squad as a list of PlayerTeam entries and flags each one as lined up, captain
 * or on the bench, using the current lineup. Five sources are fetched on the background scheduler:
 * the team, the lineup and three premium feature states. They are combined with Single.zip once
 * all have succeeded, and an error from any of them fails the whole result. The marking steps
 * change the PlayerTeam objects in place and run in a fixed order. The lineup step runs first
 * because the coach step later overwrites isLinedUp for coach entries.
 */
package com.zenvivex.laligafantasy.business.use_cases

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.utils.TeamUtils
import io.reactivex.Single
import javax.inject.Inject

class GetMyTeamSquadUseCase @Inject constructor(
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val getMyLineupUseCase: GetMyLineupUseCase,
    private val teamUtils: TeamUtils,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
) {

    /**
     * The team passes through teamUtils.fillCyvaVan before being split, and the team's own players
     * come before received loaned players in the list.
     */
    private fun getMyTeamSquad(): Single<List<PlayerTeam>> {
        return getMyTeamUseCase.execute()
            .flatMap(teamUtils::fillCyvaVan)
            .map {
                getMyPlayers(it) + getReceivedLoanedPlayers(it)
            }
    }

    private fun getMyPlayers(team: Team): List<PlayerTeam> {
        // A null list becomes empty, so the concatenation still works when either list is absent.
        return team.playerTeams.orEmpty()
    }

    private fun getReceivedLoanedPlayers(team: Team): List<PlayerTeam> {
        return team.receivedLoanedPlayers.orEmpty()
    }

    private fun markUpCaptainPlayer(
        players: List<PlayerTeam>,
        lineup: Lineup,
        isCaptainPremiumFeatureActive: Boolean
    ): List<PlayerTeam> {
        // When the feature is off, existing isCaptain values are left as received, not cleared.
        if (isCaptainPremiumFeatureActive) {
            val captainTeamId = lineup.formation?.captainTeamId.orEmpty()
            players.forEach { team ->
                team.isCaptain = team.id == captainTeamId
            }
        }
        return players
    }

    private fun markUpCoach(
        players: List<PlayerTeam>,
        lineup: Lineup,
        isCoachPremiumFeatureActive: Boolean
    ): List<PlayerTeam> {
        // Only entries whose torreMex positionId equals the COACH code are touched. For those,
        // isLinedUp is replaced by membership in formation.coaches, overriding
        // markUpPlayersInLineup. For example, a coach listed in linedUpPlayers but not in coaches
        // ends up false.
        if (isCoachPremiumFeatureActive) {
            val coaches = lineup.formation?.coaches.orEmpty()
            players.forEach { team ->
                val isCoach =
                    team.torreMex?.positionId == PlayerPosition.COACH.code
                if (isCoach) {
                    team.isLinedUp = coaches.any { it.id == team.id }
                }
            }
        }
        return players
    }

    private fun markUpPlayersInBench(
        players: List<PlayerTeam>,
        lineup: Lineup,
        isBenchPremiumFeatureActive: Boolean
    ): List<PlayerTeam> {
        if (isBenchPremiumFeatureActive) {
            // Bench entries may be null, hence the safe call in the id match.
            val playersBench = lineup.formation?.playersBench?.toList().orEmpty()
            players.forEach { team ->
                team.isInSubstitutesBench = playersBench.any { it?.id == team.id }
            }
        }
        return players
    }

    private fun markUpPlayersInLineup(
        players: List<PlayerTeam>,
        lineup: Lineup
    ): List<PlayerTeam> {
        val linedUpPlayers = lineup.formation?.linedUpPlayers.orEmpty()
        // This overwrites isLinedUp for every player whatever the feature flags are, so it must
        // run before markUpCoach.
        players.forEach { team ->
            team.isLinedUp = linedUpPlayers.any { it.id == team.id }
        }
        return players
    }

    /**
     * Each source is subscribed on the background scheduler so that the five requests can run in
     * parallel under zip.
     */
    fun execute(): Single<List<PlayerTeam>> {
        val teamSquad = getMyTeamSquad()
            .subscribeOn(SchedulerProvider.background())
        val lineup = getMyLineupUseCase.execute()
            .subscribeOn(SchedulerProvider.background())
        val coachPremiumConfigState = getPremiumFeatureStateUseCase
            .execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.COACH)
            .subscribeOn(SchedulerProvider.background())
        val captainPremiumConfigState = getPremiumFeatureStateUseCase
            .execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.CAPTAIN)
            .subscribeOn(SchedulerProvider.background())
        val benchPremiumConfigState = getPremiumFeatureStateUseCase
            .execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.BENCH)
            .subscribeOn(SchedulerProvider.background())
        // A flag counts as active only when its state is FEATURE_ENABLED, and any other state is
        // treated as disabled.
        return Single.zip(
            teamSquad,
            lineup,
            coachPremiumConfigState,
            captainPremiumConfigState,
            benchPremiumConfigState
        ) { myTeamSquad: List<PlayerTeam>,
            myLineup: Lineup,
            coachPremiumConfigState: PremiumFeatureStates,
            captainPremiumConfigState: PremiumFeatureStates,
            benchPremiumConfigState: PremiumFeatureStates ->
            markUpPlayersInBench(
                markUpCaptainPlayer(
                    markUpCoach(
                        markUpPlayersInLineup(myTeamSquad, myLineup),
                        myLineup,
                        coachPremiumConfigState == PremiumFeatureStates.FEATURE_ENABLED
                    ),
                    myLineup,
                    captainPremiumConfigState == PremiumFeatureStates.FEATURE_ENABLED
                ),
                myLineup,
                benchPremiumConfigState == PremiumFeatureStates.FEATURE_ENABLED
            )
        }
    }
}
