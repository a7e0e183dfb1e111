/*
 * Persists lists of consent entities in an encrypted preference map, with one map per subclass
 * storage key and one serialized list per caller key. getConsents and saveConsents both load that
 * map first, then apply a reader or writer function to it inside a Single. The writer writes the
 * whole map back, and removal deletes the entire map.
 */
package app.legal

import android.content.Context
import app.preferences.EncryptedPrefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.lang.ref.WeakReference
import java.lang.reflect.Type

abstract class ConsentCache(context: Context)
{
    // Consents are stored as a JSON array whose items are the JSON of each consent
    private class StringListType: TypeToken<List<String>>()
    /**
     * Same List<String> capture as above, used by the writer; the subclass lets Gson see the
     * element type that erasure would otherwise hide.
     */
    private class ConsentStringListType : TypeToken<List<String>>()

    private class ConsentListReader(private val key: String, private val cache: ConsentCache) : (HashMap<String, String>) -> List<EvtaZa>
    {
        override fun invoke(hashMapOfSerializedObjects: HashMap<String, String>): List<EvtaZa>
        {
            val hashMapOfConsentLists: List<EvtaZa> =
                if (hashMapOfSerializedObjects.containsKey(key))
                {
                    // Decodes twice: the stored value is a JSON array of strings, and each string
                    // is then parsed as one EvtaZa, so a two-item array gives two consents.
                    val cacheConsentStrings = Gson().fromJson<List<String>>(hashMapOfSerializedObjects[key]!!, StringListType().type)
                    Logger.d("FANTASY_LOG --> ${cache::class.java.simpleName} -> get() -> HAS = $cacheConsentStrings")
                    cacheConsentStrings.map { Gson().fromJson(it, EvtaZa::class.java) }
                }
                else
                {
                    Logger.d("FANTASY_LOG --> ${cache::class.java.simpleName} -> get() -> NOT HAS")
                    // A missing key yields an empty list, the same result as a saved empty list,
                    // which is stored as [].
                    listOf()
                }
            return hashMapOfConsentLists
        }

    }

    private class ConsentListWriter(private val consents: List<EvtaZa>, private val key: String, private val cache: ConsentCache): (HashMap<String, String>) -> OperationState
    {
        override fun invoke(hashMapOfSerializedObjects: HashMap<String, String>): OperationState
        {
            val stringsType: Type = ConsentStringListType().type
            val consentsAsStrings = consents.map { Gson().toJson(it) }
            val jsonAux = Gson().toJson(consentsAsStrings, stringsType)
            // Only this key's entry is replaced; entries for other keys in the loaded map are
            // written back unchanged.
            hashMapOfSerializedObjects[key] = jsonAux
            EncryptedPrefs.putMap(cache.contextRef.get(), cache.getStorageKey(), hashMapOfSerializedObjects)
            Logger.d("FANTASY_LOG --> ${cache::class.java.simpleName} -> save() -> $jsonAux")
            return OperationState.SUCCESS
        }

    }

    private val contextRef: WeakReference<Context> = WeakReference(context)

    abstract fun getStorageKey(): String

    fun getConsents(key: String): Single<List<EvtaZa>> =
            loadSerializedMap()
                    .map(ConsentListReader(key, this))
                    .doOnError { e ->
                        Logger.d("FANTASY_LOG --> ${this::class.java.simpleName} -> get() -> ERROR = ${e.message}")
                    }


    fun removeConsents(): Single<OperationState>
    {
        Logger.d("FANTASY_LOG --> ${this::class.java.simpleName} -> remove()")
        // Runs when removeConsents is called rather than on subscription, and clears the lists of
        // every key under this storage key.
        EncryptedPrefs.remove(contextRef.get(), getStorageKey())
        return Single.just(OperationState.SUCCESS)
    }


    fun saveConsents(key: String, consents: List<EvtaZa>): Single<OperationState> =
            loadSerializedMap()
                    .map(ConsentListWriter(consents, key, this))
                    .doOnError { e ->
                        Logger.d("FANTASY_LOG --> ${this::class.java.simpleName} -> save() -> ERROR = ${e.message}")
                    }

    /**
     * Single.just evaluates its argument immediately, so the map is read when getConsents or
     * saveConsents is called, not when the Single is subscribed.
     */
    private fun loadSerializedMap(): Single<HashMap<String, String>> =
            Single.just(EncryptedPrefs.getMap(contextRef.get(), getStorageKey()))
}
