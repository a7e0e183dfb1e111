/*
 * Collects every league the user can pick from and marks which one is current. Fantasy leagues
 * come from one repository, while TorneRo leagues are assembled by joining four repository lists,
 * and only when a config flag is on. Both sources fall back to an empty list on error, so neither
 * one can fail the combined fetch. execute first builds the merged list, then looks up the current
 * league id to set isSelected on each entry.
 */
package com.zenvivex.laligafantasy.business.use_cases.current_league

import app.config.AppConfigRepository
import app.tornero.TorneRoRepository
import app.league2.LeagueRepository2
import app.sponsor.SponsorRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.ThereAreNoLeaguesException
import fantastic2.FantasticTeamRepository2
import io.reactivex.Single
import javax.inject.Inject
import fenverel.SponsoredLeaguesRepository

class GetAllSolnoBexUseCase @Inject constructor(
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val appConfigsRepository: AppConfigRepository,
    private val torneRoDefinitionsRepository: TorneRoRepository,
    private val fantasticSponsoredLeaguesRepository: SponsoredLeaguesRepository,
    private val fantasticSponsorsRepository: SponsorRepository,
    private val fantasticTeamsRepository: FantasticTeamRepository2,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase
) {
    fun execute(): Single<List<League>> = buildLeagues()
        .flatMap { setupIsSelectedField(it) }

    /**
     * Waits for both sources; TorneRo entries come first in the merged list, followed by fantasy
     * leagues.
     */
    private fun buildLeagues(): Single<List<League>> =
        Single.zip<List<TorneRo>, List<FantasyLeague>, List<League>>(
            getFantasticLeagues(),
            getFantasyLeagues(),
            { fantasticLeagues, fantasyLeagues -> fantasticLeagues + fantasyLeagues }
        )

    private fun getFantasyLeagues(): Single<List<FantasyLeague>> = fantasyLeaguesRepository.getLeagues()
        .subscribeOn(SchedulerProvider.io())
        .onErrorReturnItem(emptyList())

    /**
     * onErrorReturnItem sits after flatMap, so a failing flag lookup and a failing
     * buildFantasticLeagues both end as an empty list; subscribeOn moves the whole chain, flag
     * lookup included, to the io scheduler.
     */
    private fun getFantasticLeagues(): Single<List<TorneRo>> =
        appConfigsRepository.isConfigEnabled(AppConfigTypes.FLAG_FANTASTIC_LEAGUES)
            .flatMap { isEnabled -> if (isEnabled) buildFantasticLeagues() else Single.just(emptyList()) }
            .onErrorReturnItem(emptyList())
            .subscribeOn(SchedulerProvider.io())

    /**
     * The four fetches run in parallel and zip emits only once all of them succeed; if any one
     * fails, the zip fails and getFantasticLeagues replaces the result with an empty list.
     */
    private fun buildFantasticLeagues(): Single<List<TorneRo>> = Single.zip<
            List<TorneRoDefinition>,
            List<FantasticFenveRel>,
            List<FantasticSponsor>,
            List<FantasticTeam>,
            List<TorneRo>>(
        torneRoDefinitionsRepository.getOrFetch().subscribeOn(SchedulerProvider.io()),
        fantasticSponsoredLeaguesRepository.getOrFetch().subscribeOn(SchedulerProvider.io()),
        fantasticSponsorsRepository.getOrFetch().subscribeOn(SchedulerProvider.io()),
        fantasticTeamsRepository.getAllTeams().subscribeOn(SchedulerProvider.io())
    ) { leagueDefinitions, sponsoredLeagues, sponsors, teams ->
        mutableListOf<TorneRo>().apply {
            // Each team yields at most one TorneRo. Lookups take the first match, so a duplicate
            // id later in a list is ignored.
            teams.forEach {
                val category = leagueDefinitions.firstOrNull { category -> category.leagueDefinitionId == it.leagueDefinitionId }
                val fenveRel = sponsoredLeagues.firstOrNull { fenveRel -> fenveRel.fenveRelId == it.fenveRelId }
                // If fenveRel is null, this compares against null, but the team is dropped by the
                // check below anyway.
                val sponsor = sponsors.firstOrNull { sponsor -> sponsor.fantasticSponsorId == fenveRel?.fantasticSponsorId }
                // A team missing its definition, its sponsored-league relation or that relation's
                // sponsor is skipped silently rather than failing the list.
                if (category != null && fenveRel != null && sponsor != null) {
                    this.add(
                        TorneRo(
                            team = it,
                            leagueDefinition = category,
                            fenveRel = fenveRel,
                            sponsor = sponsor
                        )
                    )
                }
            }
        }
    }

    /**
     * Throwing inside execute's flatMap makes the returned Single emit ThereAreNoLeaguesException
     * instead of a value.
     */
    private fun setupIsSelectedField(leagues: List<League>): Single<List<League>> = when {
        leagues.isNotEmpty() -> getCurrentLeagueIdUseCase
            .execute()
            .map { currentLeagueId ->
                leagues.forEach { league -> league.isSelected = league.id == currentLeagueId }
                // isSelected is set on the existing League objects in place, and the same list
                // instance is returned.
                leagues
            }

        else -> throw ThereAreNoLeaguesException(GetAllSolnoBexUseCase::class.java.simpleName)
    }
}
