/*
 * Delegates reading and saving timestamps by key to StorageDataSource, adding no logic of its own.
 */
package inapp.notifications

import javax.inject.Inject

class TimestampDataSource @Inject constructor(
    private val sharedPreferencesDataSource: StorageDataSource
) {
    suspend fun getTimestamp(key: String) = sharedPreferencesDataSource.getTimestamp(key)
    suspend fun saveTimestamp(
        key: String, time: Long
    ) = sharedPreferencesDataSource.saveTimestamp(key, time)

    companion object
}
