package com.selvario.pushsdk.datasource.local.datastore

/**
 * Store name. Renaming it opens a separate store without the saved values.
 */
private const val USER_PREFERENCES_NAME = "push_local_preferences"
