/*
 * Reads and writes boolean flags by key through SharedPreferencesStore; a key never written reads
 * as true, and putBoolean emits the value it stored.
 */
package infomodal

import app.preferences.SharedPreferencesStore
import io.reactivex.Single
import javax.inject.Inject

class SharedPreferencesBooleanDataSource @Inject constructor(private val sharedPreferencesUtils2: SharedPreferencesStore) {

    fun getBoolean(key: String): Single<Boolean> {
        return sharedPreferencesUtils2.getData(key, Boolean::class.java, true)
    }

    fun putBoolean(key: String, value: Boolean): Single<Boolean> {
        return sharedPreferencesUtils2.storeData(key, value).map { value }
    }
}
