/*
 * Returns the sponsors linked to one league definition by combining the sponsored-league list with
 * the full sponsor list, both read through getOrFetch. Each repository Single is subscribed on the
 * io scheduler, so both requests can run at the same time. zip waits for both results before
 * filtering, and if either source fails, the returned Single fails.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import app.sponsor.SponsorRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import fenverel.SponsoredLeaguesRepository

class GetFantasticSponsorsByLeagueDefinitionUseCase @Inject constructor(
    private val fantasticSponsoredLeaguesRepository: SponsoredLeaguesRepository,
    private val fantasticSponsorsRepository: SponsorRepository) {

    fun execute(leagueDefinitionId: Int): Single<List<FantasticSponsor>> {
        val sponsoredLeaguesSingle = fantasticSponsoredLeaguesRepository.getOrFetch().subscribeOn(SchedulerProvider.io())
        val sponsorsSingle = fantasticSponsorsRepository.getOrFetch().subscribeOn(SchedulerProvider.io())
        return Single.zip(
            sponsoredLeaguesSingle, sponsorsSingle,
            BiFunction { sponsoredLeagues, sponsors ->
                val filteredSponsoredLeagues = sponsoredLeagues
                    .filter { it.leagueDefinitionId == leagueDefinitionId }
                // Only sponsors whose id appears in a matching sponsored league are kept, in the
                // sponsor list's order. Each kept copy takes the description of the first matching
                // sponsored league, so when a sponsor is linked twice, the later description is
                // ignored.
                val idsToFilter = filteredSponsoredLeagues.map { it.fantasticSponsorId }

                sponsors.filter { it.fantasticSponsorId in idsToFilter }
                    .map { sponsor ->
                        sponsor.copy(
                            description = filteredSponsoredLeagues
                                .firstOrNull { sponsor.fantasticSponsorId == it.fantasticSponsorId }
                                ?.description
                        )
                    }
            }
        )
    }

}
