/*
 * Builds analytics records for screen views and user interactions, and returns the repository's
 * result as an Observable of OperationState. Each public method chains RxJava flatMaps: it reads
 * the current user, for the league variants the current league, and then the guest id, and only
 * then calls AnalyticsRepository. Missing user fields become empty strings, and the timestamp is
 * read only when the guest id arrives. The leagueId argument is an empty string everywhere except
 * in trackScreenWithCurrentLeagueAndPlayerInfo. No work starts until the returned Observable is
 * subscribed.
 */
package com.zenvivex.laligafantasy.business.use_cases

import android.util.Pair
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import f.j.a.e.e.a.AnalyticsRepository
import app.guest.GuestRepository
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository
import app.user.repo.UserRepository
import io.reactivex.Observable
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Keeps no mutable state; all data comes from the four injected repositories on each call, so one
 * instance can serve many calls.
 */
class AnalyticsUseCase @Inject constructor(
        private val analyticsRepository: AnalyticsRepository,
        private val guestRepository: GuestRepository,
        private val userRepository: UserRepository,
        private val currentLeaguesRepository: CurrentLeaguesRepository,
) {

        // Prepends the league type ("<sponsor>_<round>") and league id to the given properties
        private fun addLeagueProperties(league: League, properties: Array<out Pair<PropertyType, String>>): Array<out Pair<PropertyType, String>> {
                // A null anywhere in the chain leaves the %s argument null, and String.format
                // prints it as "null". For example, a missing fantasyLeague gives "null_1", while
                // sponsor name X with isSecondRound true gives "X_2"; an isSecondRound of false or
                // null gives 1.
                val type = Pair(PropertyType.LEAGUE_TYPE, String.format(Locale.getDefault(), "%s_%d", league.fantasyLeague?.belroLix?.sponsor?.name, if (league.fantasyLeague?.isSecondRound == true) 2 else 1))
                // The league id is copied as-is into the property pair.
                val id = Pair(PropertyType.LEAGUE_ID, league.leagueId)
                // Order of the result is fixed: LEAGUE_TYPE, then LEAGUE_ID, then the caller's
                // pairs in their original order.
                val array = arrayListOf(type, id)
                if (properties.isNotEmpty()) {
                        array.addAll(properties)
                }
                // Returns a new array, so the caller's vararg array is never changed.
                return array.toTypedArray()
        }

        /**
         * Sends a generic interaction event whose screen and extra properties come from the
         * caller. Each value the user stream emits starts a new guest id subscription, and each
         * guest id value sends one event.
         */
        internal fun trackInteraction(screen: ScreenType, vararg properties: Pair<PropertyType, String>): Observable<OperationState> {
                return userRepository.user
                        .flatMap { user: User ->
                                guestRepository.guestId.flatMap { guestId ->
                                        val category = CategoryType.INTERACTION
                                        // The builder starts with the INTERACTION category and the
                                        // user and guest identifiers. A user without userDsp or
                                        // userFantasy still produces an event, with empty playerId
                                        // or division.
                                        val event = analyticsRepository.createEvent(
                                                category = category,
                                                playerId = user.userDsp?.idUser ?: "",
                                                division = user.userFantasy?.division?.name ?: "",
                                                leagueId = "",
                                                guestId = guestId,
                                                timestamp = Date().time
                                        )
                                        // The screen is attached together with the properties
                                        // here, and the loop below also writes each pair as a
                                        // single property. CATEGORY is written before the caller's
                                        // pairs, so a caller pair keyed CATEGORY is applied after
                                        // it.
                                        event.setScreenWithProperties(screen, properties)
                                        event.setProperty(PropertyType.CATEGORY, category.name)
                                        properties.forEach {
                                                event.setProperty(it.first, it.second)
                                        }
                                        // build() is called only after all properties are set, and
                                        // the Observable from sendEvent becomes this method's
                                        // result through flatMap.
                                        analyticsRepository.sendEvent(event = event.build())
                                }
                        }
        }

        /**
         * Leaves event building to the repository's own trackScreen. The caller's properties are
         * passed on unchanged by spreading the vararg array.
         */
        internal fun trackScreen(screen: ScreenType, vararg properties: Pair<PropertyType, String>): Observable<OperationState> {
                return userRepository.user
                        .flatMap { user: User ->
                                guestRepository
                                        .guestId
                                        .flatMap { guestId ->
                                                analyticsRepository.trackScreen(
                                                        screen = screen,
                                                        playerId = user.userDsp?.idUser ?: "",
                                                        division = user.userFantasy?.division?.name ?: "",
                                                        leagueId = "",
                                                        guestId = guestId,
                                                        timestamp = Date().time,
                                                        properties = *properties
                                                )
                                        }
                        }
        }

        /**
         * Same as trackScreen, but it first waits for the current league and puts its type and id
         * in front of the caller's properties. No screen is tracked until currentLeague emits, and
         * a new league emission starts a new guest id lookup.
         */
        internal fun trackScreenWithCurrentLeagueInfo(screen: ScreenType, vararg properties: Pair<PropertyType, String>): Observable<OperationState> {
                // Logs at debug level with the simple class name, taken from the text after the
                // last dot of the full name.
                Logger.d("FANTASY_LOG -> ${javaClass.name.substringAfterLast('.')} -> getCurrentLeague()")
                return userRepository.user
                        .flatMap { user: User ->
                                currentLeaguesRepository.currentLeague.flatMap { it: League ->
                                        val newProperties = addLeagueProperties(league = it, properties = properties)
                                        // The guest id is read only after the league properties
                                        // are built, so each tracked screen uses the league that
                                        // was current when it was emitted.
                                        guestRepository.guestId
                                                .flatMap { guestId ->
                                                        analyticsRepository.trackScreen(
                                                                screen = screen,
                                                                playerId = user.userDsp?.idUser ?: "",
                                                                division = user.userFantasy?.division?.name ?: "",
                                                                leagueId = "",
                                                                guestId = guestId,
                                                                timestamp = Date().time,
                                                                properties = *newProperties
                                                        )
                                                }
                                }
                        }
        }

        /**
         * Matches trackScreenWithCurrentLeagueInfo, except that playerName, or an empty string
         * when it is null, goes into the repository's leagueId argument.
         */
        internal fun trackScreenWithCurrentLeagueAndPlayerInfo(screen: ScreenType, playerName: String?, vararg properties: Pair<PropertyType, String>): Observable<OperationState> {
                Logger.d("FANTASY_LOG -> ${javaClass.name.substringAfterLast('.')} -> getCurrentLeague()")
                return userRepository.user
                        .flatMap { user: User ->
                                currentLeaguesRepository.currentLeague.flatMap { it: League ->
                                        val newProperties = addLeagueProperties(league = it, properties = properties)
                                        // The league id itself still reaches the repository
                                        // through the LEAGUE_ID property in newProperties.
                                        guestRepository.guestId
                                                .flatMap { guestId ->
                                                        analyticsRepository.trackScreen(
                                                                screen = screen,
                                                                playerId = user.userDsp?.idUser ?: "",
                                                                division = user.userFantasy?.division?.name ?: "",
                                                                leagueId = playerName ?: "",
                                                                guestId = guestId,
                                                                timestamp = Date().time,
                                                                properties = *newProperties
                                                        )
                                                }
                                }
                        }
        }

        /**
         * Sends an interaction event with an explicit action and label, and no caller-supplied
         * properties.
         */
        internal fun trackInteraction(screen: ScreenType, action: String, label: String): Observable<OperationState> {
                return userRepository.user
                        .flatMap { user: User ->
                                guestRepository.guestId.flatMap { guestId ->
                                        val category = CategoryType.INTERACTION
                                        val event = analyticsRepository.createEvent(
                                                category = category,
                                                playerId = user.userDsp?.idUser ?: "",
                                                division = user.userFantasy?.division?.name ?: "",
                                                leagueId = "",
                                                guestId = guestId,
                                                timestamp = Date().time
                                        )
                                        event.setScreen(screen)
                                        event.setProperty(PropertyType.CATEGORY, category.name)
                                        // Compared with plain string equality. When the action
                                        // matches the REGISTER_EMAIL title T and the label is
                                        // "ok", ACTION becomes "Tok" and no LABEL property is set.
                                        val newAction = if (action == EventType.REGISTER_EMAIL.getEventTitle())
                                                action + label
                                        else {
                                                // Every other action keeps its text unchanged and
                                                // carries the label as its own property.
                                                event.setProperty(PropertyType.LABEL, label)
                                                action
                                        }
                                        // ACTION is set last, after the branch has chosen its
                                        // final value.
                                        event.setProperty(PropertyType.ACTION, newAction)
                                        analyticsRepository.sendEvent(event = event.build())
                                }
                        }
        }

        /**
         * Same flow as the action-and-label overload, but with no label. ACTION is always written
         * as given, even for the REGISTER_EMAIL title.
         */
        internal fun trackInteraction(screen: ScreenType, action: String): Observable<OperationState> {
                return userRepository.user
                        .flatMap { user: User ->
                                guestRepository.guestId.flatMap { guestId ->
                                        val category = CategoryType.INTERACTION
                                        val event = analyticsRepository.createEvent(
                                                category = category,
                                                playerId = user.userDsp?.idUser ?: "",
                                                division = user.userFantasy?.division?.name ?: "",
                                                leagueId = "",
                                                guestId = guestId,
                                                timestamp = Date().time
                                        )
                                        // Uses setScreen rather than setScreenWithProperties, so
                                        // only ACTION and CATEGORY are added as properties.
                                        event.setScreen(screen)
                                        event.setProperty(PropertyType.ACTION, action)
                                        event.setProperty(PropertyType.CATEGORY, category.name)
                                        // Only the Observable from sendEvent is returned, and an
                                        // error in any upstream repository stops the event before
                                        // it is built.
                                        analyticsRepository.sendEvent(event = event.build())
                                }
                        }
        }
}
