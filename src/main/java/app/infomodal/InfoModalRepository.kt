/*
 * Records, for each user and info modal, whether the dialog was shown, by turning the pair into
 * one key for BooleanFlagDataSource.
 */
package app.infomodal

import utils.StringUtils
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InfoModalRepository @Inject constructor(
    private val sharedPreferencesDataSource: BooleanFlagDataSource
) {

    /**
     * User "u1" and modal 7 give "u1---7". An empty userId throws here, before any Single exists,
     * so the caller gets the exception directly.
     */
    private fun buildKey(userId: String?, infoModalId: Int): String {
        if(StringUtils.isEmpty(userId)) {
            throw Exception()
        }
        return "$userId---$infoModalId"
    }
    fun isDialogShown(userId: String?, infoModalId: Int): Single<Boolean> =
        sharedPreferencesDataSource.readFlag(buildKey(userId, infoModalId))

    /**
     * Stores whatever value is passed, so this call can also clear the flag.
     */
    fun setDialogShown(userId: String?, infoModalId: Int, shouldShowInfoModalDialogAgain: Boolean): Single<Boolean> =
        sharedPreferencesDataSource.writeFlag(buildKey(userId, infoModalId), shouldShowInfoModalDialogAgain)

}
