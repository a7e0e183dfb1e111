/*
 * Saves, reads and removes one login policy string in EncryptedPrefs under a fixed key. The
 * context is held only through a weak reference, and results come back as RxJava Singles. A stored
 * value that is missing or blank is read as an error.
 */
package app.loginpolicy

import android.content.Context
import app.preferences.EncryptedPrefs
import com.zenvivex.laligafantasy.business.model.errors.DspAuthInfoNotFoundException
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject

class LoginPolicyRepository @Inject constructor(context: Context) {

    private val contextRef: WeakReference<Context> = WeakReference(context)


    /**
     * The write runs as soon as this is called, not on subscription; the returned Single just
     * echoes the policy.
     */
    fun savePolicy(policy: String): Single<String> {
        EncryptedPrefs.put(contextRef.get(), USER_LOGIN_POLICY_KEY, policy)
        return Single.just(policy)
    }

    fun getPolicy(): Single<String> {
        // The empty default makes an absent key read as blank, so it fails with
        // DspAuthInfoNotFoundException; a value of only whitespace fails the same way.
        val policy = EncryptedPrefs.getOrDefault(contextRef.get(), USER_LOGIN_POLICY_KEY, String::class.java, "")
        return if (policy.isBlank())
            Single.error(DspAuthInfoNotFoundException())
        else
            Single.just(policy)
    }

    fun clearPolicy(){
        EncryptedPrefs.remove(contextRef.get(), USER_LOGIN_POLICY_KEY)
    }

    companion object {
        // Preferences key under which the login policy is stored
        private const val USER_LOGIN_POLICY_KEY = "user_login_policy"
    }
}
