/*
 * Builds a TorneRo for one fantasy team by loading league definitions, sponsored leagues and
 * sponsors, then joining them by id. The team selects its league definition and its sponsored
 * league, and that sponsored league in turn selects the sponsor, so the three lookups form a
 * chain.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import app.tornero.TorneRoRepository
import io.reactivex.Single
import javax.inject.Inject
import schedulers.SchedulerProvider
import app.sponsor.SponsorRepository
import fenverel.SponsoredLeaguesRepository

class BuildTorneRoUseCase @Inject constructor(
    private val torneRoDefinitionsRepository: TorneRoRepository,
    private val fantasticSponsoredLeaguesRepository: SponsoredLeaguesRepository,
    private val fantasticSponsorsRepository: SponsorRepository
) {

    fun buildTorneRo(
        fantasticTeam: FantasticTeam
    ): Single<League> {
        val leagueDefinitionsObservable = torneRoDefinitionsRepository.getOrFetch()
            .subscribeOn(SchedulerProvider.io())
        val sponsoredLeaguesObservable = fantasticSponsoredLeaguesRepository.getOrFetch()
            .subscribeOn(SchedulerProvider.io())
        val sponsorsObservable = fantasticSponsorsRepository.getOrFetch()
            .subscribeOn(SchedulerProvider.io())
        // zip waits for all three loads, each subscribed on the io scheduler so they can run at
        // the same time; if any one of them errors, the returned Single errors and no TorneRo is
        // built.
        return Single.zip(
            leagueDefinitionsObservable, sponsoredLeaguesObservable, sponsorsObservable
        ) { leagueDefinitions, sponsoredLeagues, sponsors ->
            val leagueDefinitionResponse = leagueDefinitions.find {
                it.leagueDefinitionId == fantasticTeam.leagueDefinitionId
            }
            val leagueDefinitionResponseFenveRel = sponsoredLeagues.find {
                it.fenveRelId == fantasticTeam.fenveRelId
            }
            // The sponsor is matched through the sponsored league found above, not through the
            // team; when no sponsored league matched, the id being compared against is null.
            val sponsor = sponsors.find {
                it.fantasticSponsorId == leagueDefinitionResponseFenveRel?.fantasticSponsorId
            }
            if (leagueDefinitionResponse != null && leagueDefinitionResponseFenveRel != null && sponsor != null) {
                TorneRo(
                    fantasticTeam,
                    leagueDefinitionResponse, leagueDefinitionResponseFenveRel, sponsor
                )
            } else {
                // If any of the three lookups found nothing, the code ends here; the exception
                // thrown inside the zip function reaches subscribers as the Single's error rather
                // than escaping buildTorneRo.
                throw FantasyElementNotFoundException(this.javaClass.simpleName)
            }
        }
    }

}
