/*
 * Wraps encrypted preference reads and writes in Singles, holding only a weak reference to the
 * context.
 */
package app.lastshown

import android.content.Context
import app.preferences.EncryptedPrefs
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefsDataSource @Inject constructor(context: Context) {

    private val contextRef = WeakReference(context)

    fun loadLong(key: String): Single<Long> {
        // An absent key yields 0 rather than an error.
        return Single.just(
            EncryptedPrefs.getOrDefault(contextRef.get(), key, Long::class.java, 0L)
        )
    }

    fun remove(key: String): Single<Boolean> {
        // The write runs when the method is called, not on subscription, and the returned Single
        // only echoes the result.
        EncryptedPrefs.remove(contextRef.get(), key)
        return Single.just(true)
    }

    fun putLong(key: String, value: Long): Single<Long> {
        EncryptedPrefs.put(contextRef.get(), key, value)
        return Single.just(value)
    }

}
