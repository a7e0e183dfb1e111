/*
 * Loads the carousel cards and fills each one with data from other repositories according to its
 * card type. execute fetches the cards, starts one filling Single per card on the io scheduler and
 * zips them, so results keep the input order. Fantastic and event cards get a league definition or
 * a match, then a sponsor. Public fantasy cards get a league type. Each step mutates the card it
 * was given, and event cards left without a match are removed at the end.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import schedulers.SchedulerProvider

import calendar.CalendarRepository

import carousel.CarouselRepository

import app.tornero.TorneRoRepository

import app.belrolix.BelroLixRepository2

import app.sponsor.SponsorRepository

import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.entities.store.CarouselCard
import com.zenvivex.laligafantasy.business.model.entities.store.CarouselItemTypes
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException

import io.reactivex.Single

import javax.inject.Inject

class GetCarouselCardsUseCase @Inject constructor(
    private val cardCarouselCardsRepository: CarouselRepository,
    private val torneRoDefinitionsRepository: TorneRoRepository,
    private val calendarRepository: CalendarRepository,
    private val fantasticSponsorsRepository: SponsorRepository,
    private val leagueTypesRepository: BelroLixRepository2
) {

    /**
     * Every branch returns the same card instance. Card types not listed pass through untouched.
     * The sponsor step runs only after the first step succeeds. If the sponsor lookup fails, the
     * fields set by the first step stay on the returned card.
     */
    private fun fillCorrespondingCardData(card: CarouselCard): Single<CarouselCard> =
        when (card.cardType) {
            CarouselItemTypes.FANTASTIC ->
                fillLeagueDefinition(card).flatMap { fillFantasticSponsor(it) }

            CarouselItemTypes.EVENT ->
                fillFantasticEventMatchDefinition(card).flatMap { fillFantasticSponsor(it) }

            CarouselItemTypes.PUBLIC_FANTASY ->
                fillFantasyBelroLix(card)

            else -> Single.just(card)
        }
            // A failed lookup leaves the card as it was
            .onErrorResumeNext { Logger.w(it); Single.just(card) }

    /**
     * Without a league definition id, the card comes back with eventMatchDefinition still null, so
     * removeEmptyOnes later drops it.
     */
    private fun fillFantasticEventMatchDefinition(card: CarouselCard) =
        card.leagueDefinitionId?.let { leagueDefinitionId ->
            getMatchWeekCalendar(leagueDefinitionId).map {
                card.eventMatchDefinition = it
                card
            }
        } ?: Single.just(card)

    private fun buildFantasticEventMatchDefinition(
        leagueDefinition: TorneRoDefinition,
        matchWeekCalendar: List<CalendarItem>
    ): FantasticEventMatchDefinition {
        // Null clubs throw here. The error handler in fillCorrespondingCardData turns that into an
        // unchanged card.
        val clubIds = leagueDefinition.clubs
            ?.map { it.toString() }
            ?: throw FantasyElementNotFoundException(this.javaClass.simpleName)

        // Takes the first calendar item whose participating ids include every club id. For
        // example, clubs [3, 7] match an item listing "3", "7" and "9", but not one listing only
        // "3".
        return matchWeekCalendar
            .find { it.participatingClubsIds.containsAll(clubIds) }
            ?.let { createFantasticEventMatch(leagueDefinition, it) }
            ?: throw FantasyElementNotFoundException(this.javaClass.simpleName)
    }

    /**
     * A null calendar item gives null local, visitor, date and time.
     */
    private fun createFantasticEventMatch(
        leagueDefinition: TorneRoDefinition,
        matchedCalendarItem: CalendarItem?
    ) = FantasticEventMatchDefinition(
        leagueDefinition,
        matchedCalendarItem?.local,
        matchedCalendarItem?.visitor,
        matchedCalendarItem?.matchDate,
        matchedCalendarItem?.matchTime,
        null,
    )

    /**
     * The definition is loaded first because its match fixture chooses which calendar to read.
     */
    private fun getMatchWeekCalendar(leagueDefinitionId: Int): Single<FantasticEventMatchDefinition> =
        torneRoDefinitionsRepository.findLeagueDefinitionById(leagueDefinitionId)
            .flatMap { leagueDefinition ->
                calendarRepository.getFromMemoryWithFallback(leagueDefinition.getMatchFixture()).map {
                    buildFantasticEventMatchDefinition(leagueDefinition, it)
                }
            }

    private fun fillFantasticSponsor(card: CarouselCard): Single<CarouselCard> =
        card.sponsorId?.let { sponsorId ->
            fantasticSponsorsRepository.findSponsorById(sponsorId).map {
                card.fantasticSponsor = it
                card
            }
        } ?: Single.just(card)

    /**
     * The league type id is read from sponsorId.
     */
    private fun fillFantasyBelroLix(card: CarouselCard): Single<CarouselCard> =
        card.sponsorId?.let { belroLixId ->
            leagueTypesRepository.getById(belroLixId).map {
                card.belroLix = it
                card
            }
        } ?: Single.just(card)

    private fun fillLeagueDefinition(card: CarouselCard): Single<CarouselCard> =
        card.leagueDefinitionId?.let {
            torneRoDefinitionsRepository.findLeagueDefinitionById(it).map { definition ->
                card.leagueDefinition = definition
                card
            }
        } ?: Single.just(card)

    private fun getListOfCardsDataFillingOperations(cards: List<CarouselCard>): List<Single<CarouselCard>> =
        cards.map {
            // Subscribing each Single on io lets zip run the lookups concurrently instead of one
            // after another.
            fillCorrespondingCardData(it).subscribeOn(SchedulerProvider.io())
        }

    // Event cards without a matching calendar entry are dropped
    private fun removeEmptyOnes(dataFilledCards: List<CarouselCard>) =
        dataFilledCards
            .filter {
                // Only EVENT cards are filtered. Other types stay even when their lookups failed.
                !(it.cardType == CarouselItemTypes.EVENT && it.eventMatchDefinition == null)
            }

    /**
     * The cast is needed because zip's combiner gets an untyped array. If zipping or filtering
     * fails, the cards from getCarousels are returned as fetched. With no cards, RxJava's zip
     * errors with NoSuchElementException, and this also yields the empty list.
     */
    fun execute(): Single<List<CarouselCard>> =
        cardCarouselCardsRepository.getCarousels()
            .flatMap { cards ->
                Single.zip(getListOfCardsDataFillingOperations(cards)) { resultsList ->
                    resultsList.map { it as CarouselCard }
                }
                    .map { removeEmptyOnes(it) }
                    .onErrorReturnItem(cards)
            }
}
