/*
 * Gives each named app screen a fixed title string, grouped under the analytics package. Every
 * constant passes one String to the constructor and adds no behaviour, so the enum is a closed
 * lookup from screen identifier to title. Many titles are built from underscore-separated segments
 * that nest a screen under its section, and the nesting in the titles does not always follow the
 * constant names. Callers can only read `title` or use the standard enum members (`name`,
 * `ordinal`, `entries`/`values()`), so any change to a title string changes what those readers
 * get.
 */
package com.zenvivex.laligafantasy.business.analytics

/**
 * `title` is a read-only property fixed at declaration, distinct from the constant's `name`. For
 * example, WELCOME.name is "WELCOME" but WELCOME.title is "Registro". Code that needs the title
 * must read `title`, not `name` or `toString()`.
 */
enum class ScreenType(val title: String) {
    /**
     * Declaration order sets each constant's `ordinal` and the order of `entries`/`values()`.
     * Inserting or moving a constant shifts the ordinals of every constant after it, so anything
     * stored or compared by ordinal would change.
     */
    SPLASH(title = "Splash"),
    LOGIN(title = "Login"),
    /**
     * The title nests this screen under the "Login" title of the constant above it, while the
     * constant name has no LOGIN prefix.
     */
    RESET_PASSWORD(title = "Login_RestablecerContrasena"),
    /**
     * This title is the bare "Registro" segment, and the CREATE_ACCOUNT_* titles below extend it
     * as "Registro_…". So the title hierarchy starts here even though the constant is named
     * WELCOME.
     */
    WELCOME(title = "Registro"),
    CREATE_ACCOUNT_HOME(title = "Registro_Home"),
    CREATE_ACCOUNT_EMAIL(title = "Registro_Mail"),
    CREATE_ACCOUNT_LEGAL_CONDITIONS(title = "Registro_CondicionesLegales1"),
    CREATE_ACCOUNT_EMAIL_ACCOUNT_CREATION_CONFIRMATION(title = "Registro_Bienvenida"),
    CREATE_ACCOUNT_USERNAME(title = "Registro_Nombre"),
    CREATE_ACCOUNT_CHOOSE_FAVORITE_CLUBS(title = "Registro_EquiposFavoritos"),
    CREATE_ACCOUNT_CHOOSE_COUNTRY(title = "Registro_Pais"),
    CREATE_ACCOUNT_ENTER_PHONE_NUMBER(title = "Registro_Movil"),
    /**
     * The CREATE_LEAGUE_* constants share one name prefix, but their titles split across three
     * segments: "Empezar_" for choosing the mode, "Crear_" for the private-league path and
     * "Publica_" for the public-league path.
     */
    CREATE_LEAGUE_CHOOSE_FANTASY_LEAGUE_TYPE(title = "Empezar_ModoJuego"),
    CREATE_LEAGUE_FANTASY_LEAGUE_MORE_INFO(title = "Empezar_ModoJuego_Ayuda"),
    CREATE_LEAGUE_CHOOSE_GAME_MODE(title = "Empezar_Modalidad"),
    CREATE_LEAGUE_FANTASTIC_LEAGUE_MORE_INFO(title = "Empezar_Modalidad_AyudaFantastica"),
    CREATE_LEAGUE_CHOOSE_FANTASTIC_LEAGUE_TYPE(title = "Empezar_Competicion"),
    CREATE_LEAGUE_FANTASY_ENTER_LEAGUE_NAME_PRIVATE_LEAGUE(title = "Crear_NombreLiga"),
    CREATE_LEAGUE_FANTASY_CONFIGURE_LEAGUE_PRIVATE_LEAGUE(title = "Crear_ConfiguraTuLiga"),
    CREATE_LEAGUE_FANTASY_CHOOSE_SPONSOR_PRIVATE_LEAGUE(title = "Crear_Sponsors"),
    /**
     * Several flows reuse the same suffixes, "CondicionesLegales1", "RecibirEquipo" and
     * "PresentacionEquipo", under different leading segments. Only the leading segment tells them
     * apart, so editing one prefix can make two titles identical. Nothing in the enum checks that
     * titles are unique.
     */
    CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_PRIVATE_LEAGUE(title = "Crear_CondicionesLegales1"),
    CREATE_LEAGUE_FANTASY_SPONSOR_SHIRT_PRIVATE_LEAGUE(title = "Crear_RecibirEquipo"),
    CREATE_LEAGUE_FANTASY_TEAM_PRESENTATION_PRIVATE_LEAGUE(title = "Crear_PresentacionEquipo"),
    CREATE_LEAGUE_FANTASY_INVITE_FRIENDS_PRIVATE_LEAGUE(title = "Crear_Invitacion"),
    CREATE_LEAGUE_FANTASY_CHOOSE_SPONSOR_PUBLIC_LEAGUE(title = "Publica_Sponsors"),
    CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_PUBLIC_LEAGUE(title = "Publica_Requisitos"),
    CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_PUBLIC_LEAGUE(title = "Publica_CondicionesLegales1"),
    CREATE_LEAGUE_FANTASY_SPONSOR_SHIRT_PUBLIC_LEAGUE(title = "Publica_RecibirEquipo"),
    CREATE_LEAGUE_FANTASY_TEAM_PRESENTATION_PUBLIC_LEAGUE(title = "Publica_PresentacionEquipo"),
    /**
     * The CYLERIX_* titles all use the "Unirse_" segment, which is unrelated to the constant
     * prefix.
     */
    CYLERIX_BY_SHARED_CODE(title = "Unirse_IntroducirCodigo"),
    CYLERIX_SPONSOR_LEGAL_CONDITIONS(title = "Unirse_CondicionesLegales1"),
    CYLERIX_SPONSOR_SHIRT(title = "Unirse_RecibirEquipo"),
    CYLERIX_TEAM_PRESENTATION(title = "Unirse_PresentacionEquipo"),
    /**
     * The IMPORT_LEAGUE_FANTASY_* titles use "Importar_", and deeper steps add further segments.
     * For example, IMPORT_LEAGUE_FANTASY_MANAGER_BALANCE_EDIT is
     * "Importar_Completar_SaldoPuntos_Editar".
     */
    IMPORT_LEAGUE_FANTASY_ENTER_LEAGUE_NAME(title = "Importar_NombreLiga"),
    IMPORT_LEAGUE_FANTASY_CONFIGURE_LEAGUE(title = "Importar_PersonalizarLiga"),
    IMPORT_LEAGUE_FANTASY_CHOOSE_SPONSOR(title = "Importar_Sponsors"),
    IMPORT_LEAGUE_FANTASY_MANAGER_MAIN(title = "Importar_Manager"),
    IMPORT_LEAGUE_FANTASY_MANAGER_ADD(title = "Importar_ManagerAnadir"),
    IMPORT_LEAGUE_FANTASY_PLAYERS_MAIN(title = "Importar_Plantillas"),
    IMPORT_LEAGUE_FANTASY_PLAYERS_ADD(title = "Importar_Completar"),
    IMPORT_LEAGUE_FANTASY_PLAYERS_LINEUP(title = "Importar_Completar_Jugadores"),
    IMPORT_LEAGUE_FANTASY_MANAGER_BALANCE_MAIN(title = "Importar_Completar_SaldoPuntos"),
    IMPORT_LEAGUE_FANTASY_MANAGER_BALANCE_EDIT(title = "Importar_Completar_SaldoPuntos_Editar"),
    IMPORT_LEAGUE_FANTASY_PREVIEW_MAIN(title = "Importar_Previsualizar"),
    IMPORT_LEAGUE_FANTASY_PREVIEW_LINEUP(title = "Importar_Previsualizar_Plantilla"),
    IMPORT_LEAGUE_FANTASY_SHARE(title = "Importar_Invitar"),
    IMPORT_LEAGUE_FANTASY_ABANDON(title = "Importar_Abandonar"),
    IMPORT_LEAGUE_FANTASY_START_INCOMPLETE_LEAGUE(title = "Importar_LigaIncompleta"),
    /**
     * The KEEP_LEAGUE_FANTASY_* titles use "Duplicar_", not a segment matching "KEEP".
     */
    KEEP_LEAGUE_FANTASY_ENTER_LEAGUE_NAME(title = "Duplicar_NombreLiga"),
    KEEP_LEAGUE_FANTASY_CONFIGURE_LEAGUE(title = "Duplicar_PersonalizarLiga"),
    KEEP_LEAGUE_FANTASY_CHOOSE_SPONSOR(title = "Duplicar_Sponsors"),
    KEEP_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS(title = "Duplicar_CondicionesLegales1"),
    KEEP_LEAGUE_FANTASY_SPONSOR_SHIRT(title = "Duplicar_RecibirEquipo"),
    KEEP_LEAGUE_FANTASY_TEAM_PRESENTATION(title = "Duplicar_PresentacionEquipo"),
    MY_LEAGUES(title = "MisLigas"),
    MY_LEAGUES_INVITE_FRIENDS(title = "MisLigas_Invitacion"),
    /**
     * The title reuses the "ConfiguraTuLiga" suffix found in "Crear_ConfiguraTuLiga", here under
     * "MisLigas_".
     */
    MY_LEAGUES_BRIREFEN_CONFIGURATIONS(title = "MisLigas_ConfiguraTuLiga"),
    MY_LEAGUES_LEAGUE_ACTIVITY(title = "MisLigas_Actividad"),
    MY_LEAGUES_DUPLICATE_LEAGUE_CREATE(title = "MisLigas_SegundaVuelta_Crear"),
    MY_LEAGUES_DUPLICATE_LEAGUE_JOIN(title = "MisLigas_SegundaVuelta_Notificacion"),
    REPORT_MANAGER_REPORT_MAIN(title = "Denuncias_Denunciar"),
    REPORT_MANAGER_REPORT_SUCCESS(title = "Denuncias_ManagerDenunciado"),
    REPORT_MANAGER_RESOLVE_REPORT(title = "Denuncias_ResolverDenuncia"),
    REPORT_MANAGER_EXPEL_MAIN(title = "Denuncias_Expulsar"),
    REPORT_MANAGER_EXPEL_SUCCESS(title = "Denuncias_ManagerExpulsado"),
    REPORT_MANAGER_EXPULSION_ADVICE(title = "Denuncias_Expulsion"),
    STANDINGS(title = "Clasificacion"),
    /**
     * The titles grow one segment per level: "Clasificacion" → "Clasificacion_Rival_Plantilla" →
     * "…_FichaJugador". Each level keeps its parent's full title as a prefix.
     */
    STANDINGS_RIVAL_TEAM_SQUAD(title = "Clasificacion_Rival_Plantilla"),
    STANDINGS_RIVAL_TEAM_SQUAD_PLAYER_DETAIL(title = "Clasificacion_Rival_Plantilla_FichaJugador"),
    STANDINGS_RIVAL_TEAM_MAKE_OFFER(title = "Clasificacion_Rival_Plantilla_Oferta"),
    STANDINGS_RIVAL_TEAM_POINTS(title = "Clasificacion_Rival_Puntos"),
    MY_TEAM_LINEUP(title = "MiEquipo_Alineacion"),
    MY_TEAM_LINEUP_INCOMPLETE_LINEUP(title = "MiEquipo_Alineacion_Incompleta"),
    MY_TEAM_LINEUP_CHANGE_PLAYER(title = "MiEquipo_Alineacion_CambiarJugador"),
    MY_TEAM_LINEUP_NEGATIVE_BALANCE(title = "MiEquipo_Alineacion_NumerosRojos"),
    MY_TEAM_SQUAD(title = "MiEquipo_Plantilla"),
    MY_TEAM_SQUAD_PLAYER_DETAIL(title = "MiEquipo_Plantilla_FichaJugador"),
    MY_TEAM_SCORE(title = "MiEquipo_Puntos"),
    MY_TEAM_SCORE_PLAYER_DETAIL(title = "MiEquipo_Puntos_FichaJugador"),
    MY_TEAM_PUT_ON_SALE(title = "MiEquipo_PonerVenta"),
    MY_TEAM_INCREASE_BUYOUT_CLAUSE(title = "MiEquipo_SubirClausula"),
    MARKET_MAIN(title = "Mercado"),
    MARKET_MAKE_BID(title = "Mercado_Pujar"),
    MARKET_PLAYER_DETAIL(title = "Mercado_FichaJugador"),
    MARKET_OPERATIONS(title = "Mercado_MisOperaciones"),
    MARKET_OPERATIONS_OFFERS_MADE(title = "Mercado_MisOperaciones_Compra"),
    MARKET_OPERATIONS_OFFERS_RECEIVED(title = "Mercado_MisOperaciones_Venta"),
    MARKET_RECEIVED_OFFERS(title = "Mercado_OfertasRecibidas"),
    MARKET_HISTORY(title = "Mercado_Historico"),
    MARKET_SEARCH_PLAYERS(title = "Mercado_BuscarJugador"),
    MARKET_RISES(title = "Mercado_Subidas"),
    MARKET_DECLINES(title = "Mercado_Bajadas"),
    MATCHES(title = "Partidos"),
    CALENDAR(title = "Calendario"),
    BEST_IDEAL(title = "OnceIdeal_Jornada"),
    BEST_PROFITABLE(title = "OnceIdeal_Rentabilidad"),
    USER_CONFIGURATION_MAIN(title = "Perfil"),
    USER_CONFIGURATION_CHANGE_USERNAME(title = "Perfil_Nombre"),
    USER_CONFIGURATION_ENTER_PHONE_NUMBER(title = "Perfil_Movil"),
    USER_CONFIGURATION_CHOOSE_COUNTRY(title = "Perfil_Pais"),
    USER_CONFIGURATION_CHOOSE_REGION(title = "Perfil_RegionJuego"),
    USER_CONFIGURATION_CHOOSE_FAVORITE_CLUBS(title = "Perfil_EquiposFavoritos"),
    USER_CONFIGURATION_NOTIFICATIONS_SETUP(title = "Perfil_Notificaciones"),
    USER_CONFIGURATION_SUBSCRIPTIONS_SETUP(title = "Perfil_Suscripciones"),
    USER_CONFIGURATION_RATE_APP(title = "Perfil_Rating"),
    USER_DIVISION(title = "Perfil_Divisiones_MiDivision"),
    USER_DIVISION_PROMOTION(title = "Perfil_Divisiones_Ascenso"),
    USER_DIVISION_DECLINE(title = "Perfil_Divisiones_Descenso"),
    USER_RANKING(title = "Perfil_Ranking"),
    USER_MANAGE_SUBSCRIPTIONS(title = "Perfil_AdministrarSuscripcion"),
    USER_MANAGE_SUBSCRIPTIONS_REQUEST_REFUND(title = "Perfil_AdministrarSuscripcion_Reembolso"),
    MOST_RECENT_NEWS_LIST(title = "Actualidad_Noticias"),
    /**
     * This title ends with a trailing underscore, unlike its parent "Actualidad_Noticias" on the
     * line above. The two titles differ only by that character, so it must be kept exactly as
     * written.
     */
    MOST_RECENT_NEWS_LIST_ITEM(title = "Actualidad_Noticias_"),
    HELP(title = "Ayuda"),
    /**
     * The trailing underscore after "ComoJugar" is part of the stored value, just as in the
     * news-item title.
     */
    HELP_HOW_TO_PLAY(title = "Ayuda_ComoJugar_"),
    /**
     * Each HISTORICAL_VALUE_PLAYER_DETAIL_* title is an existing player-detail title plus
     * "_ValorHistorico". For example, MARKET_PLAYER_DETAIL's "Mercado_FichaJugador" plus
     * "_ValorHistorico" gives the title two lines below. Renaming a player-detail title without
     * updating its historical-value twin breaks that pairing.
     */
    HISTORICAL_VALUE_PLAYER_DETAIL_STANDINGS_RIVAL_TEAM_SQUAD(title = "Clasificacion_Rival_Plantilla_FichaJugador_ValorHistorico"),
    HISTORICAL_VALUE_PLAYER_DETAIL_MY_TEAM_SQUAD(title = "MiEquipo_Plantilla_FichaJugador_ValorHistorico"),
    HISTORICAL_VALUE_PLAYER_DETAIL_MY_TEAM_SCORE(title = "MiEquipo_Puntos_FichaJugador_ValorHistorico"),
    HISTORICAL_VALUE_PLAYER_DETAIL_MARKET(title = "Mercado_FichaJugador_ValorHistorico"),
    /**
     * These three titles have no section segment at all, unlike the four historical-value titles
     * above them.
     */
    HISTORICAL_VALUE_SEASON(title = "Temporada"),
    HISTORICAL_VALUE_FIVE_DAYS(title = "CincoDias"),
    HISTORICAL_VALUE_TEN_DAYS(title = "DiezDias"),
    ABSENCES(title = "Bajas"),
    STORE_PRODUCT_LIST(title = "Tienda"),
    /**
     * The three STORE titles ending in "_" (detail, purchase OK, purchase KO) keep that trailing
     * underscore as part of their value. "Tienda_Producto_" and "Tienda_ProductoComprado_" still
     * differ in their final segment before it.
     */
    STORE_PRODUCT_DETAIL(title = "Tienda_Producto_"),
    STORE_PURCHASE_PRODUCT_RESULT_OK(title = "Tienda_ProductoComprado_"),
    STORE_PURCHASE_PRODUCT_RESULT_KO(title = "Tienda_ProductoError_"),
    /**
     * The admin and non-admin variants extend "Premium_Info" with one more segment. The upgrade
     * screen uses "Premium_Info_Canjear", so all four titles share the "Premium_Info" prefix.
     */
    PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO(title = "Premium_Info"),
    PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO_ADMIN(title = "Premium_Info_Admin"),
    PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_INFO_NO_ADMIN(title = "Premium_Info_Noadmin"),
    PREMIUM_LEAGUES_UPGRADE_TO_PREMIUM_UPGRADE(title = "Premium_Info_Canjear"),
    /**
     * UNDEFINED is declared last, so it has the highest ordinal. A constant appended after it
     * would take over that position. The trailing comma after it is allowed by Kotlin and adds no
     * entry.
     */
    UNDEFINED(title = "Undefined"),
}
