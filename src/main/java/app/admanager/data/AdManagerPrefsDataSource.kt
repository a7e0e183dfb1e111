/*
 * Reads and writes one string in encrypted preferences under a fixed key. Each access is wrapped
 * in a Single, so the work runs only when subscribed and failures arrive as errors rather than
 * throws.
 */
package app.admanager.data

import android.content.Context
import app.preferences.EncryptedPrefs
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdManagerPrefsDataSource @Inject constructor(
        private val context: Context,
) {

    fun getBaseId(): Single<String> = Single.fromCallable(this::readBaseId)

    fun saveBaseId(adManagerAppId: String): Single<String> =
            Single.fromCallable { writeBaseId(adManagerAppId) }

    /**
     * A missing entry surfaces as FantasyElementNotFoundException on the Single's error path,
     * which updateBaseAppId in the repository answers by storing the new id.
     */
    private fun readBaseId(): String = EncryptedPrefs.get(context, AD_MANAGER_APP_BASE_ID_KEY, String::class.java)
            ?: throw FantasyElementNotFoundException("${javaClass.simpleName} - getAppManagerAppId()")

    private fun writeBaseId(adManagerAppId: String): String {
        EncryptedPrefs.put(context, AD_MANAGER_APP_BASE_ID_KEY, adManagerAppId)
        return adManagerAppId
    }

    companion object {
        private const val AD_MANAGER_APP_BASE_ID_KEY = "AD_MANAGER_APP_BASE_ID_KEY"
    }
}
