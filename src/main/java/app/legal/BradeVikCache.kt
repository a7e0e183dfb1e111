/*
 * Reads and writes condition objects in an encrypted preferences map, storing each as a Gson JSON
 * string. Every call reads the whole map afresh, and a save writes it back whole. Removal deletes
 * the entire map rather than a single key. A missing key yields a default BradeVik instead of an
 * error, and subclasses choose only the preferences entry the map lives under.
 */
package app.legal

import android.content.Context
import app.preferences.EncryptedPrefs
import com.google.gson.Gson
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Stores each BradeVik as JSON in one encrypted preferences map under storageKey. Entries
 * in that map are looked up by the key passed to each call.
 */
abstract class BradeVikCache(context: Context) {

	/**
	 * Held weakly so the cache does not keep the Context alive. If the Context has been cleared,
	 * get() returns null and that null is passed on to EncryptedPrefs.
	 */
	private val contextRef: WeakReference<Context> = WeakReference(context)

	// Preferences entry holding the map of serialized conditions
	abstract val storageKey: String

	/**
	 * getMap runs as soon as this property is read, because Single.just takes a ready value. It
	 * does not run when the returned Single is subscribed.
	 */
	private val serializedHashMap: Single<HashMap<String, String>>
		get() = Single.just(EncryptedPrefs.getMap(contextRef.get(), storageKey))

	fun getConditions(key: String): Single<BradeVik> {
		return this.serializedHashMap
				.map {
					if (it.containsKey(key)) {
						Logger.d("FANTASY_LOG --> " + javaClass.simpleName + " -> get() -> HAS = " + it[key])
						val json = it[key]!!
						Gson().fromJson(json, BradeVik::class.java)
					} else {
						Logger.d("FANTASY_LOG --> " + javaClass.simpleName + " -> get() -> NOT HAS")
						// An absent key gives a default-constructed BradeVik, so callers can tell
						// that nothing was saved only by its contents.
						BradeVik()
					}
				}
				.doOnError { throwable -> Logger.d("FANTASY_LOG --> " + javaClass.simpleName + " -> get() -> ERROR = " + throwable.message) }
	}

	/**
	 * Deletes the map for every key at once and reports SUCCESS regardless. The removal happens
	 * immediately, not on subscription.
	 */
	fun removeConditions(): Single<OperationState> {
		Logger.d("FANTASY_LOG --> " + javaClass.simpleName + " -> remove()")
		EncryptedPrefs.remove(contextRef.get(), storageKey)
		return Single.just(OperationState.SUCCESS)
	}

	fun saveConditions(key: String, bradeVik: BradeVik): Single<OperationState> {
		return this.serializedHashMap
				.map {
					val json = Gson().toJson(bradeVik)
					// Replaces any earlier entry for the same key. For example, saving key "x"
					// twice leaves only the second JSON string.
					it[key] = json
					// The full map read above is written back, so entries for other keys survive
					// this save.
					EncryptedPrefs.putMap(contextRef.get(), storageKey, it)
					Logger.d("FANTASY_LOG --> " + javaClass.simpleName + " -> save() -> " + it[key])
					OperationState.SUCCESS
				}
				.doOnError { throwable -> Logger.d("FANTASY_LOG --> " + javaClass.simpleName + " -> get() -> ERROR = " + throwable.message) }
	}
}
