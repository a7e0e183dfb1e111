/*
 * Base view model that sends analytics and user-interaction events from subclasses to two use
 * cases. Each tracking method builds the use case's reactive call, subscribes it on the IO
 * scheduler, ignores the success value and passes any error to operationFailIgnored, so a tracking
 * failure never reaches the caller. Every subscription is added to the inherited disposables. The
 * analytics use case may be null. In that case the analytics methods only write their debug log
 * and send nothing, while the two user-interaction methods use the non-null second use case and
 * still send.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.util.Pair
import schedulers.SchedulerProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.EventLabel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import app.actions.LeagueAction
import app.actions.Screen

/**
 * The constructor is protected, so only subclasses create this class. A subclass can pass null for
 * analytics to turn off analytics sending without affecting interaction tracking.
 */
open class AnalyticsTracker protected constructor(
    private val analytics: AnalyticsUseCase?,
    private val userInteractions: UserInteractionsUseCase,
) : BaseViewModel() {

    /**
     * Sends a league action through the user-interaction use case whether or not analytics is
     * null, and keeps the subscription in disposables with the other tracking calls.
     */
    fun trackUserInteraction(actionEvent: LeagueAction) {
        disposables.add(userInteractions.trackUserInteractionAction(actionEvent)
            .subscribeOn(SchedulerProvider.io())
            .subscribe({}, {
                operationFailIgnored(it)
            }))
    }

    /**
     * Follows the same path as trackUserInteraction, but records a screen visit instead of an
     * action.
     */
    fun trackNavigation(screen: Screen) {
        disposables.add(userInteractions.trackUserInteractionNavigation(screen)
            .subscribeOn(SchedulerProvider.io())
            .subscribe({}, {
                operationFailIgnored(it)
            }))
    }

    /**
     * Does nothing when analytics is null.
     */
    fun invalidateAnalytics() {
        analytics?.invalidateData()
    }

    /**
     * Writes straight to the Crashlytics singleton and uses neither use case, so it works even
     * when analytics is null.
     */
    fun setCrashlyticsKey(key: String, value: Int){
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    fun trackInteraction(screen: ScreenType, action: String) {
        // The log tag keeps only the text after the last dot of the class name, so
        // com.a.HomeViewModel gives HomeViewModel. The log is written before the null check, so it
        // appears even when nothing is sent.
        Logger.d("WARNING_TRACK_INTERACTION - ${javaClass.name.split(".").last()} -> trackInteraction -> screen: ${screen.title} -> action: $action")
        analytics?.let {
            disposables.add(it.trackInteraction(screen, action)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, {
                    operationFailIgnored(it)
                }))
        }
    }

    /**
     * The category defaults to INTERACTION. trackPremiumConversion passes IN_APP instead.
     */
    fun trackInteraction(
        screen: ScreenType,
        action: String,
        label: String,
        categoryType: CategoryType = CategoryType.INTERACTION
    ) {
        Logger.d("WARNING_TRACK_INTERACTION - ${javaClass.name.split(".").last()} -> trackInteraction -> screen: ${screen.title} -> action: $action -> label $label")
        analytics?.let {
            disposables.add(it.trackInteraction(screen, action, label, categoryType)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, {
                    operationFailIgnored(it)
                }))
        }
    }

    /**
     * Passes the whole label list to one trackInteraction call rather than sending one event per
     * label.
     */
    fun trackInteractionWithLabels(
        screen: ScreenType,
        action: String,
        labels: List<String>
    ) {
        Logger.d("WARNING_TRACK_INTERACTION - ${javaClass.name.split(".").last()} -> trackInteraction -> screen: ${screen.title} -> action: $action -> labels: $labels")
        analytics?.let {
            disposables.add(it.trackInteraction(screen, action, labels)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, {
                    operationFailIgnored(it)
                }))
        }
    }

    fun trackInteractionWithProperties(
        screen: ScreenType,
        vararg properties: Pair<PropertyType, String>
    ) {
        Logger.d("WARNING_TRACK_INTERACTION - ${javaClass.name.split(".").last()} -> trackInteraction -> screen: ${screen.title}")
        analytics?.let {
            disposables.add(it.trackInteraction(screen, *properties)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, {
                    operationFailIgnored(it)
                }))
        }
    }

    /**
     * Differs from trackInteractionWithProperties only in calling
     * trackInteractionWithCurrentLeagueInfo. Its log line is identical, so the two can't be told
     * apart in logs.
     */
    fun trackInteractionWithLeagueInfo(
        screen: ScreenType,
        vararg properties: Pair<PropertyType, String>
    ) {
        Logger.d("WARNING_TRACK_INTERACTION - ${javaClass.name.split(".").last()} -> trackInteraction -> screen: ${screen.title}")
        analytics?.let {
            disposables.add(it.trackInteractionWithCurrentLeagueInfo(screen, *properties)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, {
                    operationFailIgnored(it)
                }))
        }
    }

    /**
     * Maps a premium feature key to its event label by exact match, so any other key, including
     * one in a different case, yields null and sends no event. For example, "bench" becomes the
     * SUBSTITUTES label and is sent with action CTA_PREMIUM_CONVERSION and category IN_APP.
     */
    fun trackPremiumConversion(screen: ScreenType, premiumFeatureKey: String) {
        val premiumFeatureLabel = when (premiumFeatureKey) {
            "captain" -> EventLabel.CAPTAIN.eventLabel
            "bench" -> EventLabel.SUBSTITUTES.eventLabel
            "formations" -> EventLabel.FORMATION.eventLabel
            "loan" -> EventLabel.LOAN.eventLabel
            "coach" -> EventLabel.COACH.eventLabel
            else -> null
        }
        premiumFeatureLabel?.let {
            trackInteraction(
                screen = screen,
                action = EventType.CTA_PREMIUM_CONVERSION.eventTitle,
                label = it,
                categoryType = CategoryType.IN_APP
            )
        }
    }

    /**
     * Follows the same pattern as trackInteraction, but goes to the use case's purchase call and
     * uses its own log tag.
     */
    fun trackPurchase(screen: ScreenType, vararg properties: Pair<PropertyType, String>) {
        Logger.d("WARNING_TRACK_PURCHASE - ${javaClass.name.split(".").last()} -> trackPurchase -> screen: ${screen.title}")
        analytics?.let {
            disposables.add(it.trackPurchase(screen, *properties)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, {
                    operationFailIgnored(it)
                }))
        }
    }

    /**
     * Open so subclasses can override it. An override that doesn't call super skips both the log
     * and the send.
     */
    open fun trackScreen(
        screen: ScreenType,
        vararg properties: Pair<PropertyType, String>
    ) {
        Logger.d("WARNING_TRACK_SCREEN - ${javaClass.name.split(".").last()} -> trackScreen -> screen: ${screen.title}")
        analytics?.let {
            disposables.add(it.trackScreen(screen, *properties)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({}, {
                    operationFailIgnored(it)
                })
            )
        }
    }

    open fun trackScreenWithLeagueInfo(
        screen: ScreenType,
        vararg properties: Pair<PropertyType, String>
    ) {
        // The log text names trackScreenWithCurrentLeagueInfo rather than this method's own name.
        Logger.d("WARNING_TRACK_SCREEN - ${javaClass.name.split(".").last()} -> trackScreenWithCurrentLeagueInfo -> screen: ${screen.title}")
        analytics?.let {
            disposables.add(it.trackScreenWithCurrentLeagueInfo(screen, *properties)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                    Logger.d("trackScreenWithCurrentLeagueInfo - RESPONSE")
                }, {
                    operationFailIgnored(it)
                })
            )
        }
    }
}
