/*
 * Lists app screens; each screenName becomes the event name that NavigationAction writes, so
 * renaming a string changes the serialized output for that screen.
 */
package app.actions

enum class Screen(val screenName: String) {

    MY_LEAGUES("my_leagues"),
    GLOBAL_RANKING("global_ranking"),
    CALENDAR("calendar"),
    MATCHES("matches"),
    NEWS("news"),
    MARKET_STATS("market_stats"),
    BEST_WEEK("best_week"),
    ABSENCES("absences"),
    /**
     * The written name is "user_config", which differs from the constant name.
     */
    CONFIGURATIONS("user_config"),
    HELP("help"),

    //DETAIL
    PLAYER_DETAIL("player_detail"),
    PLAYER_MARKET_OPERATIONS("player_market_operations"),

    //FANTASY
    FANTASY_STANDINGS("fantasy_standings"),
    /**
     * The fantasy and fantastic groups share the same suffixes and differ only in their prefix.
     */
    FANTASY_MY_TEAM_LINEUP("fantasy_my_team_lineup"),
    FANTASY_MY_TEAM_SQUAD("fantasy_my_team_squad"),
    FANTASY_MY_TEAM_SCORE("fantasy_my_team_score"),
    FANTASY_RIVAL_TEAM_SQUAD("fantasy_rival_team_squad"),
    FANTASY_RIVAL_TEAM_SCORE("fantasy_rival_team_score"),
    FANTASY_MARKET("fantasy_market"),
    FANTASY_LEAGUE_ACTIVITY("fantasy_league_activity"),

    //FANTASTIC
    FANTASTIC_STANDINGS("fantastic_standings"),
    FANTASTIC_MY_TEAM_LINEUP("fantastic_my_team_lineup"),
    FANTASTIC_MY_TEAM_SQUAD("fantastic_my_team_squad"),
    FANTASTIC_MY_TEAM_SCORE("fantastic_my_team_score"),
    FANTASTIC_RIVAL_TEAM_SQUAD("fantastic_rival_team_squad"),
    FANTASTIC_RIVAL_TEAM_SCORE("fantastic_rival_team_score"),
    FANTASTIC_MARKET("fantastic_market"),
    FANTASTIC_LEAGUE_ACTIVITY("fantastic_league_activity")

}
