/*
 * Removes a league and clears the per-league state tied to it for the current user. execute runs
 * three removals in parallel: the league or fantastic team itself, the captain-selector CTA
 * record, and the in-app review checks. Once all three succeed, it compares the removed league
 * with the current league and invalidates cached league, team and lineup data when they match. It
 * resets the in-memory current leagues in either case. The per-league stores are keyed by the
 * fantasyUserId read from UserRepository.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import app.user.repo.UserRepository
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository
import core.shared.app.data.repositories.fantastic.lineups.FantasticLineupsRepository
import core.shared.app.data.repositories.fantastic.recovery.FantasticTeamLineupRecoveryStatusRepository
import core.shared.app.data.repositories.fantastic.teams.FantasticTeamsRepository
import app.league2.LeagueRepository2
import core.shared.app.data.repositories.captainselector.CaptainSelectorCTARepository
import core.shared.app.data.repositories.inappreview.UserHasMetConditionsToRequestInAppReviewRepository
import core.shared.app.data.repositories.inappreview.points.UserHasScoredMoreThanNPointsLastWeekRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RemoveLeagueUseCase @Inject constructor(
    private val currentLeaguesRepository: CurrentLeaguesRepository,
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val fantasticTeamsRepository: FantasticTeamsRepository,
    private val fantasticLineupsRepository: FantasticLineupsRepository,
    private val fantasticTeamLineupRecoveryStatusRepository: FantasticTeamLineupRecoveryStatusRepository,
    private val captainSelectorCTARepository: CaptainSelectorCTARepository,
    private val userRepository: UserRepository,
    private val userHasMetConditionsToRequestInAppReviewRepository: UserHasMetConditionsToRequestInAppReviewRepository,
    private val userHasScoredMoreThanNPointsLastWeekRepository: UserHasScoredMoreThanNPointsLastWeekRepository
) {

    /**
     * Each source is subscribed on its own IO thread, and zip calls the zipper only once all three
     * succeed. An error in any of them fails the whole Single and skips invalidation. Their
     * results are discarded, so the returned OperationState is the one from resetMemory. The
     * zipper only builds a Single, which flatMap then subscribes to.
     */
    fun execute(leagueToBeRemoved: League): Single<OperationState> {
        return Single.zip(
            removeLeague(leagueToBeRemoved)
                .subscribeOn(Schedulers.io()),
            removeCaptainSelectorCTALastShownDate(leagueToBeRemoved.leagueId)
                .subscribeOn(Schedulers.io()),
            removeInAppReviewChecks(leagueToBeRemoved.leagueId)
                .subscribeOn(Schedulers.io())
        ) { _, _, _ ->
            invalidateDataIfNeeded(
                leagueToBeRemovedId = leagueToBeRemoved.leagueId,
                teamId = leagueToBeRemoved.torneRo?.fantasticTeam?.fantasticTeamId
            )
        }.flatMap { it }
    }

    /**
     * Fantastic leagues are removed by their fantastic team id, and other leagues by the fantasy
     * league id. The matching id must be non-null, otherwise the !! throws while execute is still
     * assembling the zip.
     */
    private fun removeLeague(league: League): Single<OperationState> {
        return if (league.isFantastic) {
            fantasticTeamsRepository.removeFantasticTeam(
                league.torneRo?.fantasticTeam?.fantasticTeamId!!
            )
        } else {
            fantasyLeaguesRepository.removeFantasyLeague(
                league.fantasyLeague?.leagueId!!
            )
        }
    }

    private fun removeCaptainSelectorCTALastShownDate(leagueToBeRemovedId: String): Single<Boolean> {
        return userRepository.get().flatMap { user ->
            captainSelectorCTARepository.remove(
                fantasyUserId = user.fantasyUserId,
                leagueId = leagueToBeRemovedId
            )
        }
    }

    /**
     * Clears both in-app review stores for this user and league. The combined flag is true only
     * when both stores report true; for example, true and false gives false.
     */
    private fun removeInAppReviewChecks(leagueToBeRemovedId: String): Single<Boolean> {
        return userRepository.get().flatMap { user ->
            Single.zip(
                userHasMetConditionsToRequestInAppReviewRepository.clearData(
                    fantasyUserId = user.fantasyUserId,
                    leagueId = leagueToBeRemovedId
                ),
                userHasScoredMoreThanNPointsLastWeekRepository.clearData(
                    fantasyUserId = user.fantasyUserId,
                    leagueId = leagueToBeRemovedId
                )
            ) { operationAResult, operationBResult ->
                operationAResult && operationBResult
            }
        }
    }

    private fun invalidateDataIfNeeded(
        leagueToBeRemovedId: String,
        teamId: Int? = null
    ): Single<OperationState> {
        // Cache invalidation runs only when the removed league is the current one, so removing any
        // other league leaves cached teams and lineups alone. resetMemory runs in both cases, and
        // its Single is the result.
        return currentLeaguesRepository.getCurrentLeague().flatMap { currentLeague ->
            if (currentLeague.leagueId == leagueToBeRemovedId) {

                // Invalidate the data and lineup recovery status of the removed current league
                teamId?.let { notNullTeamId ->
                    fantasticTeamLineupRecoveryStatusRepository.invalidateData(
                        fantasticTeamId = notNullTeamId
                    )
                }
                fantasticLineupsRepository.invalidateData()
                fantasticTeamsRepository.invalidateData()
                currentLeaguesRepository.invalidateAll()
            }

            // Reset the in-memory data of the current leagues
            currentLeaguesRepository.resetMemory()
        }
    }
}
