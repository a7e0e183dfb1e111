/*
 * Reads and writes one string under a single preferences key through SharedPreferencesStore as
 * Singles. The write re-emits the value it was given once the store call emits, so callers can
 * chain on it.
 */
package app.datasource

import app.preferences.SharedPreferencesStore
import io.reactivex.Single
import javax.inject.Inject

class AppSetIdPrefsDataSource @Inject constructor(
    private val sharedPreferencesUtils2: SharedPreferencesStore
) {

    fun getStoredAppSetId(): Single<String> {
        return sharedPreferencesUtils2.getData<String>(
            STORAGE_KEY,
            String::class.java,
            ""
        )
    }

    fun getStoredAppSetIdForScope(applicationScopeId: String): Single<String> {
        return sharedPreferencesUtils2.storeData(STORAGE_KEY, applicationScopeId)
            .map { applicationScopeId }
    }

    private companion object {
        private const val STORAGE_KEY = "asi_key"
    }
}
