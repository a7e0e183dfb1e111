package interstitial

import android.content.Context
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * When an interstitial ad was last shown, by key ("<dspUserId>:<adUnit>"), kept in the app's
 * preferences so it survives restarts.
 */
@Singleton
class InterstitialAdRepository @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * 0 when no interstitial was shown for the key yet.
     */
    fun getLastShownDate(key: String): Single<Long> = Single.fromCallable {
        preferences.getLong(key, 0L)
    }

    fun saveShownAd(key: String, currentTime: Long): Single<Long> = Single.fromCallable {
        preferences.edit().putLong(key, currentTime).apply()
        currentTime
    }

    companion object {
        private const val PREFERENCES_NAME = "interstitial_ads"
    }
}
