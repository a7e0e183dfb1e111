/*
 * Pairs a sponsored league with its sponsor. It loads the sponsored league list and the sponsor by
 * id, each subscribed on SchedulerProvider.io(), and waits for both. It then picks the league that
 * matches both ids and returns it with a copy of the sponsor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.sponsor.SponsorRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import io.reactivex.Single
import javax.inject.Inject
import fenverel.SponsoredLeaguesRepository

class GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase @Inject constructor(
    private val fantasticSponsoredLeaguesRepository: SponsoredLeaguesRepository,
    private val fantasticSponsorsRepository: SponsorRepository
) {

    fun execute(leagueDefinitionId: Int?, sponsorId: Int?): Single<Pair<FantasticFenveRel, FantasticSponsor>> {

        // If no league matches both ids, first throws inside the zipper and the Single fails with
        // NoSuchElementException. An error from either lookup also fails it.
        return Single.zip(
            fantasticSponsoredLeaguesRepository.getOrFetch().subscribeOn(SchedulerProvider.io()),
            fantasticSponsorsRepository.findSponsorById(sponsorId)
                .subscribeOn(SchedulerProvider.io()),
            { sponsoredLeagues, fantasticSponsor ->
                val league =
                    sponsoredLeagues.first { it.leagueDefinitionId == leagueDefinitionId && it.fantasticSponsorId == sponsorId }
                // The sponsor copy takes its description from the league, replacing the sponsor's
                // own.
                Pair(league, fantasticSponsor.copy(description = league.description))
            }
        )

    }

}
