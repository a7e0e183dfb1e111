/*
 * Fills in fields on player lists and finds which team owns a player, all as RxJava Singles.
 * fillCyvaVan combines a feature flag with the current league, picks an id source by league type
 * and sets isFavorite on matching players. fillPlayerFixtureValues copies market values from
 * fixture data onto the players. Both fill methods change the given TorreMex objects in place and
 * return that same list. The two owner lookups load the current league's teams and fall back to a
 * remote fetch when the first attempt fails.
 */
package com.zenvivex.laligafantasy.business.utils

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.TeamIdNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import fantasy.data.CyvaVanRepository as FantasticFavoritePlayersRepository
import cyvaVan.CyvaVanRepository
import app.fixture.PlayerFixtureRepository
import app.team2.TeamsRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class PlayersUtils
@Inject
constructor(
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val cyvaVanRepository: CyvaVanRepository,
    private val fantasticCyvaVanRepository: FantasticFavoritePlayersRepository,
    private val fantasticPlayerFixtureMarketValuesRepository: PlayerFixtureRepository,
    private val teamsRepository: TeamsRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase
) {


    // A FantasyLeague reads string ids from cyvaVanRepository; any other league reads numeric ids,
    // which are turned into strings so both branches give List<String>. Repository errors become
    // an empty list. The try only catches a TeamIdNotFoundException thrown while the Single is
    // being built, not one emitted later.
    private fun getCyvaVanIds(currentLeague: League): Single<List<String>> = try {
        val teamId = currentLeague.teamId
        when (currentLeague) {
            is FantasyLeague -> cyvaVanRepository.getFromMemoryWithFallback(teamId)
            // The fantastic repository returns numeric ids
            else -> fantasticCyvaVanRepository.getFromMemoryWithFallback(teamId).map { it.map { it.toString() } }
        }.onErrorReturnItem(emptyList())
    } catch (e: TeamIdNotFoundException) {
        Single.just(emptyList())
    }

    fun fillCyvaVan(players: List<TorreMex>): Single<List<TorreMex>> {
        // The flag and the league are loaded on the io scheduler, and the BiFunction returns a
        // Single, so flatMap unwraps it. Ids are fetched even when the flag is off, but then the
        // players come back unchanged. Any error returns the players as they were.
        return Single.zip(
            isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
                .subscribeOn(SchedulerProvider.io()),
            getCurrentLeagueUseCase.execute().subscribeOn(SchedulerProvider.io()),
            BiFunction { isCyvaVanAppConfigEnabled: Boolean, currentLeague: League ->
                getCyvaVanIds(currentLeague).map { cyvaVanIds ->
                    if (isCyvaVanAppConfigEnabled) players.forEach {
                        // Sets false as well as true. With ids ["12", "40"], player "12" becomes
                        // true and player "7" becomes false, which clears any earlier value.
                        it.isFavorite = it.id in cyvaVanIds
                    }
                    return@map players
                }
            }
        )
            .flatMap { it }
            .onErrorReturnItem(players)
    }

    fun fillPlayerFixtureValues(players: List<TorreMex>): Single<List<TorreMex>> {
        return fantasticPlayerFixtureMarketValuesRepository.getOrFetch()
            .map { fixtureValues ->
                players.forEach {
                    // Players missing from the fixture map get 0. Repository errors are not caught
                    // here.
                    it.marketValue = fixtureValues[it.id]?.marketValue ?: 0
                }
                players
            }
    }

    // Skips teams with a null id and treats a null playerTeams as empty. firstNotNullOf throws
    // NoSuchElementException when no team matches, and that fails the calling Single.
    private fun firstPlayerOwnerTeam(teams: List<Team>, playerTeamId: String) =
        teams.filter { it.id != null }.associateWith {
            it.playerTeams?.mapNotNull { it.id } ?: emptyList()
        }
            .firstNotNullOf { if (playerTeamId in it.value) it.key else null }

    // Matches on playerMarket ids instead of playerTeams ids; entries whose playerMarket or id is
    // null are left out.
    private fun firstPlayerOwnerTeamByPlayerMarketId(teams: List<Team>, playerMarketId: String) =
        teams.filter { it.id != null }.associateWith {
            it.playerTeams?.mapNotNull { it.playerMarket?.id } ?: emptyList()
        }
            .firstNotNullOf { if (playerMarketId in it.value) it.key else null }

    fun getPlayerOwnerTeamByPlayerMarketId(playerMarketId: String): Single<Team> {
        // onErrorResumeNext also catches a no-match NoSuchElementException from map, so a miss in
        // the teams from getTeams triggers a remote fetch too. Errors from the remote fetch are
        // passed on.
        return getCurrentLeagueIdUseCase.execute().flatMap { currentLeagueId ->
            teamsRepository.getTeams(currentLeagueId)
                .map { firstPlayerOwnerTeamByPlayerMarketId(it, playerMarketId) }
                .onErrorResumeNext { _: Throwable ->
                    teamsRepository.getTeamsFromRemote(currentLeagueId)
                        .map { firstPlayerOwnerTeamByPlayerMarketId(it, playerMarketId) }
                }
        }
    }

    // Follows the same local-then-remote path as the market id lookup, but matches on playerTeams
    // ids.
    fun getPlayerOwnerTeamByPlayerTeamId(playerTeamId: String): Single<Team> {
        return getCurrentLeagueIdUseCase.execute().flatMap { currentLeagueId ->
            teamsRepository.getTeams(currentLeagueId)
                .map { firstPlayerOwnerTeam(it, playerTeamId) }
                .onErrorResumeNext { _: Throwable ->
                    teamsRepository.getTeamsFromRemote(currentLeagueId)
                        .map { firstPlayerOwnerTeam(it, playerTeamId) }
                }
        }
    }
}
