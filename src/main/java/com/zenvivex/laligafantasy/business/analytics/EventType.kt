/*
 * Enumerates analytics event names, where each constant's eventTitle string identifies one tracked
 * event, grouped by app area: login and registration, leagues, account settings, news, store
 * purchases and premium prompts. The outcomes of an attempt are separate constants that share a
 * base title with _Ok or _Ko appended, so a flow can log the attempt and its result as distinct
 * events.
 */
package com.zenvivex.laligafantasy.business.analytics

@Suppress("EnumEntryName")
enum class EventType(val eventTitle: String) {

    // Login
    LOGIN("Login"),
    /**
     * The title string, not the constant name, is the event's reported value; renaming a constant
     * leaves the string unchanged, while editing a title changes the value every caller reports.
     */
    LOGIN_EMAIL("Login_PreMail"),
    LOGIN_EMAIL_OK("Login_Mail_Ok"),
    LOGIN_EMAIL_KO("Login_Mail_Ko"),
    LOGIN_GOOGLE("Login_Google"),
    LOGIN_GOOGLE_OK("Login_Google_Ok"),
    LOGIN_GOOGLE_KO("Login_Google_Ko"),
    LOGIN_FACEBOOK("Login_Facebook"),
    LOGIN_FACEBOOK_OK("Login_Facebook_Ok"),
    LOGIN_FACEBOOK_KO("Login_Facebook_Ko"),
    LOGIN_APPLE("Login_Apple"),
    LOGIN_APPLE_OK("Login_Apple_Ok"),
    LOGIN_APPLE_KO("Login_Apple_Ko"),

    /**
     * Password reset follows the same request, _Ok, _Ko pattern as the login methods.
     */
    RESET_PASSWORD_REQUEST("Login_RestablecerContrasena"),
    RESET_PASSWORD_OK("Login_RestablecerContrasena_Ok"),
    RESET_PASSWORD_KO("Login_RestablecerContrasena_Ko"),

    // Register
    CREATE_ACCOUNT_EMAIL("Registro_Premail"),
    /**
     * Registration titles use the Registro_ prefix for the same four sign-in methods that login
     * covers.
     */
    CREATE_ACCOUNT_EMAIL_REQUEST("Registro_Mail"),
    CREATE_ACCOUNT_EMAIL_REQUEST_OK("Registro_Mail_Ok"),
    CREATE_ACCOUNT_EMAIL_REQUEST_KO("Registro_Mail_Ko"),
    CREATE_ACCOUNT_GOOGLE("Registro_Google"),
    CREATE_ACCOUNT_GOOGLE_OK("Registro_Google_Ok"),
    CREATE_ACCOUNT_GOOGLE_KO("Registro_Google_Ko"),
    CREATE_ACCOUNT_FACEBOOK("Registro_Facebook"),
    CREATE_ACCOUNT_FACEBOOK_OK("Registro_Facebook_Ok"),
    CREATE_ACCOUNT_FACEBOOK_KO("Registro_Facebook_Ko"),
    CREATE_ACCOUNT_APPLE("Registro_Apple"),
    CREATE_ACCOUNT_APPLE_OK("Registro_Apple_Ok"),
    CREATE_ACCOUNT_APPLE_KO("Registro_Apple_Ko"),
    /**
     * The consent, favourite club and country steps have no _Ok or _Ko variant; each has a single
     * title.
     */
    CREATE_ACCOUNT_LEGAL_CONDITIONS_GRANT("Consentimientos"),
    CREATE_ACCOUNT_CHOOSE_FAVORITE_CLUB("Registrar_EquiposFavoritos"),
    CREATE_ACCOUNT_CHOOSE_COUNTRY("Registrar_Pais"),

    // Create league
    CREATE_LEAGUE_FANTASY_CONFIGURE_LEAGUE("Crear_ConfiguraTuLiga"),
    /**
     * Private and public league consent screens get distinct titles, with the Crear_ and Publica_
     * prefixes, so the two league kinds stay apart.
     */
    CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS_PRIVATE_LEAGUE("Crear_CondicionesLegales"),
    CREATE_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS_PUBLIC_LEAGUE("Publica_CondicionesLegales"),
    CREATE_LEAGUE_FANTASY_SHARE_INVITATION_CODE_PRIVATE_LEAGUE("Crear_Invitacion"),
    /**
     * Phone registration inside league creation uses Registro_Telefono titles with the same _Ok
     * and _Ko suffixes.
     */
    CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_REGISTER_PHONE_NUMBER("Registro_Telefono"),
    CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_REGISTER_PHONE_NUMBER_OK("Registro_Telefono_Ok"),
    CREATE_LEAGUE_FANTASY_SPONSOR_REQUIREMENTS_REGISTER_PHONE_NUMBER_KO("Registro_Telefono_Ko"),
    CREATE_LEAGUE_FANTASY_RECEIVE_TEAM_PUBLIC_LEAGUE("RecibirEquipo"),

    // Import league
    IMPORT_LEAGUE_FANTASY_CONFIGURE_LEAGUE("Importar_PersonalizarLiga"),
    IMPORT_LEAGUE_FANTASY_SHARE("Importar_Invitar"),

    // Keep league
    KEEP_LEAGUE_FANTASY_CONFIGURE_LEAGUE("Duplicar_PersonalizarLiga"),
    KEEP_LEAGUE_FANTASY_SPONSOR_LEGAL_CONDITIONS_GRANT_CONSENTS("Duplicar_CondicionesLegales"),

    // My leagues
    MY_LEAGUES_SHARE_INVITATION_CODE_PRIVATE_LEAGUE("MisLigas_Invitacion"),
    MY_LEAGUES_DUPLICATE_LEAGUE("SegundaVuelta"),
    MY_LEAGUES_CAROUSEL_CARD("MisLigas_LigasRecomendadas"),

    // Report Manager
    REPORT_MANAGER_OPERATION("Denuncia"),

    // User Configuration
    USER_CONFIGURATION_CHOOSE_REGION("Registrar_Region"),
    USER_CONFIGURATION_ACTIVATE_NOTIFICATIONS("ActivarNotificaciones"),
    USER_CONFIGURATION_RATE_APP("Rating"),

    // Logout
    USER_LOGOUT("Logout"),

    // Gestionar suscripción
    USER_MANAGE_SUBSCRIPTION("GestionarSuscripcion"),

    // Solicitar reembolso
    USER_REQUEST_REFUND("Reembolso"),

    // Borrar cuenta
    USER_DELETE_ACCOUNT("deleteaccount"),

    // MostRecentNewsList
    MOST_RECENT_NEWS_LIST_SELECT_ITEM("SeleccionarNoticia"),

    // Store purchases
    STORE_PURCHASE_PRODUCT_OK("purchase-ok"),
    /**
     * Store and premium titles are lowercase and hyphenated, unlike the underscore style above, so
     * new entries should match their own group's style.
     */
    STORE_PURCHASE_PRODUCT_KO("purchase-ko"),

    // Premium
    CTA_PREMIUM_INFO("cta-premium-info"),
    CTA_PREMIUM_CONVERSION("cta-premium-conversion"),

    // Localytics

    LOCALYTICS_IN_APP_TRIGGER("UserLogged"),

}
