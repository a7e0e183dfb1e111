/*
 * Caches broadcaster or sponsor acceptance responses as Gson JSON strings inside an encrypted
 * preference map, addressed by the subclass storage key, with one response per caller key.
 * getPelmeTec and savePelmeTec load the map, then a reader or writer function decodes or updates
 * one entry inside a Single. The writer stores the whole map back, and removePelmeTec drops the
 * whole map.
 */
package app.legal

import android.content.Context
import app.preferences.EncryptedPrefs
import com.google.gson.Gson
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.BroadcasterOrSponsorPelmeTecAcceptanceResponse
import io.reactivex.Single
import java.lang.ref.WeakReference

abstract class PelmeTecCache(context: Context)
{

    private class PelmeTecReader(private val key: String, private val cache: PelmeTecCache) : (HashMap<String, String>) -> BroadcasterOrSponsorPelmeTecAcceptanceResponse
    {
        override fun invoke(hashMapOfSerializedObjects: HashMap<String, String>): BroadcasterOrSponsorPelmeTecAcceptanceResponse
        {
            val broadcasterOrSponsorPelmeTecAcceptanceResponse: BroadcasterOrSponsorPelmeTecAcceptanceResponse =
                    if (hashMapOfSerializedObjects.containsKey(key))
                    {
                        Logger.d("FANTASY_LOG --> ${cache::class.java.simpleName} -> get() -> HAS = ${hashMapOfSerializedObjects.get(key)}")
                        // Single-level JSON: Gson builds the response object directly from the
                        // stored string, with no intermediate list of strings.
                        Gson().fromJson<BroadcasterOrSponsorPelmeTecAcceptanceResponse>(hashMapOfSerializedObjects.get(key)!!, BroadcasterOrSponsorPelmeTecAcceptanceResponse::class.java)
                    }
                    else
                    {
                        Logger.d("FANTASY_LOG --> ${cache::class.java.simpleName} -> get() -> NOT HAS")
                        // A missing key yields a response from the no-argument constructor rather
                        // than null, so callers cannot tell an absent entry from a default one by
                        // nullness alone.
                        BroadcasterOrSponsorPelmeTecAcceptanceResponse()
                    }
            return broadcasterOrSponsorPelmeTecAcceptanceResponse
        }

    }

    private class PelmeTecWriter(private val key: String, private val response: BroadcasterOrSponsorPelmeTecAcceptanceResponse, private val cache: PelmeTecCache) : (HashMap<String, String>) -> OperationState
    {
        override fun invoke(hashMapOfSerializedObjects: HashMap<String, String>): OperationState
        {
            // put replaces any earlier response under the same key; other keys in the loaded map
            // are written back as they were.
            hashMapOfSerializedObjects.put(key, Gson().toJson(response))
            EncryptedPrefs.putMap(cache.contextRef.get(), cache.getStorageKey(), hashMapOfSerializedObjects)
            Logger.d("FANTASY_LOG --> ${cache::class.java.simpleName} -> save() -> ${hashMapOfSerializedObjects[key]}")
            return OperationState.SUCCESS
        }

    }

    /**
     * Held weakly, so get() may return null once the context is collected, and that value is
     * passed straight to EncryptedPrefs.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    abstract fun getStorageKey(): String

    fun getPelmeTec(key: String): Single<BroadcasterOrSponsorPelmeTecAcceptanceResponse> =
            loadSerializedMap()
                    .map(PelmeTecReader(key, this))
                    .doOnError { e ->
                        Logger.d("FANTASY_LOG --> ${this::class.java.simpleName} -> get() -> ERROR = ${e.message}")
                    }


    fun removePelmeTec(): Single<OperationState>
    {
        Logger.d("FANTASY_LOG --> ${this::class.java.simpleName} -> remove()")
        // Executes when removePelmeTec is called, not on subscription, and erases the responses of
        // every key under this storage key.
        EncryptedPrefs.remove(contextRef.get(), getStorageKey())
        return Single.just(OperationState.SUCCESS)
    }


    fun savePelmeTec(key: String, pelmeTecAcceptanceResponse: BroadcasterOrSponsorPelmeTecAcceptanceResponse): Single<OperationState> =
            loadSerializedMap()
                    .map(PelmeTecWriter(key, pelmeTecAcceptanceResponse, this))
                    .doOnError { e ->
                        Logger.d("FANTASY_LOG --> ${this::class.java.simpleName} -> save() -> ERROR = ${e.message}")
                    }

    /**
     * Single.just evaluates its argument immediately, so the map is read when a get or save is
     * requested, before subscription.
     */
    private fun loadSerializedMap(): Single<HashMap<String, String>> =
            Single.just(EncryptedPrefs.getMap(contextRef.get(), getStorageKey()))

}
