/*
 * Persists the user's auth info in encrypted preferences under one fixed key and returns reads and
 * writes as Singles.
 */
package app.loginpolicy

import android.content.Context
import app.preferences.EncryptedPrefs
import com.zenvivex.laligafantasy.business.model.entities.UserAuthInfo
import com.zenvivex.laligafantasy.business.model.errors.DspAuthInfoNotFoundException
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject

class UserAuthStorage @Inject constructor(
    context: Context
) {

    /**
     * Held weakly so this storage does not keep the context alive; if the context has been
     * collected, null is what reaches EncryptedPrefs.
     */
    private val contextRef = WeakReference(context)

    /**
     * A missing entry and an entry that fails the cast both become DspAuthInfoNotFoundException,
     * so callers handle one error for both cases.
     */
    fun getUserAuthInfo(): Single<UserAuthInfo> = try {
        val authPayload: UserAuthInfo? =
            EncryptedPrefs.get(contextRef.get(), USER_AUTH_INFO, UserAuthInfo::class.java)
        if (authPayload == null) {
            Single.error(DspAuthInfoNotFoundException())
        } else {
            Single.just(authPayload)
        }
    } catch (e: ClassCastException) {
        Single.error(DspAuthInfoNotFoundException())
    }

    /**
     * The write happens as soon as this is called, not on subscription; the Single only echoes the
     * saved info.
     */
    fun saveUserAuthInfo(authInfo: UserAuthInfo): Single<UserAuthInfo> {
        EncryptedPrefs.put(contextRef.get(), USER_AUTH_INFO, authInfo)
        return Single.just(authInfo)
    }

    fun clearUserAuthInfo() {
        EncryptedPrefs.remove(contextRef.get(), USER_AUTH_INFO)
    }

    companion object {

        private const val USER_AUTH_INFO = "user_auth_info"
    }
}
