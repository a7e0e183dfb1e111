/*
 * Stores values in a Preferences DataStore as Base64-encoded JSON text and reads them back through
 * RxJava Singles or suspend functions. Each write turns the value into JSON with Gson, encodes its
 * UTF-8 bytes as Base64 and saves the result under a string key. Each read takes the stored
 * string, decodes it, and passes it to a Gson call supplied by the public method. A null result
 * from that call is replaced by the caller's default value. Rx reads turn an IOException from the
 * data flow into empty preferences, while suspend reads let it propagate.
 */
package app.preferences

import android.content.Context
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.zenvivex.laligafantasy.business.logger.Logger
import io.reactivex.Single
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.text.Charsets.UTF_8
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle

/**
 * A single injected instance means the delegated dataStore property, which has no migrations, is
 * created once and all reads and writes go through it.
 */
@Singleton
class SharedPreferencesStore @Inject constructor(private val context: Context) {

    // --------------------------------------------------------------------------------------
    // data definition

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE, produceMigrations = { listOf() })

    // --------------------------------------------------------------------------------------
    // public methods

    fun <T : Any> getData(key: String, classOfT: Class<T>, defaultValue: T): Single<T> = getData(key = key, defaultValue = defaultValue) { gson, data ->
        gson.fromJson(data.decodeFromBase64(), classOfT)
    }

    // --------------------------------------------------------------------------------------

    fun <T : Any> getDataByType(key: String, typeOfT: Type, defaultValue: T): Single<T> = getData(key = key, defaultValue = defaultValue) { gson, data ->
        gson.fromJson(data.decodeFromBase64(), typeOfT)
    }

    // --------------------------------------------------------------------------------------

    suspend fun <T : Any> getSuspendValue(key: String, classOfT: Class<T>, defaultValue: T): T = getSuspendData(key = key, defaultValue = defaultValue) { gson, data ->
        gson.fromJson(data.decodeFromBase64(), classOfT)
    }

    // --------------------------------------------------------------------------------------

    fun removeData(key: String): Single<Preferences> = letAsPreferencesKey(key) { preferencesKey ->
        rxSingle { context.dataStore.edit { prefs -> prefs.remove(preferencesKey) } }
    }

    // --------------------------------------------------------------------------------------

    fun storeData(key: String, value: Serializable) = letAsPreferencesKey(key) { preferencesKey ->
        rxSingle { context.dataStore.edit { prefs -> prefs[preferencesKey] = Gson().toJson(value).encodeToBase64() } }
    }

    // --------------------------------------------------------------------------------------

    suspend fun storeSuspendData(key: String, value: Serializable) = stringPreferencesKey(key).let { preferencesKey ->
        context.dataStore.edit { prefs -> prefs[preferencesKey] = Gson().toJson(value).encodeToBase64() }
    }

    // --------------------------------------------------------------------------------------
    // private   methods

    private fun String.encodeToBase64(): String = toByteArray(charset = UTF_8).run {
        // With the DEFAULT flag, "{}" encodes to "e30=" plus a trailing line break. Decoding uses
        // the same flag so the stored text round-trips.
        Base64.encodeToString(this, Base64.DEFAULT)
    }

    // --------------------------------------------------------------------------------------

    private fun String.decodeFromBase64(): String = try {
        // Malformed Base64 throws here and is handled by the catch below instead of reaching the
        // caller.
        Base64.decode(this, Base64.DEFAULT).run {
            String(this, UTF_8)
        }
    } catch (e: Exception) {
        // Logs the raw stored text and returns an empty string. The deserializer then receives
        // that instead of an exception, so a corrupt entry reaches the same null-or-default
        // handling as an absent one.
        Logger.e("${SharedPreferencesStore::class.java.simpleName} - decodeFromBase64(input: $this)")
        ""
    }

    // --------------------------------------------------------------------------------------

    private inline fun <T : Any> getData(
        key: String,
        defaultValue: T,
        crossinline deserializationMethod: (gson: Gson, data: String) -> T?
    ): Single<T> = letAsPreferencesKey(key) { preferencesKey ->
        context.dataStore.data
            .catch { thr ->
                when (thr) {
                    is IOException -> emit(emptyPreferences())
                    else -> throw thr
                }
            }
            .map {
                // An absent key yields null, which orEmpty turns into an empty string before
                // decoding. Only a null from the deserializer selects defaultValue; a Gson parse
                // exception is not caught here. The first operator below takes the current
                // snapshot and ends the subscription, falling back to defaultValue if the flow
                // completes without emitting.
                it[preferencesKey]
                    .orEmpty()
                    .run { deserializationMethod(Gson(), this) } ?: defaultValue
            }
            .asObservable()
            .first(defaultValue)
    }

    // --------------------------------------------------------------------------------------

    private suspend inline fun <T> getSuspendData(
        key: String,
        defaultValue: T,
        crossinline deserializationMethod: (gson: Gson, data: String) -> T?
    ): T = stringPreferencesKey(key).run {
        // Unlike the Rx path there is no catch, so an IOException from reading the store reaches
        // the caller of the suspend function.
        context.dataStore.data
            .first()[this]
            .orEmpty()
            .run { deserializationMethod(Gson(), this) } ?: defaultValue
    }

    // --------------------------------------------------------------------------------------

    private inline fun <T> letAsPreferencesKey(key: String, operation: (Preferences.Key<String>) -> T): T = stringPreferencesKey(key)
        .run(operation)

    // --------------------------------------------------------------------------------------

    companion object {
        // Names the file behind the DataStore. Changing it points every read at a different file,
        // and values saved under the old name are no longer found.
        private const val DATA_STORE = "laligafantasy_datastore"
    }

    // --------------------------------------------------------------------------------------
}
