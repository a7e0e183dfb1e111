/*
 * Persists the push SDK's local state in a Preferences DataStore and serves configuration values
 * from PushConfig. Stored values pass through two helpers: getValue reads a one-off snapshot,
 * which is null when the key is missing, and setValueByKey writes or removes an entry in one edit.
 * Getters replace a missing entry with a default, and the device id is created and saved on its
 * first read. Legacy SharedPreferences files are migrated in before the store is first accessed.
 */
package com.selvario.pushsdk.datasource.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.selvario.pushsdk.PushConfig
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * File name of the DataStore; changing it would leave previously saved values behind in the old
 * file.
 */
private const val USER_PREFERENCES_NAME = "push_local_preferences"

internal class PushDataStoreImpl internal constructor(
    private val context: Context,
    private val pushConfig: PushConfig,
    private val pushSDKVersion: String?
) : PushDataStore {

    /**
     * Migrations listed by sharedPreferencesMigration run before the first read or edit completes,
     * so values from the legacy files are visible on first access.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = USER_PREFERENCES_NAME,
        produceMigrations = { context -> sharedPreferencesMigration(context) })

    companion object {
        private val FCM_TOKEN = stringPreferencesKey("FCM_TOKEN")
        private val CUSTOMER_ID = stringPreferencesKey("CUSTOMER_ID")
        // The device id is stored under a key whose name differs from the constant, and that same
        // name also selects one of the legacy SharedPreferences files to migrate.
        private val DEVICE_ID = stringPreferencesKey("PREF_UNIQUE_ID")
        private val PAUSED_TIME = stringPreferencesKey("PAUSED_TIME")
        private val RESUMED_TIME = stringPreferencesKey("RESUMED_TIME")
        private val IS_IN_APP_SHOWN = booleanPreferencesKey("IS_IN_APP_SHOWN")
        private val PERSONALIZATION_SCHEME = stringPreferencesKey("PERSONALIZATION_SCHEME")
        private val SCHEMA_LAST_UPDATED = longPreferencesKey("SCHEMA_LAST_UPDATED")
        private val NOTIFICATION_SOUND_VOLUME = intPreferencesKey("NOTIFICATION_SOUND_VOLUME")
    }

    /**
     * Migrate old SharedPreferences to new [DataStore]
     */
    private fun sharedPreferencesMigration(context: Context) = listOf(
        SharedPreferencesMigration(context, DEVICE_ID.name),
        SharedPreferencesMigration(context, "pref_selvario"),
        SharedPreferencesMigration(context, FCM_TOKEN.name)
    )

    /**
     * Suspends on the first emission of the data flow, giving the current value or null if the key
     * was never set or was removed.
     */
    private suspend inline fun <reified T> getValue(key: Preferences.Key<T>) =
        context.dataStore.data.map { preferences ->
            preferences[key]
        }.first()

    /**
     * Runs one atomic edit: a non-null value overwrites the entry and null deletes it, so readers
     * then fall back to their defaults.
     */
    private suspend inline fun <reified T> setValueByKey(key: Preferences.Key<T>, value: T?) {
        context.dataStore.edit { settings ->
            if (value != null) {
                settings[key] = value
            } else {
                settings.remove(key)
            }
        }
    }

    /**
     * Generates a random UUID and saves it so later calls to getDeviceId return the same id.
     */
    private suspend fun createDeviceId(): String {
        val newDeviceId = UUID.randomUUID().toString()
        setValueByKey(DEVICE_ID, newDeviceId)
        return newDeviceId
    }

    override suspend fun customerId(): String? = getValue(CUSTOMER_ID)

    /**
     * Configuration-backed properties are read from pushConfig on every access and are never
     * written to the DataStore.
     */
    override val appVersion: String?
        get() = pushConfig.appVersion

    override suspend fun getDeviceId(): String = getValue(DEVICE_ID) ?: createDeviceId()

    override suspend fun getFcmToken(): String? = getValue(FCM_TOKEN)

    override val geofenceEnabled: Boolean
        get() = pushConfig.enableGeofence

    override val inAppOpenDelay: Long?
        get() = pushConfig.inAppOpenDelay

    /**
     * Defaults to 0 when no volume was saved.
     */
    override suspend fun getNotificationVolume(): Int = getValue(NOTIFICATION_SOUND_VOLUME) ?: 0

    /**
     * Timestamps are kept as decimal strings, and an unset one reads as "0"; for example, after
     * setPausedTime(42) this returns "42".
     */
    override suspend fun getPausedTime(): String = getValue(PAUSED_TIME) ?: "0"

    override suspend fun getPersonalisationSchema(): String = getValue(PERSONALIZATION_SCHEME) ?: ""

    override suspend fun getResumedTime(): String = getValue(RESUMED_TIME) ?: "0"

    override suspend fun getSchemaLastUpdated(): Long = getValue(SCHEMA_LAST_UPDATED) ?: 0L

    override val sdkVersion: String?
        get() = pushSDKVersion

    override val tenantId: String?
        get() = pushConfig.tenantID

    override val trackLocation: Boolean
        get() = pushConfig.trackLocation

    override suspend fun inAppShown(): Boolean = getValue(IS_IN_APP_SHOWN) ?: false

    override suspend fun setCustomerId(id: String) {
        setValueByKey(CUSTOMER_ID, id)
    }

    override suspend fun setFcmToken(fcmToken: String) {
        setValueByKey(FCM_TOKEN, fcmToken)
    }

    override suspend fun setInAppShown(isActive: Boolean) {
        setValueByKey(IS_IN_APP_SHOWN, isActive)
    }

    override suspend fun setNotificationVolume(volume: Int) {
        setValueByKey(NOTIFICATION_SOUND_VOLUME, volume)
    }

    override suspend fun setPausedTime(pausedTime: Long) {
        setValueByKey(PAUSED_TIME, pausedTime.toString())
    }

    override suspend fun setPersonalisationSchema(schema: String) {
        setValueByKey(PERSONALIZATION_SCHEME, schema)
    }

    override suspend fun setResumedTime(resumedTime: Long) {
        setValueByKey(RESUMED_TIME, resumedTime.toString())
    }

    override suspend fun setSchemaLastUpdated(schemaLastUpdated: Long) {
        setValueByKey(SCHEMA_LAST_UPDATED, schemaLastUpdated)
    }
}
