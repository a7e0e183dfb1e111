/*
 * Defines one shared, read-only list of 23 attribute names: seven multi-word labels followed by
 * sixteen lower-case or camel-case field keys.
 */
package com.zenvivex.laligafantasy.business.model.requests

object DeleteDspUserAnonymizeAttributesMandatoryValues {
    /**
     * Each entry is a literal that must match exactly as written, since spacing and casing differ
     * between entries (for example "stateCode" and "zip").
     */
    val values: List<String> = listOf(
        "Active Directory",
        "Update Email Verification",
        "Profile Avatar",
        "External Invitation",
        "Fan Tracking",
        "Disable Fan",
        "Fan Identifier",
        "name",
        "avatarname",
        "alias",
        "email",
        "surname",
        "secondname",
        "title",
        "birthdate",
        "mobilenumber",
        "homenumber",
        "address",
        "zip",
        "city",
        "state",
        "stateCode",
        "documentnumber"
    )
}
