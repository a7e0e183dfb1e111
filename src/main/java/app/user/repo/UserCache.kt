/*
 * Keeps serialized users in one map in encrypted preferences and decides whether that map is still
 * fresh. saveUser stores a user as JSON under a caller key and stamps the save time. getUser
 * returns the stored user only while that stamp is within its time-to-live. Otherwise it clears
 * everything and emits an empty User. The avatar flag and the timestamp live both in memory and in
 * preferences: the getters load them lazily, and the setters write through to both.
 */
package app.user.repo

import android.content.Context
import app.preferences.EncryptedPrefs
import com.google.gson.Gson
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.OperationState.SUCCESS
import io.reactivex.Single
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton class UserCache @Inject constructor( context: Context) {

    private val contextRef: WeakReference<Context> = WeakReference(context)
    // 24 hours in milliseconds
    private var defaultTtl = 24 * 60 * 60 * 1000L
    // 5 minutes in milliseconds
    private var wasAvatarChangedTtl = 5 * 60 * 1000L
    /**
     * Null means the value is not yet loaded from preferences; the getters fill it on first use.
     */
    private var wasAvatarChanged: Boolean? = null
    private var lastDataUpdate: Long? = null

    /**
     * Data counts as fresh when the time since the last save is below the active TTL, which drops
     * to five minutes while the avatar flag is set. Saved 3 minutes ago with the flag set: 180000
     * < 300000, so it is fresh; at 10 minutes it is stale. A stored time of 0 makes the elapsed
     * time equal the epoch time, so nothing is fresh before the first save.
     */
    private fun hasUpdatedData(): Boolean {
        val currentTime = System.currentTimeMillis()
        val ellapsedTimeSinceLastUpdate = currentTime - getLastDataUpdate()!!
        Logger.d("FANTASY_LOG --> ${UserCache::class.java.simpleName} -> hasUpdatedData() -> ellapsedTimeSinceLastUpdate = ${ellapsedTimeSinceLastUpdate} -> wasAvatarChanged = ${getWasAvatarChanged()}")
        return ellapsedTimeSinceLastUpdate < (if(getWasAvatarChanged()!!) wasAvatarChangedTtl else defaultTtl)
    }

    fun setDefaultTtl(value: Long) {
        defaultTtl = value
    }

    /**
     * Null is persisted as false but kept as null in memory, so the next get reloads false.
     */
    fun setWasAvatarChanged(value: Boolean?) {
        Logger.d("FANTASY_LOG --> ${UserCache::class.java.simpleName} -> wasAvatarChanged -> SET($value)")
        EncryptedPrefs.put(contextRef.get(), SP_KEY_USER_WAS_AVATAR_CHANGED,value ?: false)
        wasAvatarChanged = value
    }

    fun getWasAvatarChanged(): Boolean? {
        if (wasAvatarChanged == null) {
            Logger.d("FANTASY_LOG --> ${UserCache::class.java.simpleName} -> wasAvatarChanged -> GET -> null")
            setWasAvatarChanged(EncryptedPrefs
                .getOrDefault(contextRef.get(), SP_KEY_USER_WAS_AVATAR_CHANGED, Boolean::class.java, false))
        }
        Logger.d("FANTASY_LOG --> ${UserCache::class.java.simpleName} -> wasAvatarChanged -> GET -> $wasAvatarChanged")
        return wasAvatarChanged
    }

    fun setLastDataUpdate(value: Long?) {
        Logger.d("FANTASY_LOG --> ${UserCache::class.java.simpleName} -> lastDataUpdate -> SET($value)")
        EncryptedPrefs.put(contextRef.get(), SP_KEY_USER_LAST_DATA_UPDATE,value ?: 0L)
        lastDataUpdate = value
    }

    fun getLastDataUpdate(): Long? {
        if (lastDataUpdate == null) {
            Logger.d("FANTASY_LOG --> ${UserCache::class.java.simpleName} -> lastDataUpdate -> GET -> null")
            setLastDataUpdate(EncryptedPrefs
                .getOrDefault(contextRef.get(), SP_KEY_USER_LAST_DATA_UPDATE, Long::class.java, 0L))
        }
        Logger.d("FANTASY_LOG --> ${UserCache::class.java.simpleName} -> lastDataUpdate -> GET -> $lastDataUpdate")
        return lastDataUpdate
    }

    /**
     * The map is read when this is called, not on subscription, because Single.just takes a value
     * that is already computed.
     */
    private fun readUserMap() =
        Single.just(EncryptedPrefs.getMap(contextRef.get(), SP_KEY_USER))
            .doOnError { Logger.d("FANTASY_LOG --> ${javaClass.simpleName} -> get() -> ERROR = ${it.message}") }

    /**
     * The freshness check, and the reset when data is stale, run when getUser is called, not when
     * the Single is subscribed. A missing key yields an empty User, not an error.
     */
    fun getUser(key: String): Single<User> = if (hasUpdatedData())
        readUserMap()
            .map {
                val value =
                    if (it.containsKey(key)) {
                        Logger.d("FANTASY_LOG --> ${javaClass.simpleName} -> get($key) -> HAS = ${it[key]}")
                        Gson().fromJson(it[key]!!, User::class.java)
                    } else {
                        Logger.d("FANTASY_LOG --> ${javaClass.simpleName} -> get($key) -> NOT HAS")
                        User()
                    }
                value
            }.doOnError { Logger.d("FANTASY_LOG --> ${javaClass.simpleName} -> get($key) -> ERROR = ${it.message}") }
    else {
        if(getWasAvatarChanged()!!) setWasAvatarChanged(false)
        // The reset works eagerly, so its returned Single can be dropped. It stores 0 as the
        // timestamp, and later calls stay expired until saveUser runs.
        removeUser()
        Logger.d("FANTASY_LOG --> ${UserCache::class.java.simpleName} -> get($key) -> NOT HAS (expired)")
        Single.just(User())
    }

    fun saveUser(key: String, user: User): Single<OperationState> =
        readUserMap()
            .map {
                // Entries under other keys are kept, and saving the same key again overwrites its
                // entry.
                it[key] = Gson().toJson(user)
                EncryptedPrefs.putMap(contextRef.get(), SP_KEY_USER, it)
                // One stamp covers the whole map, so any save renews every key, and the avatar
                // flag is left unchanged.
                setLastDataUpdate(System.currentTimeMillis())
                Logger.d("FANTASY_LOG --> ${javaClass.simpleName} -> save($key) -> ${it[key]}")
                SUCCESS
            }

    fun removeUser(): Single<OperationState> {
        Logger.d("FANTASY_LOG --> ${UserCache::class.java.simpleName} -> remove()")
        with(EncryptedPrefs) {
            remove(contextRef.get(), SP_KEY_USER)
            remove(contextRef.get(), SP_KEY_USER_WAS_AVATAR_CHANGED)
            remove(contextRef.get(), SP_KEY_USER_LAST_DATA_UPDATE)
        }
        // These setters write 0 and false back, so the keys exist again with reset values.
        setLastDataUpdate(0L)
        setWasAvatarChanged(false)
        return Single.just(SUCCESS)
    }

    companion object {
        private const val SP_KEY_USER = "SP_KEY_USER"
        private const val SP_KEY_USER_WAS_AVATAR_CHANGED = "SP_KEY_USER_WAS_AVATAR_CHANGED"
        private const val SP_KEY_USER_LAST_DATA_UPDATE = "SP_KEY_USER_LAST_DATA_UPDATE"
    }
}
