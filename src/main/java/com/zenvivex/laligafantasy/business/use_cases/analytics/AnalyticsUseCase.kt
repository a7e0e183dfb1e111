/*
 * Builds analytics events and screen views for the current user and hands them to
 * AnalyticsTracker, returning each send as a Single of OperationState. Every public track method
 * first loads the current user and the guest id. It then either assembles an event through the
 * tracker's builder and sends it with trackEvent, or calls the tracker's trackScreen directly. The
 * three methods whose names contain CurrentLeague also fetch the current league and put four
 * league properties, from addLeagueProperties, ahead of the caller's own. The class keeps no state
 * of its own, and invalidateData only resets the tracker's sequence.
 */
package com.zenvivex.laligafantasy.business.use_cases.analytics

import android.util.Pair
import app.analytics2.AnalyticsTracker
import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.GetGuestIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

/**
 * The class is open, as are trackScreen and the two trackScreenWithCurrentLeague methods, so those
 * can be overridden. The four collaborators arrive through constructor injection.
 */
open class AnalyticsUseCase @Inject constructor(
        private val analyticsRepository: AnalyticsTracker,
        private val userRepository: UserRepository,
        private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        private val getGuestIdUseCase: GetGuestIdUseCase
) {

    /**
     * Returns the league pairs in a fixed order (mode, type, id, team), followed by the caller's
     * pairs in their given order. Duplicate keys are not removed, so a caller-supplied
     * FANTASY_LEAGUE_ID appears after the derived one. Example: a public FantasyLeague with
     * leagueId "L7", belroLix id "5", team id "T2" and caller pair (LABEL, "x") gives [(MODE,"1"),
     * (TYPE,"5"), (ID,"L7"), (TEAM_ID,"T2"), (LABEL,"x")].
     */
    private fun addLeagueProperties(league: League, properties: List<Pair<PropertyType, String>>): Array<Pair<PropertyType, String>> {
        val propertiesToBeTracked: MutableList<Pair<PropertyType, String>> = mutableListOf()
        val leagueMode: Pair<PropertyType, String> = Pair(PropertyType.FANTASY_LEAGUE_MODE, getAnalyticsLeagueMode(league))
        val belroLix: Pair<PropertyType, String> = Pair(PropertyType.FANTASY_LEAGUE_TYPE, getAnalyticsBelroLixId(league))
        val leagueId: Pair<PropertyType, String> = Pair(PropertyType.FANTASY_LEAGUE_ID, getAnalyticsLeagueId(league))
        val teamName: Pair<PropertyType, String> = Pair(PropertyType.FANTASY_TEAM_ID, getAnalyticsTeamId(league))
        propertiesToBeTracked.apply {
            add(leagueMode)
            add(belroLix)
            add(leagueId)
            add(teamName)
            addAll(properties)
        }
        return propertiesToBeTracked.toTypedArray()
    }

    /**
     * A FantasyLeague reports its leagueId, or "" when that is null. A TorneRo reports its
     * fenveRelId converted with toString. Any other League subtype reports "".
     */
    private fun getAnalyticsLeagueId(league: League) = when (league) {
        is FantasyLeague -> {
            league.leagueId ?: ""
        }
        is TorneRo -> {
            league.fenveRel.fenveRelId.toString()
        }
        else -> {
            ""
        }
    }

    /**
     * A FantasyLeague is "1" only when privacyType is PUBLIC. Any other value, including null,
     * gives "2". Every TorneRo is "3", and unknown subtypes give "".
     */
    private fun getAnalyticsLeagueMode(league: League) = when (league) {
        is FantasyLeague -> {
            if (league.privacyType == LeaguePrivacyType.PUBLIC) "1" else "2"
        }
        is TorneRo -> {
            "3"
        }
        else -> {
            ""
        }
    }

    /**
     * For a TorneRo the type id is the fenveRelId, so it always equals the value
     * getAnalyticsLeagueId reports.
     */
    private fun getAnalyticsBelroLixId(league: League) = when (league) {
        is FantasyLeague -> {
            // A FantasyLeague with no belroLix yields "" rather than null, so every property value
            // stays a non-null String.
            league.belroLix?.id ?: ""
        }
        is TorneRo -> {
            league.fenveRel.fenveRelId.toString()
        }
        else -> {
            ""
        }
    }

    /**
     * A FantasyLeague without a team yields "". The TorneRo branch dereferences team
     * directly.
     */
    private fun getAnalyticsTeamId(league: League) = when (league) {
        is FantasyLeague -> {
            league.team?.id ?: ""
        }
        is TorneRo -> {
            league.team.teamId.toString()
        }
        else -> {
            ""
        }
    }

    /**
     * Runs synchronously and touches neither the user nor the guest id. It only tells the tracker
     * to reset its sequence.
     */
    fun invalidateData() {
        analyticsRepository.resetSequence()
    }

    /**
     * The user and guest-id Singles are each subscribed on the io scheduler and combined with zip,
     * so both lookups can run at once. If either fails, no event is built. The caller's pairs
     * reach the builder twice: once through addScreenWithProperties and again through the
     * individual put calls after CATEGORY is set to PURCHASE.
     */
    fun trackPurchase(screen: ScreenType, vararg properties: Pair<PropertyType, String>): Single<OperationState> {
        return Single.zip(
                userRepository.getCurrentUser().subscribeOn(SchedulerProvider.io()),
                getGuestIdUseCase.execute().subscribeOn(SchedulerProvider.io())
        ) { user: User, guestId: String ->
            analyticsRepository
                    .newBuilder(
                            eventType = CategoryType.PURCHASE,
                            userDspId = user.userDsp?.id ?: "",
                            userDivisionName = user.userFantasy?.division?.name ?: "",
                            userPlayerRole = "",
                            guestId = guestId,
                            time = Date().time
                    )
                    .addScreenWithProperties(screen, properties)
                    .put(PropertyType.CATEGORY, CategoryType.PURCHASE.name)
                    .also { analyticsBuilder ->
                        properties.forEach { pair ->
                            analyticsBuilder.put(pair.first, pair.second)
                        }
                    }
                    .build()
                    .let {
                        // The zipper returns the Single from trackEvent, so zip yields a Single of
                        // a Single. The trailing flatMap { it } unwraps it to
                        // Single<OperationState>.
                        analyticsRepository.trackEvent(it)
                    }
        }.flatMap { it }

    }

    /**
     * The user, the current league and the guest id are fetched one after another, and none is
     * given a scheduler here. If the current league fails to load, the chain errors and nothing is
     * tracked. The screen is added with addScreen, not addScreenWithProperties, so the league and
     * caller pairs enter the event only through the put loop.
     */
    fun trackInteractionWithCurrentLeagueInfo(screen: ScreenType, vararg properties: Pair<PropertyType, String>): Single<OperationState> {
        return userRepository
            .getCurrentUser()
            .flatMap { user ->
                getCurrentLeagueUseCase
                    .execute()
                    .flatMap { league ->
                        val propertiesFinal: Array<Pair<PropertyType, String>> = addLeagueProperties(
                            league = league,
                            properties = properties.toList()
                        )
                        // The guest id is requested only after the league properties are computed.
                        // Date().time is read inside this flatMap, so the event time is when the
                        // guest id emits, not when the method was called.
                        getGuestIdUseCase.execute()
                            .flatMap {
                                analyticsRepository
                                    .newBuilder(
                                        eventType = CategoryType.INTERACTION,
                                        userDspId = user.userDsp?.id ?: "",
                                        userDivisionName = user.userFantasy?.division?.name ?: "",
                                        userPlayerRole = "",
                                        guestId = it,
                                        time = Date().time,
                                    )
                                    .addScreen(screen)
                                    .put(PropertyType.CATEGORY, CategoryType.INTERACTION.name)
                                    .also { analyticsBuilder ->
                                        propertiesFinal.forEach { pair ->
                                            analyticsBuilder.put(pair.first, pair.second)
                                        }
                                    }
                                    .build()
                                    .let {
                                        analyticsRepository.trackEvent(it)
                                    }
                            }
                    }
            }
    }

    /**
     * Works like trackPurchase, with two differences: the category is INTERACTION, and the user
     * and guest id are fetched sequentially with no subscribeOn. Caller pairs again go both to
     * addScreenWithProperties and to the individual put calls.
     */
    fun trackInteraction(screen: ScreenType, vararg properties: Pair<PropertyType, String>): Single<OperationState> {
        return userRepository
                .getCurrentUser()
                .flatMap { user ->
                    getGuestIdUseCase.execute().flatMap {
                        analyticsRepository
                                .newBuilder(
                                        eventType = CategoryType.INTERACTION,
                                        userDspId = user.userDsp?.id ?: "",
                                        userDivisionName = user.userFantasy?.division?.name ?: "",
                                        userPlayerRole = "",
                                        guestId = it,
                                        time = Date().time
                                )
                                .addScreenWithProperties(screen, properties)
                                .put(PropertyType.CATEGORY, CategoryType.INTERACTION.name)
                                .also { analyticsBuilder ->
                                    properties.forEach { pair ->
                                        analyticsBuilder.put(pair.first, pair.second)
                                    }
                                }
                                .build()
                                .let {
                                    analyticsRepository.trackEvent(it)
                                }
                    }
                }
    }

    /**
     * Works like trackScreenWithCurrentLeagueInfo, but playerName fills userPlayerRole, and a null
     * name becomes "". League properties come first in the array sent to trackScreen, followed by
     * the caller's pairs.
     */
    open fun trackScreenWithCurrentLeagueAndPlayerInfo(screen: ScreenType, playerName: String?, vararg properties: Pair<PropertyType, String>): Single<OperationState> {
        // Executes when the method is called, while the Single is being assembled. The message is
        // therefore logged even if the returned Single is never subscribed.
        Logger.d("FANTASY_LOG -> ${this::class.java.simpleName} -> getCurrentLeague()")
        return userRepository
            .getCurrentUser()
            .flatMap { user ->
                getCurrentLeagueUseCase
                    .execute()
                    .flatMap { league ->
                        val propertiesFinal: Array<Pair<PropertyType, String>> = addLeagueProperties(
                            league = league,
                            properties = properties.toList()
                        )
                        // The guest id is fetched last, so the timestamp passed to trackScreen is
                        // taken after the user and league have both loaded.
                        getGuestIdUseCase.execute()
                            .flatMap {
                                // The spread operator passes the merged array as the tracker's
                                // vararg properties.
                                analyticsRepository.trackScreen(
                                    screenType = screen,
                                    userDspId = user.userDsp?.id ?: "",
                                    userDivisionName = user.userFantasy?.division?.name ?: "",
                                    userPlayerRole = playerName ?: "",
                                    guestId = it,
                                    time = Date().time,
                                    properties = *propertiesFinal
                                )
                            }
                    }
            }
    }

    /**
     * Same user, league and guest-id chain as the method above, with userPlayerRole always "". The
     * league pairs are prepended before the screen is tracked.
     */
    open fun trackScreenWithCurrentLeagueInfo(screen: ScreenType, vararg properties: Pair<PropertyType, String>): Single<OperationState> {
        Logger.d("FANTASY_LOG -> ${this::class.java.simpleName} -> getCurrentLeague()")
        return userRepository
                .getCurrentUser()
                .flatMap { user ->
                    getCurrentLeagueUseCase
                            .execute()
                            .flatMap { league ->
                                val propertiesFinal: Array<Pair<PropertyType, String>> = addLeagueProperties(
                                    league = league,
                                    properties = properties.toList()
                                )
                                // The guest id again comes last, so the time recorded is when that
                                // id arrives.
                                getGuestIdUseCase.execute().flatMap {
                                    analyticsRepository.trackScreen(
                                        screenType = screen,
                                        userDspId = user.userDsp?.id ?: "",
                                        userDivisionName = user.userFantasy?.division?.name ?: "",
                                        userPlayerRole = "",
                                        guestId = it,
                                        time = Date().time,
                                        properties = *propertiesFinal
                                    )
                                }
                            }
                }
    }

    /**
     * The given categoryType sets both the builder's event type and the CATEGORY property. For
     * example, passing PURCHASE records the category value "PURCHASE". Label and action are each
     * added as a single property, and no other pairs are included.
     */
    fun trackInteraction(screen: ScreenType, action: String, label: String, categoryType: CategoryType): Single<OperationState> {
        return userRepository
                .getCurrentUser()
                .flatMap { user ->
                    getGuestIdUseCase.execute().flatMap {
                        analyticsRepository
                                .newBuilder(
                                        eventType = categoryType,
                                        userDspId = user.userDsp?.id ?: "",
                                        userDivisionName = user.userFantasy?.division?.name ?: "",
                                        userPlayerRole = "",
                                        guestId = it,
                                        time = Date().time
                                )
                                .addScreen(screen)
                                .put(PropertyType.CATEGORY, categoryType.name)
                                .put(PropertyType.LABEL, label)
                                .put(PropertyType.ACTION, action)
                                .build()
                                .let { operation ->
                                    analyticsRepository.trackEvent(operation)
                                }
                    }
                }
    }

    /**
     * Builds and sends one INTERACTION event per label. Each event shares the same screen, action,
     * user data and guest id, but reads its own timestamp. Each trackEvent is subscribed inside
     * the loop, and its result is folded into one flag instead of being chained into the returned
     * Single.
     */
    fun trackInteraction(screen: ScreenType, action: String, labels: List<String>): Single<OperationState> {
        //Maybe we can use flatMap here refactoring the code
        return userRepository
                .getCurrentUser()
                .flatMap { user ->
                    getGuestIdUseCase.execute().flatMap {
                        // The flag starts as true, so an empty labels list sends no events and
                        // returns SUCCESS.
                        var trackEventWasSuccessful = true
                        // Labels are sent in list order. Each result seen by its subscribe
                        // callback is ANDed into the flag, so a single non-SUCCESS result turns
                        // the flag false for good.
                        labels.forEach { label ->
                            analyticsRepository
                                    .newBuilder(
                                            eventType = CategoryType.INTERACTION,
                                            userDspId = user.userDsp?.id ?: "",
                                            userDivisionName = user.userFantasy?.division?.name ?: "",
                                            userPlayerRole = "",
                                            guestId = it,
                                            time = Date().time
                                    )
                                    .addScreen(screen)
                                    .put(PropertyType.CATEGORY, CategoryType.INTERACTION.name)
                                    .put(PropertyType.LABEL, label)
                                    .put(PropertyType.ACTION, action)
                                    .build()
                                    .let { operation ->
                                        analyticsRepository.trackEvent(operation)
                                                .subscribe { operationState ->
                                                    //This means that all operations should return success
                                                    trackEventWasSuccessful = trackEventWasSuccessful && operationState == OperationState.SUCCESS
                                                }
                                    }
                        }
                        // The flag is mapped to a fresh Single: SUCCESS when it is still true,
                        // FAILED otherwise.
                        Single.just(if (trackEventWasSuccessful) OperationState.SUCCESS else OperationState.FAILED)
                    }

                }
    }

    /**
     * Records an INTERACTION event carrying only the screen, ACTION and CATEGORY. No label and no
     * extra properties are added.
     */
    fun trackInteraction(screen: ScreenType, action: String): Single<OperationState> {
        return userRepository
                .getCurrentUser()
                .flatMap { user ->
                    getGuestIdUseCase.execute().flatMap { guestId ->
                        analyticsRepository
                                .newBuilder(
                                        eventType = CategoryType.INTERACTION,
                                        userDspId = user.userDsp?.id ?: "",
                                        userDivisionName = user.userFantasy?.division?.name ?: "",
                                        userPlayerRole = "",
                                        guestId = guestId,
                                        time = Date().time
                                )
                                .addScreen(screen)
                                .put(PropertyType.ACTION, action)
                                .put(PropertyType.CATEGORY, CategoryType.INTERACTION.name)
                                .build()
                                .let { eventBuilt ->
                                    analyticsRepository.trackEvent(eventBuilt)
                                }
                    }
                }
    }



    /**
     * Skips the league lookup entirely and forwards the caller's pairs unchanged to the tracker's
     * trackScreen. userPlayerRole is always "", and the time is read once the guest id is
     * available.
     */
    open fun trackScreen(screen: ScreenType, vararg properties: Pair<PropertyType, String>): Single<OperationState> {
        return userRepository
                .getCurrentUser()
                .flatMap { user ->
                    getGuestIdUseCase.execute().flatMap {
                        analyticsRepository.trackScreen(
                                screenType = screen,
                                userDspId = user.userDsp?.id ?: "",
                                userDivisionName = user.userFantasy?.division?.name ?: "",
                                userPlayerRole = "",
                                guestId = it,
                                time = Date().time,
                                properties = *properties
                        )
                    }
                }
    }

}
