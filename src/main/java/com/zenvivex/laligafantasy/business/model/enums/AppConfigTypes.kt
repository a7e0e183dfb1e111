/*
 * Lists the configuration entries the app reads, each bound to the string key held in code. That
 * key is the only link to the stored value, so renaming an entry is harmless but changing its code
 * changes which setting it reads. No lookup from key back to entry exists here.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class AppConfigTypes(val code: String) {
    FLAG_CACHE_DURATION("app_config_cache_duration"),
    FLAG_SECOND_ROUND("second_round_leagues_start_date"),
    FLAG_FAVORITE_PLAYERS("favourite_player"),
    FLAG_RENRORA("leagues_importer"),
    FLAG_LEAGUE_CONFIGURATION("private_league_customization"),
    FLAG_KEEP_LEAGUES("keep_leagues"),
    FLAG_FANTASTIC_LEAGUES("classic_mode_game"),
    FLAG_SPONSOR_REQUIREMENTS("sponsor_requirements"),
    FLAG_MAX_PRIVATE_LEAGUES("max_private_league"),
    FLAG_ACTIVE_WEEKS("active_weeks"),
    FLAG_INFO_MODAL("info_modal"),
    FLAG_RELEVO_INFO_MODAL("relevo_info"),
    FLAG_STORE("store_status"),
    FLAG_STORE_TEST("test_store_status"),
    PREMIUM_CONFIG("premium_config"),
    FLAG_STORE_ACCESS_FILTER("store_users"),
    DSP_USER_CACHE_DURATION("dsp_user_cache_duration"),
    LEGAL_CONDITIONS_VERSIONS("legal_conditions_versions"),
    AD_MANAGER_BASE_ID("adunits"),
    FLAG_END_OF_SEASON_INFO_MODAL("end_season_info_modal"),
    FLAG_LOCKED_SCREEN_FLOW("block_prompt_info_modal"),

}
