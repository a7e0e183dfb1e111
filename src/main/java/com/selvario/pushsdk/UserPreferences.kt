package com.selvario.pushsdk

/** One preference of the user, sent to the server in a [UserPreferenceList]. */
data class UserPreferences(
    val name: String,
    val value: String?,
)
