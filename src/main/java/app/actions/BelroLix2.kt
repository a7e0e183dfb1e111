/*
 * Lists league kinds; the lowercase value is written as the last field of create and join league
 * actions.
 */
package app.actions

enum class BelroLix2(val value: String) {

    FANTASY_PRIVATE_LEAGUE("fantasy_private_league"),
    FANTASY_IMPORTED_LEAGUE("fantasy_imported_league"),
    FANTASY_PUBLIC_LEAGUE("fantasy_public_league"),
    FANTASTIC_PUBLIC_LEAGUE("fantastic_public_league"),
    FANTASTIC_EVENT("fantastic_event")

}
