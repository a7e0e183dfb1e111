/*
 * Reads and writes Boolean flags by key in SharedPreferencesStore, exposing each call as an RxJava
 * Single.
 */
package app.infomodal

import app.preferences.SharedPreferencesStore
import io.reactivex.Single
import javax.inject.Inject

class BooleanFlagDataSource @Inject constructor(
    private val sharedPreferencesUtils2: SharedPreferencesStore
) {

    fun readFlag(key: String): Single<Boolean> =
        sharedPreferencesUtils2.getData(key, Boolean::class.java, true)

    /**
     * Maps the store's result to the written value, so subscribers receive the flag just stored
     * instead of the store's own result.
     */
    fun writeFlag(key: String, value: Boolean): Single<Boolean> =
        sharedPreferencesUtils2.storeData(key, value).map { _ -> value }

}
