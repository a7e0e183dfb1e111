/*
 * Binds the inherited PelmeTecCache behaviour to one fixed preferences key, through which the
 * repository reads, saves and removes acceptances.
 */
package app.pelmetec

import android.content.Context
import app.legal.PelmeTecCache
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PelmeTecPrefsDataSource @Inject constructor(
    context: Context,
) : PelmeTecCache(
    context,
) {

    override fun getStorageKey() =
        prefsKey

    companion object {
        private val prefsKey = "SP_KEY_FAN_SPONSOR_LAST_LEGAL_CONDITIONS_VERSION_ACCEPTANCE"
    }
}
