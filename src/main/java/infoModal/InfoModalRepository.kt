/*
 * Keeps a boolean flag per user and info modal by building a preferences key from both ids and
 * delegating reads and writes to SharedPreferencesBooleanDataSource.
 */
package infomodal

import utils.StringUtils
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InfoModalRepository @Inject constructor(
        private val sharedPreferencesDataSource: SharedPreferencesBooleanDataSource) {

    /**
     * Example: user "u1" and modal 7 give "u1---7". An empty user id throws while the Single is
     * being built, so callers get the exception directly rather than as onError.
     */
    private fun buildKey(userId: String?, infoModalId: Int): String {
        return if (StringUtils.isEmpty(userId)) {
            throw Exception()
        } else {
            "$userId---$infoModalId"
        }
    }

    fun getInfoModalFlag(userId: String?, infoModalId: Int): Single<Boolean> {
        return sharedPreferencesDataSource.getBoolean(buildKey(userId, infoModalId))
    }

    fun setInfoModalFlag(userId: String?, infoModalId: Int, value: Boolean): Single<Boolean> {
        return sharedPreferencesDataSource.putBoolean(buildKey(userId, infoModalId), value)
    }
}
