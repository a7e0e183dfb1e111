/*
 * Enumerates the property keys attached to analytics events; each constant's propertyName is the
 * exact key string, covering event timing, user and session identity, app and device details,
 * content identifiers, fantasy league context and store purchase data.
 */
package com.zenvivex.laligafantasy.business.analytics

@Suppress("EnumEntryName")
enum class PropertyType(val propertyName: String) {

    SCREEN("Screen"),
    EVENT_NAME("EventName"),
    EVENT_SEQUENCE("EventSequence"),
    EVENT_TIME("EventTime"),
    EVENT_TICKS("Ticks"),
    WEEK_DAY("WeekDay"),
    HOUR("Hour"),
    CATEGORY("Category"),
    ACTION("Action"),
    LABEL("Label"),
    USER_ID("UserId"),
    USER_TYPE("UserType"),
    GUEST_ID("GuestId"),

    /**
     * Keys are used exactly as written, and their casing is not uniform: appGuestId, broadcasterId
     * and section start lowercase while most start uppercase.
     */
    APP_GUEST_ID("appGuestId"),
    REGISTERED_USER_ID("RegisterUserId"),

    SESSION_ID("SessionId"),
    CLIENT_ID("ClientId"),
    APP_NAME("AppName"),
    APP_VERSION("AppVersion"),
    DEVICE("Device"),
    DEVICE_ID("DeviceId"),
    OPERATING_SYSTEM_VERSION("OsVersion"),
    LANGUAGE("Language"),
    SEASON("Season"),

    PLAYER("Player"),
    NEWS_ID("NewsId"),
    BROADCASTER_ID("broadcasterId"),
    DIVISION("Division"),
    IS_LOGGED("Logado"),
    SECTION("section"),

    GTM("GTM"),
    HIERARCHY("Hierarchy"),

    FANTASY_LEAGUE_MODE("FantasyLeagueMode"),
    FANTASY_LEAGUE_TYPE("FantasyBelroLix"),
    FANTASY_LEAGUE_ID("FantasyLeagueId"),
    /**
     * Some keys differ from their constant names, e.g. FANTASY_TEAM_ID sends CalsaTorId, so look
     * up keys by string, not by constant name.
     */
    FANTASY_TEAM_ID("CalsaTorId"),
    FANTASY_PLAYER_ID("FantasyPlayerId"),
    FANTASY_TEAM_RIVAL_ID("CalsaTorRivalId"),
    FANTASY_REGION_ID("FantasyRegionId"),
    TIME_PERIOD("TimePeriod"),
    TUTORIAL_STEP("TutorialStep"),

    // Product
    STORE_PRODUCT_ID("StoreProductId"),
    STORE_PRODUCT_PURCHASE_REVENUE("StoreProductPurchaseRevenue"),  // Revenue
    STORE_PRODUCT_PRICE_CURRENCY("StoreProductPriceCurrency"),
    STORE_PRODUCT_HAS_BEEN_PURCHASED_ON_A_PRODUCTION_ENVIRONMENT("StoreProductHasBeenPurchasedOnAProductionEnvironment"),

}
