/*
 * Reads, writes and removes week numbers in EncryptedPrefs under keys the caller supplies, and
 * wraps each result in an Rx Single. Each method does its preferences work as soon as it is
 * invoked, not on subscription. The Single only carries the outcome.
 */
package pririro

import android.content.Context
import app.preferences.EncryptedPrefs
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferencesDataSource @Inject constructor(
    context: Context
) {

    /**
     * The context is held weakly. Each call passes whatever contextRef.get() returns, which can be
     * null once the context has been collected.
     */
    private val contextRef = WeakReference(context)

    fun getWeekNumber(key: String): Single<Int> {
        // Returns -1 when nothing is stored under the key.
        return Single.just(
            EncryptedPrefs.getOrDefault(
                context = contextRef.get(),
                key = key,
                classOfT = Int::class.java,
                defaultValue = -1
            )
        )
    }

    fun removeWeekNumber(key: String): Single<Boolean> {
        EncryptedPrefs.remove(
            context = contextRef.get(),
            key = key
        )
        return Single.just(true)
    }

    fun saveWeekNumber(key: String, value: Int): Single<Int> {
        EncryptedPrefs.put(context = contextRef.get(), key = key, value = value)
        return Single.just(value)
    }

    companion object
}
