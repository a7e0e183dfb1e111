/*
 * Wraps EncryptedPrefs reads, writes and removals of review check data in Singles, holding the
 * context only weakly. The work runs as soon as each method is called, not on subscription,
 * because the results are handed to Single.just.
 */
package app.inappreview

import android.content.Context
import app.preferences.EncryptedPrefs
import com.zenvivex.laligafantasy.business.model.entities.InAppReviewChecksData
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppReviewPreferencesDataSource @Inject constructor(context: Context) {
    private val contextRef = WeakReference(context)

    /**
     * A null from EncryptedPrefs yields a default InAppReviewChecksData, so an absent key gives
     * defaults rather than an error.
     */
    fun load(key: String): Single<InAppReviewChecksData> = Single.just(
        EncryptedPrefs.get(
            contextRef.get(),
            key,
            InAppReviewChecksData::class.java
        ) ?: InAppReviewChecksData()
    )

    fun remove(key: String): Single<Boolean> {
        EncryptedPrefs.remove(
            contextRef.get(),
            key
        )
        // Reports true whatever the removal did.
        return Single.just(true)
    }

    fun save(key: String, value: InAppReviewChecksData): Single<InAppReviewChecksData> {
        EncryptedPrefs.put(contextRef.get(), key, value)
        return Single.just(value)
    }

}
