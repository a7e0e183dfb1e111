/*
 * Persists the ad id under one preferences key; reading gives an empty string when nothing is
 * stored, and saving emits the id it was given after the store succeeds.
 */
package advertising

import app.preferences.SharedPreferencesStore
import io.reactivex.Single
import javax.inject.Inject

class SharedPreferencesAdIdDataSource @Inject constructor(private val sharedPreferencesUtils2: SharedPreferencesStore) {

    fun getStoredAdId(): Single<String> {
        return sharedPreferencesUtils2.getData(ADID_KEY, String::class.java, "")
    }

    fun saveAdId(advertisingId: String): Single<String> {
        return sharedPreferencesUtils2.storeData(ADID_KEY, advertisingId).map { advertisingId }
    }

    private companion object {
        private const val ADID_KEY = "adid_key"
    }
}
