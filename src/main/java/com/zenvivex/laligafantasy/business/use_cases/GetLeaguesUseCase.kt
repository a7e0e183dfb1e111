/*
 * Serves leagues from CurrentLeaguesRepository and can clear cached data before loading. A refresh
 * resets the in-memory state of five related repositories and then waits for the current-leagues
 * invalidation before reloading the list. The other methods filter that list into fantastic or
 * non-fantastic leagues, or find one by id.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.enums.OperationState

import client.fantasy.app.domain.repositories.fantastic.definitions.FantasticLeagueDefinitionsRepository
import client.fantasy.app.domain.repositories.fantastic.lineups.FantasticLineupsRepository
import client.fantasy.app.domain.repositories.fantastic.sponsoredleagues.FantasticSponsoredLeaguesRepository
import client.fantasy.app.domain.repositories.fantastic.sponsors.FantasticSponsorsRepository
import client.fantasy.app.domain.repositories.fantastic.teams.FantasticTeamsRepository
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository

import io.reactivex.Single

import javax.inject.Inject

class GetLeaguesUseCase @Inject constructor(
    private val currentLeaguesRepository: CurrentLeaguesRepository,
    private val fantasticTeamsRepository: FantasticTeamsRepository,
    private val fantasticLineupsRepository: FantasticLineupsRepository,
    private val leagueDefinitionsRepository: FantasticLeagueDefinitionsRepository,
    private val fantasticSponsoredLeaguesRepository: FantasticSponsoredLeaguesRepository,
    private val fantasticSponsorsRepository: FantasticSponsorsRepository,
) {

    /**
     * The five resets run as soon as this method is called, not when the returned Single is
     * subscribed. The OperationState emitted by invalidate is ignored by getAllLeagues.
     */
    private fun invalidateCorrespondingRepos(): Single<OperationState> {
        fantasticTeamsRepository.resetMemory()
        leagueDefinitionsRepository.resetMemory()
        fantasticSponsoredLeaguesRepository.resetMemory()
        fantasticSponsorsRepository.resetMemory()
        fantasticLineupsRepository.resetMemory()

        Logger.d("FANTASY_LOG -> ${this::class.simpleName} -> resetMemory()")

        return currentLeaguesRepository.invalidate()
    }

    /**
     * When false, the repository's current data is returned without any reset.
     */
    fun getAllLeagues(needToRefreshData: Boolean = false): Single<List<League>> {
        return if (needToRefreshData)
            invalidateCorrespondingRepos().flatMap { currentLeaguesRepository.getAllLeagues() }
        else currentLeaguesRepository.getAllLeagues()
    }

    /**
     * Never refreshes, because it always calls getAllLeagues with its default of false.
     */
    fun getFantasticOnes(): Single<List<League>> {
        return getAllLeagues().map { leagues -> leagues.filter { it.isFantastic() } }
    }

    fun getFantasyOnes(needToRefreshData: Boolean): Single<List<League>> {
        return getAllLeagues(needToRefreshData).map { leagues -> leagues.filterNot { it.isFantastic() } }
    }

    /**
     * Emits null when no league has that id; if ids repeat, the first match in list order wins.
     */
    fun getOne(leagueId: String, needToRefreshData: Boolean): Single<League?> {
        return getAllLeagues(needToRefreshData).map { it.firstOrNull { it.leagueId == leagueId } }
    }
}
