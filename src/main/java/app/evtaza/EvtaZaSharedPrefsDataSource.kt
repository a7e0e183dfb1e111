/*
 * Persists sponsor consent lists through ConsentCache, overriding getStorageKey so that
 * ConsentCache stores them under this fixed key.
 */
package app.evtaza

import android.content.Context
import app.legal.ConsentCache
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EvtaZaSharedPrefsDataSource @Inject constructor(context: Context) : ConsentCache(context) {
    private val sponsorConsentsKey: String = "SP_KEY_GUEST_SPONSOR_DSP_CONSENTS"
    override fun getStorageKey(): String = sponsorConsentsKey
}
