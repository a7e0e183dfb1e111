package dialogs

import android.content.Context
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Which canceled or expired subscriptions a user asked not to be told about again, kept in the
 * app's preferences by user and product.
 */
@Singleton
class SubsCanceledDialogRepository @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun key(userId: String?, productId: Int) = "$userId:$productId"

    /**
     * Empty when nothing was stored for this user and product.
     */
    fun isMarked(userId: String?, productId: Int): Maybe<Boolean> = Maybe.fromCallable {
        key(userId, productId).takeIf(preferences::contains)?.let { preferences.getBoolean(it, false) }
    }

    fun markNotToShow(userId: String?, productId: Int): Single<Boolean> = Single.fromCallable {
        preferences.edit().putBoolean(key(userId, productId), true).commit()
    }

    companion object {
        private const val PREFERENCES_NAME = "subscriptions_canceled_dialog"
    }
}
