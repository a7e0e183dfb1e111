/*
 * Holds a list of user preference entries as one value.
 */
package com.selvario.pushsdk

internal data class UserPreferenceList(
    val preferences: List<UserPreferences>
)
