/*
 * Persists values in a private shared-preferences file as JSON from Gson, stored as the Base64
 * text of its UTF-8 bytes. The write methods queue their edits with apply and return null when no
 * Context is given. The read methods decode the Base64 first, then parse the JSON.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvivex.laligafantasy.business.logger.Logger
import java.io.Serializable
import kotlin.text.Charsets

/** Stores values in shared preferences as Base64-encoded JSON. */
object EncryptedPrefs {

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences("laligafantasy_shared_prefs", Context.MODE_PRIVATE)
    }

    private fun encodeBase64(input: String): String {
        val data: ByteArray = input.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    private fun decodeBase64(input: String): String {
        return try {
            String(Base64.decode(input, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: Exception) {
            // A malformed stored string is logged and read as empty text.
            Logger.e(e)
            ""
        }
    }

    fun put(context: Context?, key: String, value: Serializable): Unit? {
        val prefs = context?.let { getPrefs(it) }
        val data = encodeBase64(Gson().toJson(value))
        val editor = prefs?.edit()
        editor?.putString(key, data)
        return editor?.apply()
    }

    fun putMap(context: Context?, key: String, value: HashMap<String, String>): Unit? {
        val prefs = context?.let { getPrefs(it) }
        val data = encodeBase64(Gson().toJson(value))
        val editor = prefs?.edit()
        editor?.putString(key, data)
        return editor?.apply()
    }

    fun remove(context: Context?, key: String): Unit? {
        val editor = context?.let { getPrefs(it) }?.edit()
        editor?.remove(key)
        return editor?.apply()
    }

    fun <T> get(context: Context?, key: String, classOfT: Class<T>): T {
        return Gson().fromJson(
            decodeBase64(context?.let { getPrefs(it) }?.getString(key, "") ?: ""),
            classOfT
        )
    }

    /**
     * A missing key falls back to the Base64 of defaultValue.toString(), which is then parsed as
     * JSON. For example, a default of 5 is stored as "5" and parses back to 5. A null parse result
     * also returns defaultValue.
     */
    fun <T> getOrDefault(context: Context?, key: String, classOfT: Class<T>, defaultValue: T): T {
        return Gson().fromJson(
            decodeBase64(
                context?.let { getPrefs(it) }?.getString(key, encodeBase64(defaultValue.toString())) ?: ""
            ),
            classOfT
        )
            ?: defaultValue
    }

    fun getMap(context: Context?, key: String): HashMap<String, String> {
        val data = context?.let { getPrefs(it) }?.getString(key, "") ?: ""
        val value = decodeBase64(data)
        // An empty decoded string, from a missing key, a null Context or a failed decode, returns
        // a new empty map without calling Gson.
        return if (value.isEmpty()) hashMapOf() else Gson().fromJson<HashMap<String, String>>(
            value,
            StringMapTypeToken().type
        )
            ?: hashMapOf()
    }

    /**
     * The TypeToken subclass keeps the full HashMap<String, String> type at runtime so Gson can
     * parse the generic map, which a plain Class cannot express.
     */
    private class StringMapTypeToken : TypeToken<HashMap<String, String>>()
}
