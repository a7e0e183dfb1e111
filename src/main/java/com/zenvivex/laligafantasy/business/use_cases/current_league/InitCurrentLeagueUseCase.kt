/*
 * Works out which league becomes the current one and stores it. It first reads the saved league id
 * and tries to rebuild that league from the fantastic teams, but only when the
 * FLAG_FANTASTIC_LEAGUES config is enabled, and then tries the fantasy leagues. If neither source
 * has that id, it takes the first league available, trying the same two sources in the same order.
 * The chosen league is marked as selected and passed to SetNewCurrentLeagueUseCase, whose result
 * becomes the result of execute.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league

import app.config.AppConfigRepository
import app.currentleague.CurrentLeagueRepository
import app.league2.LeagueRepository2
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.AppConfigDisabledException
import com.zenvivex.laligafantasy.business.model.errors.LeagueNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.ThereAreNoLeaguesException
import com.zenvivex.laligafantasy.business.use_cases.BuildTorneRoUseCase
import fantastic2.FantasticTeamRepository2
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InitCurrentLeagueUseCase @Inject constructor(
    private val currentLeagueRepository: CurrentLeagueRepository,
    private val appConfigsRepository: AppConfigRepository,
    private val fantasticTeamsRepository: FantasticTeamRepository2,
    private val buildTorneRoUseCase: BuildTorneRoUseCase,
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val setNewCurrentLeagueUseCase: SetNewCurrentLeagueUseCase
) {

    /**
     * Any error from the team-based path triggers the fantasy-league fallback. That includes a
     * disabled flag, an empty team list or a failed build.
     */
    private fun buildFirstLeagueIfExists(): Single<League> {
        return buildFirstTorneRoIfEnabledAndExists().onErrorResumeNext {
            buildFirstFantasyLeagueIfExists()
        }
    }

    private fun buildFirstTorneRoIfEnabledAndExists(): Single<League> {
        return appConfigsRepository.isConfigEnabled(AppConfigTypes.FLAG_FANTASTIC_LEAGUES)
            .flatMap { isEnabled ->
                if (!isEnabled) {
                    // Throwing inside an RxJava mapper turns the exception into the Single's error
                    // signal, so the onErrorResumeNext fallback catches it.
                    throw AppConfigDisabledException()
                } else {
                    fantasticTeamsRepository.getAllTeams()
                }
            }
            .flatMap { teams ->
                if (teams.isEmpty()) {
                    throw ThereAreNoLeaguesException(this.javaClass.simpleName)
                } else {
                    // Only the first team is used, in whatever order the repository returns them.
                    buildTorneRoUseCase.buildTorneRo(teams.first())
                }
            }
    }

    private fun buildFirstFantasyLeagueIfExists(): Single<League> {
        return fantasyLeaguesRepository.getLeagues()
            .map { leagues ->
                if (leagues.isEmpty()) {
                    // There is no further fallback after this point, so this error reaches the
                    // subscriber of execute.
                    throw ThereAreNoLeaguesException(this.javaClass.simpleName)
                } else {
                    leagues.first()
                }
            }
    }

    private fun buildLeagueByIdIfExists(currentLeagueId: String): Single<League> {
        // This fallback also runs when the team lookup fails for any reason, because that failure
        // arrives here as LeagueNotFoundException.
        return buildTorneRoByIdIfEnabledAndExists(currentLeagueId).onErrorResumeNext {
            buildFantasyLeagueByIdIfExists(currentLeagueId)
        }
    }

    private fun buildTorneRoByIdIfEnabledAndExists(currentLeagueId: String): Single<League> {
        return appConfigsRepository.isConfigEnabled(AppConfigTypes.FLAG_FANTASTIC_LEAGUES)
            .flatMap { isEnabled ->
                if (!isEnabled) {
                    throw AppConfigDisabledException()
                } else {
                    fantasticTeamsRepository.getTeam(currentLeagueId)
                }
            }
            .flatMap { team ->
                buildTorneRoUseCase.buildTorneRo(team)
            }
            // Any failure here (flag disabled, team missing) is reported as a missing league
            .onErrorResumeNext {
                throw LeagueNotFoundException()
            }
    }

    /**
     * Leagues are matched by leagueId, and the first match wins if several share the id. A list
     * with no match, including an empty one, gives LeagueNotFoundException.
     */
    private fun buildFantasyLeagueByIdIfExists(currentLeagueId: String): Single<League> {
        return fantasyLeaguesRepository.getLeagues()
            .map { fantasyLeagues ->
                fantasyLeagues.firstOrNull { fantasyLeague ->
                    fantasyLeague.leagueId == currentLeagueId
                } ?: throw LeagueNotFoundException()
            }
    }

    /**
     * Example: the stored id "X" matches neither a team nor a fantasy league, and the flag is on.
     * The first team's league is then selected, and if there are no teams, the first fantasy
     * league is used.
     */
    fun execute(): Single<League> {
        return currentLeagueRepository.getCurrentLeagueId()
            .flatMap { currentLeagueId ->
                buildLeagueByIdIfExists(currentLeagueId)
            }
            // Without a usable stored league, fall back to the first available one
            .onErrorResumeNext {
                // This also catches a failure of getCurrentLeagueId itself, such as when no id has
                // been stored.
                buildFirstLeagueIfExists()
            }
            .map { league ->
                league.isSelected = true
                // The same league object is returned after being mutated, so it is persisted with
                // isSelected set.
                league
            }
            .flatMap { league ->
                setNewCurrentLeagueUseCase.execute(league)
            }
    }
}
