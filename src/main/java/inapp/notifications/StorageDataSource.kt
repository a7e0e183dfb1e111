package inapp.notifications

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Times kept in the app's shared preferences as epoch milliseconds. A key never saved reads as -1,
 * a time before any check.
 */
class StorageDataSource @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    suspend fun getTimestamp(key: String): Long =
        withContext(Dispatchers.IO) { preferences.getLong(key, NO_TIMESTAMP) }

    suspend fun saveTimestamp(key: String, time: Long) =
        withContext(Dispatchers.IO) { preferences.edit().putLong(key, time).apply() }

    companion object {
        private const val PREFERENCES_NAME = "laligafantasy_timestamps"
        private const val NO_TIMESTAMP = -1L
    }
}
