/*
 * Decides which analytics events a logger subclass lets through, using two allow-lists and one
 * helper for splitting screen names. shouldTrackEvent admits only events in one of four categories
 * whose ACTION property names a listed event title or contains the carousel card title.
 * shouldTrackScreen does the same for SCREEN_VIEW events, keyed on the SCREEN property and a
 * second set of titles. Both read the category through getEventType and the values through
 * getProperties, and neither keeps state, so they can be called in any order and from any subclass
 * override. screenHierarchy works apart from both filters, turning an underscore-separated screen
 * name into numbered property pairs.
 */
package analytics

import app.analytics2.AnalyticsEvent
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType

/**
 * Being abstract, it must be extended by a concrete logger. Both filters are protected open, so a
 * subclass can widen or narrow either allow-list by overriding, and can still call super to keep
 * the behaviour below.
 */
abstract class AnalyticsFilter : AbstractAnalyticsLogger() {

    /**
     * Returns true only when both the category gate and the action gate pass, and it depends on
     * nothing but the event passed in. Example: a PURCHASE event whose ACTION equals
     * STORE_PURCHASE_PRODUCT_OK's eventTitle returns true. The same ACTION on an event whose
     * category is SCREEN_VIEW falls to the outer else and returns false.
     */
    protected open fun shouldTrackEvent(event: AnalyticsEvent): Boolean = when (event.getEventType()) {

        // Only these four categories read the ACTION value, taken from the map returned by
        // getProperties. An event lacking that key reads as null, reaches the inner else branch
        // and is rejected by its null check.
        CategoryType.INTERACTION, CategoryType.PURCHASE, CategoryType.IN_APP, CategoryType.PROFILE ->
            when (val action = event.getProperties()[PropertyType.ACTION]) {

                // Each title is compared with the ACTION value using Kotlin equality, so matching
                // is exact and case-sensitive. An action that differs by casing, or carries extra
                // text, fails here and can pass only through the substring test in the else
                // branch. Any match returns true, so the order of titles has no effect. Tracking a
                // new exact action means adding its eventTitle to this list.
                EventType.LOGIN_GOOGLE.eventTitle,
                EventType.LOGIN_GOOGLE_OK.eventTitle,
                EventType.LOGIN_GOOGLE_KO.eventTitle,
                EventType.LOGIN_FACEBOOK.eventTitle,
                EventType.LOGIN_FACEBOOK_OK.eventTitle,
                EventType.LOGIN_FACEBOOK_KO.eventTitle,
                EventType.LOGIN_APPLE.eventTitle,
                EventType.LOGIN_APPLE_OK.eventTitle,
                EventType.LOGIN_APPLE_KO.eventTitle,
                EventType.LOGIN_EMAIL.eventTitle,
                EventType.LOGIN_EMAIL_OK.eventTitle,
                EventType.LOGIN_EMAIL_KO.eventTitle,
                EventType.RESET_PASSWORD_REQUEST.eventTitle,
                EventType.RESET_PASSWORD_OK.eventTitle,
                EventType.RESET_PASSWORD_KO.eventTitle,

                EventType.CREATE_ACCOUNT_EMAIL.eventTitle,
                EventType.CREATE_ACCOUNT_EMAIL_REQUEST.eventTitle,
                EventType.CREATE_ACCOUNT_EMAIL_REQUEST_OK.eventTitle,
                EventType.CREATE_ACCOUNT_EMAIL_REQUEST_KO.eventTitle,
                EventType.CREATE_ACCOUNT_GOOGLE.eventTitle,
                EventType.CREATE_ACCOUNT_GOOGLE_OK.eventTitle,
                EventType.CREATE_ACCOUNT_GOOGLE_KO.eventTitle,
                EventType.CREATE_ACCOUNT_FACEBOOK.eventTitle,
                EventType.CREATE_ACCOUNT_FACEBOOK_OK.eventTitle,
                EventType.CREATE_ACCOUNT_FACEBOOK_KO.eventTitle,
                EventType.CREATE_ACCOUNT_APPLE.eventTitle,
                EventType.CREATE_ACCOUNT_APPLE_OK.eventTitle,
                EventType.CREATE_ACCOUNT_APPLE_KO.eventTitle,
                EventType.CREATE_ACCOUNT_LEGAL_CONDITIONS_GRANT.eventTitle,
                EventType.CREATE_ACCOUNT_CHOOSE_FAVORITE_CLUB.eventTitle,
                EventType.CREATE_ACCOUNT_CHOOSE_COUNTRY.eventTitle,

                EventType.CREATE_LEAGUE_FANTASY_CONFIGURE_LEAGUE.eventTitle,
                EventType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS_PRIVATE_LEAGUE.eventTitle,
                EventType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS_PUBLIC_LEAGUE.eventTitle,
                EventType.CREATE_LEAGUE_FANTASY_SHARE_INVITATION_CODE_PRIVATE_LEAGUE.eventTitle,
                EventType.CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_REGISTER_PHONE_NUMBER.eventTitle,
                EventType.CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_REGISTER_PHONE_NUMBER_OK.eventTitle,
                EventType.CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_REGISTER_PHONE_NUMBER_KO.eventTitle,
                EventType.CREATE_LEAGUE_FANTASY_RECEIVE_TEAM_PUBLIC_LEAGUE.eventTitle,

                EventType.IMPORT_LEAGUE_FANTASY_CONFIGURE_LEAGUE.eventTitle,
                EventType.IMPORT_LEAGUE_FANTASY_SHARE.eventTitle,

                EventType.KEEP_LEAGUE_FANTASY_CONFIGURE_LEAGUE.eventTitle,
                EventType.KEEP_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS.eventTitle,

                EventType.MY_LEAGUES_SHARE_INVITATION_CODE_PRIVATE_LEAGUE.eventTitle,
                EventType.MY_LEAGUES_DUPLICATE_LEAGUE.eventTitle,

                EventType.REPORT_MANAGER_OPERATION.eventTitle,

                EventType.USER_CONFIGURATION_CHOOSE_REGION.eventTitle,
                EventType.USER_CONFIGURATION_ACTIVATE_NOTIFICATIONS.eventTitle,
                EventType.USER_CONFIGURATION_RATE_APP.eventTitle,
                EventType.USER_LOGOUT.eventTitle,
                EventType.USER_MANAGE_SUBSCRIPTION.eventTitle,
                EventType.USER_REQUEST_REFUND.eventTitle,

                EventType.USER_DELETE_ACCOUNT.eventTitle,

                EventType.STORE_PURCHASE_PRODUCT_OK.eventTitle,
                EventType.STORE_PURCHASE_PRODUCT_KO.eventTitle,
                EventType.STORE_PURCHASE_PRODUCT_KO.eventTitle,
                EventType.CTA_PREMIUM_CONVERSION.eventTitle,
                EventType.CTA_PREMIUM_INFO.eventTitle -> true

                // Carousel card actions carry extra text, so they are matched by substring
                else -> action != null && action.contains(EventType.MY_LEAGUES_CAROUSEL_CARD.eventTitle)

            }

        else -> false

    }

    /**
     * Works like shouldTrackEvent for screens. The category must be SCREEN_VIEW, and the SCREEN
     * property must then either equal a listed title or contain one of the substring titles in the
     * else branch. Every other category returns false without reading any property. Overriding
     * this lets a subclass change screen tracking without touching the action filter.
     */
    protected open fun shouldTrackScreen(event: AnalyticsEvent): Boolean = when (event.getEventType()) {

        // The SCREEN value, not ACTION, is the key here. A missing SCREEN entry reads as null,
        // falls to the else branch and is rejected by its null check.
        CategoryType.SCREEN_VIEW -> when (val screen = event.getProperties()[PropertyType.SCREEN]) {

            // These titles are matched by exact, case-sensitive equality, and any hit returns
            // true, so their order does not matter. A screen name that equals a title in this list
            // is accepted here before the substring checks below run.
            ScreenType.SPLASH.title,
            ScreenType.LOGIN.title,
            ScreenType.RESET_PASSWORD.title,
            ScreenType.WELCOME.title,
            ScreenType.CREATE_ACCOUNT_HOME.title,
            ScreenType.CREATE_ACCOUNT_EMAIL.title,
            ScreenType.CREATE_ACCOUNT_LEGAL_CONDITIONS.title,
            ScreenType.CREATE_ACCOUNT_EMAIL_ACCOUNT_CREATION_CONFIRMATION.title,
            ScreenType.CREATE_ACCOUNT_USERNAME.title,
            ScreenType.CREATE_ACCOUNT_CHOOSE_FAVORITE_CLUBS.title,
            ScreenType.CREATE_ACCOUNT_CHOOSE_COUNTRY.title,
            ScreenType.CREATE_ACCOUNT_ENTER_PHONE_NUMBER.title,

            ScreenType.CREATE_LEAGUE_CHOOSE_FANTASY_LEAGUE_TYPE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_LEAGUE_MORE_INFO.title,
            ScreenType.CREATE_LEAGUE_CHOOSE_GAME_MODE.title,
            ScreenType.CREATE_LEAGUE_FANTASTIC_LEAGUE_MORE_INFO.title,
            ScreenType.CREATE_LEAGUE_CHOOSE_FANTASTIC_LEAGUE_TYPE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_ENTER_LEAGUE_NAME_PRIVATE_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_CONFIGURE_LEAGUE_PRIVATE_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_CHOOSE_SPONSOR_PRIVATE_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_PRIVATE_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_SHIRT_PRIVATE_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_TEAM_PRESENTATION_PRIVATE_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_INVITE_FRIENDS_PRIVATE_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_CHOOSE_SPONSOR_PUBLIC_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_PUBLIC_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_PUBLIC_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_SPONSOR_SHIRT_PUBLIC_LEAGUE.title,
            ScreenType.CREATE_LEAGUE_FANTASY_TEAM_PRESENTATION_PUBLIC_LEAGUE.title,

            ScreenType.CYLERIX_BY_SHARED_CODE.title,
            ScreenType.CYLERIX_SPONSOR_LEGAL_CONDITIONS.title,
            ScreenType.CYLERIX_SPONSOR_SHIRT.title,
            ScreenType.CYLERIX_TEAM_PRESENTATION.title,

            ScreenType.IMPORT_LEAGUE_FANTASY_ENTER_LEAGUE_NAME.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_CONFIGURE_LEAGUE.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_CHOOSE_SPONSOR.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_MANAGER_MAIN.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_MANAGER_ADD.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_PLAYERS_MAIN.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_PLAYERS_ADD.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_PLAYERS_LINEUP.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_MANAGER_BALANCE_MAIN.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_MANAGER_BALANCE_EDIT.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_PREVIEW_MAIN.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_PREVIEW_LINEUP.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_SHARE.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_ABANDON.title,
            ScreenType.IMPORT_LEAGUE_FANTASY_START_INCOMPLETE_LEAGUE.title,

            ScreenType.KEEP_LEAGUE_FANTASY_ENTER_LEAGUE_NAME.title,
            ScreenType.KEEP_LEAGUE_FANTASY_CONFIGURE_LEAGUE.title,
            ScreenType.KEEP_LEAGUE_FANTASY_CHOOSE_SPONSOR.title,
            ScreenType.KEEP_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS.title,
            ScreenType.KEEP_LEAGUE_FANTASY_SPONSOR_SHIRT.title,
            ScreenType.KEEP_LEAGUE_FANTASY_TEAM_PRESENTATION.title,


            ScreenType.MY_LEAGUES.title,
            ScreenType.MY_LEAGUES_INVITE_FRIENDS.title,
            ScreenType.MY_LEAGUES_BRIREFEN_CONFIGURATIONS.title,
            ScreenType.MY_LEAGUES_LEAGUE_ACTIVITY.title,
            ScreenType.MY_LEAGUES_DUPLICATE_LEAGUE_CREATE.title,
            ScreenType.MY_LEAGUES_DUPLICATE_LEAGUE_JOIN.title,

            ScreenType.REPORT_MANAGER_REPORT_MAIN.title,
            ScreenType.REPORT_MANAGER_REPORT_SUCCESS.title,
            ScreenType.REPORT_MANAGER_EXPEL_MAIN.title,
            ScreenType.REPORT_MANAGER_EXPEL_SUCCESS.title,
            ScreenType.REPORT_MANAGER_EXPULSION_ADVICE.title,

            ScreenType.STANDINGS.title,
            ScreenType.STANDINGS_RIVAL_TEAM_SQUAD.title,
            ScreenType.STANDINGS_RIVAL_TEAM_SQUAD_PLAYER_DETAIL.title,
            ScreenType.STANDINGS_RIVAL_TEAM_MAKE_OFFER.title,
            ScreenType.STANDINGS_RIVAL_TEAM_POINTS.title,

            ScreenType.MY_TEAM_LINEUP.title,
            ScreenType.MY_TEAM_LINEUP_INCOMPLETE_LINEUP.title,
            ScreenType.MY_TEAM_LINEUP_CHANGE_PLAYER.title,
            ScreenType.MY_TEAM_LINEUP_NEGATIVE_BALANCE.title,
            ScreenType.MY_TEAM_SQUAD.title,
            ScreenType.MY_TEAM_SQUAD_PLAYER_DETAIL.title,
            ScreenType.MY_TEAM_SCORE.title,
            ScreenType.MY_TEAM_SCORE_PLAYER_DETAIL.title,
            ScreenType.MY_TEAM_PUT_ON_SALE.title,
            ScreenType.MY_TEAM_INCREASE_BUYOUT_CLAUSE.title,

            ScreenType.MARKET_MAIN.title,
            ScreenType.MARKET_MAKE_BID.title,
            ScreenType.MARKET_OPERATIONS.title,
            ScreenType.MARKET_RECEIVED_OFFERS.title,
            ScreenType.MARKET_HISTORY.title,
            ScreenType.MARKET_SEARCH_PLAYERS.title,
            ScreenType.MARKET_RISES.title,
            ScreenType.MARKET_DECLINES.title,
            ScreenType.MARKET_PLAYER_DETAIL.title,

            ScreenType.CALENDAR.title,

            ScreenType.BEST_IDEAL.title,
            ScreenType.BEST_PROFITABLE.title,

            ScreenType.USER_CONFIGURATION_MAIN.title,
            ScreenType.USER_CONFIGURATION_CHANGE_USERNAME.title,
            ScreenType.USER_CONFIGURATION_ENTER_PHONE_NUMBER.title,
            ScreenType.USER_CONFIGURATION_CHOOSE_COUNTRY.title,
            ScreenType.USER_CONFIGURATION_CHOOSE_REGION.title,
            ScreenType.USER_CONFIGURATION_CHOOSE_FAVORITE_CLUBS.title,
            ScreenType.USER_CONFIGURATION_NOTIFICATIONS_SETUP.title,
            ScreenType.USER_CONFIGURATION_SUBSCRIPTIONS_SETUP.title,
            ScreenType.USER_CONFIGURATION_RATE_APP.title,

            ScreenType.USER_DIVISION.title,
            ScreenType.USER_RANKING.title,

            ScreenType.USER_MANAGE_SUBSCRIPTIONS.title,
            ScreenType.USER_MANAGE_SUBSCRIPTIONS_REQUEST_REFUND.title,

            ScreenType.MOST_RECENT_NEWS_LIST.title,

            ScreenType.HELP.title,

            ScreenType.ABSENCES.title,

            ScreenType.STORE_PRODUCT_LIST.title,
            ScreenType.PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO.title,
            ScreenType.PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_UPGRADE.title,
            ScreenType.PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO_ADMIN.title,
            ScreenType.PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO_NO_ADMIN.title -> true

            // Screens whose names carry extra text are matched by substring
            else -> screen != null && (
                    screen.contains(ScreenType.MOST_RECENT_NEWS_LIST_ITEM.title) ||
                            screen.contains(ScreenType.HELP_HOW_TO_PLAY.title) ||
                            screen.contains(ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_STANDINGS_RIVAL_TEAM_SQUAD.title) ||
                            screen.contains(ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_MY_TEAM_SQUAD.title) ||
                            screen.contains(ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_MY_TEAM_SCORE.title) ||
                            screen.contains(ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_MARKET.title) ||
                            screen.contains(ScreenType.STORE_PRODUCT_DETAIL.title) ||
                            screen.contains(ScreenType.STORE_PURCHASE_PRODUCT_RESULT_OK.title) ||
                            screen.contains(ScreenType.STORE_PURCHASE_PRODUCT_RESULT_KO.title)
                    )

        }

        else -> false

    }

    // Pairs each "_"-separated part of the screen name with a numbered property name (prefix1, prefix2, ...)
    open fun screenHierarchy(
        hierarchyPropertyName: String,
        screenName: String
    ): List<Pair<String, String>> {
        // split with a single delimiter keeps empty parts. For example, "market__detail" yields
        // three parts with an empty middle one. An empty screenName yields one empty part, so the
        // returned list always has at least one pair.
        val properties = screenName.split("_")
        // generateSequence(1) never ends on its own, so take(properties.size) is what lets toList
        // finish. Numbering starts at 1, not 0. Example: ("level", "market_player_detail") gives
        // [("level1","market"), ("level2","player"), ("level3","detail")]. Both lists have the
        // same length, so zip pairs every part and drops none.
        return generateSequence(1) { it + 1 }
            .map { hierarchyPropertyName + it }
            .take(properties.size)
            .toList() zip properties
    }

    /**
     * It declares no members, but it still lets code refer to AnalyticsFilter.Companion, for
     * example as the receiver of extension functions.
     */
    companion object
}
