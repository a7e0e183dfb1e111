/*
 * Persists the guest id as a string in SharedPreferencesStore under one fixed key. getGuestId
 * reads it with an empty default and turns an empty value into
 * SharedPrefsGuestIdNotFoundException, so callers see a missing id as an error. saveGuestId stores
 * the id and emits that same id back.
 */
package app.guest

import app.preferences.SharedPreferencesStore
import com.zenvivex.laligafantasy.business.model.errors.SharedPrefsGuestIdNotFoundException
import io.reactivex.Single
import javax.inject.Inject

class SharedPreferencesGuestDataSource @Inject constructor(private val sharedPreferencesUtils2: SharedPreferencesStore) {

    fun getGuestId(): Single<String> {
        return sharedPreferencesUtils2
            .getData(
                key = guestIdKey,
                classOfT = String::class.java,
                defaultValue = ""
            ).map(NonEmptyGuestIdCheck)
    }

    fun saveGuestId(guestId: String): Single<String> {
        return sharedPreferencesUtils2.storeData(
            key = guestIdKey,
            value = guestId
        ).map { guestId }
    }

    private object NonEmptyGuestIdCheck : (String) -> String {
        override fun invoke(it: String): String {
            // An explicitly stored empty id is treated the same as no stored id.
            if (it.isEmpty()) {
                throw SharedPrefsGuestIdNotFoundException()
            }
            return it
        }
    }

    private companion object {
        const val guestIdKey = "gid_key"
    }
}
