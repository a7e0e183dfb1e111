/*
 * Gives the inherited ConsentCache one fixed key string through getStorageKey, as a single
 * injected instance.
 */
package app.evtaza

import android.content.Context
import app.legal.ConsentCache
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPrefsSponsorConsentsSource @Inject constructor(context: Context) : ConsentCache(context) {

	private val prefsKey = "SP_KEY_FAN_SPONSOR_DSP_CONSENTS"


	/**
	 * Every call returns the same constant, whatever the context.
	 */
	override fun getStorageKey(): String {
		return prefsKey
	}
}
