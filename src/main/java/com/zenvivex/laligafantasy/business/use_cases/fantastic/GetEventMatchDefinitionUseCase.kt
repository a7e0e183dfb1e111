/*
 * Resolves a league definition id into a FantasticEventMatchDefinition. execute loads the
 * definition, then setUpFantasticEventMatch fetches the sponsored-league relations and the
 * sponsors on the io scheduler and combines them. buildEventMatch reads the calendar items for the
 * definition's match fixture and picks the one whose clubs include every club of the definition.
 * If no relation ties the league definition to a known sponsor, an empty
 * FantasticEventMatchDefinition is emitted instead.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.tornero.TorneRoRepository
import schedulers.SchedulerProvider
import calendar.CalendarRepository
import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import fantastic.FantasticSponsorRepository
import io.reactivex.Single
import javax.inject.Inject
import fenverel.SponsoredLeaguesRepository

class GetEventMatchDefinitionUseCase @Inject constructor(
    private val torneRoDefinitionsRepository: TorneRoRepository,
    private val fantasticSponsoredLeaguesRepository: SponsoredLeaguesRepository,
    private val calendarRepository: CalendarRepository,
    private val fantasticSponsorsForEventsRepository: FantasticSponsorRepository
) {

    fun execute(leagueDefinitionId: Int): Single<FantasticEventMatchDefinition> =
        torneRoDefinitionsRepository.findLeagueDefinitionById(leagueDefinitionId)
            .flatMap { setUpFantasticEventMatch(it) }

    private fun setUpFantasticEventMatch(
        eventLeagueDefinition: TorneRoDefinition
    ): Single<FantasticEventMatchDefinition> =
        Single.zip(
            fantasticSponsoredLeaguesRepository.getOrFetch().subscribeOn(SchedulerProvider.io()),
            fantasticSponsorsForEventsRepository.getOrFetch().subscribeOn(SchedulerProvider.io()),
            { allFantasticSponsoredLeagues, allSponsorsForEvents ->
                buildEventMatch(eventLeagueDefinition, allFantasticSponsoredLeagues, allSponsorsForEvents)
            }
        ).flatMap { it }

    private fun buildEventMatch(
        eventLeagueDefinition: TorneRoDefinition,
        allFantasticSponsoredLeagues: List<FantasticFenveRel>,
        allSponsorsForEvents: List<FantasticSponsor>
    ): Single<FantasticEventMatchDefinition> {
        // The fixture value is the key for the calendar lookup below.
        val eventId: Int = eventLeagueDefinition.getMatchFixture()
        // If two sponsors share an id, associateBy keeps the last one.
        val sponsorsMap = allSponsorsForEvents.associateBy { it.fantasticSponsorId }
        return calendarRepository.getFromMemoryWithFallback(eventId)
            .map { calendarItemsForEventWeek ->
                val participatingClubsIds = eventLeagueDefinition.clubs?.map { it.toString() }
                // Without clubs there is no calendar item to match
                val currentCalendarItemForEvent = participatingClubsIds?.let { clubsIds ->
                    calendarItemsForEventWeek.find { calendarItem ->
                        calendarItem.participatingClubsIds.containsAll(clubsIds)
                    }
                }
                // The sponsor check runs first, so the !! is only reached for relations with a
                // known sponsor. A null leagueDefinitionId then throws inside map and the Single
                // ends in an error.
                allFantasticSponsoredLeagues.find { fenveRel ->
                    sponsorsMap.keys.contains(fenveRel.fantasticSponsorId) &&
                            fenveRel.leagueDefinitionId == eventLeagueDefinition.leagueDefinitionId!!
                }?.run {
                    // Inside run the receiver is the matched relation, so fantasticSponsorId is
                    // the relation's own id. Its lookup in sponsorsMap always finds a sponsor,
                    // because the find above required the key.
                    createFantasticEventMatch(
                        eventLeagueDefinition,
                        currentCalendarItemForEvent,
                        sponsorsMap[fantasticSponsorId]
                    )
                } ?: FantasticEventMatchDefinition()
            }
    }

    companion object {

        /**
         * Local, visitor, date and time come from the calendar item and are all null when no item
         * matched.
         */
        private fun createFantasticEventMatch(
            definition: TorneRoDefinition,
            item: CalendarItem?,
            sponsor: FantasticSponsor?
        ): FantasticEventMatchDefinition {
            val eventMatchDefinition = FantasticEventMatchDefinition(
                definition,
                item?.local,
                item?.visitor,
                item?.matchDate,
                item?.matchTime,
                sponsor
            )
            return eventMatchDefinition
        }

    }


}
