/*
 * Sixteen empty-state kinds, each with an Int code; the codes run 0 to 15 in declaration order, so
 * each code equals its constant's ordinal.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class EmptyStateType(val code: Int) {
    NONE(0),
    DEFAULT(1),
    LEAGUE_ALONE_WITH_INVITE_FRIENDS_BUTTON(2),
    LEAGUE_ALONE_WITHOUT_INVITE_FRIENDS_BUTTON(3),
    CHANGE_PLAYER(4),
    SQUAD(5),
    MARKET(6),
    MY_OPERATIONS(7),
    PLAYER_OFFERS(8),
    MARKET_HISTORICAL(9),
    LEAGUE_ACTIVITY(10),
    FAVORITE_PLAYERS(11),
    MY_LEAGUES(12),
    RANKING(13),
    ABSENCES(14),
    PURCHASES_HISTORICAL(15)
}
