package app.user.repo

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.User
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The current user in memory, fresh for a TTL from when it was cached; a changed avatar shortens
 * the TTL to 5 minutes, as in [UserCache].
 */
@Singleton
class UserMemoryDataSource @Inject constructor() : MemoryDataSource<User>() {

    // 24 hours in milliseconds
    private var expiration = 24 * 60 * 60 * 1000L
    // 5 minutes in milliseconds
    private val wasAvatarChangedTtl = 5 * 60 * 1000L
    private var wasAvatarChanged = false
    private var cachedAt = 0L

    fun setExpiration(value: Long) {
        expiration = value
    }

    fun setWasAvatarChanged(value: Boolean) {
        wasAvatarChanged = value
    }

    override fun hasValue(): Single<Boolean> = super.hasValue().map {
        it && System.currentTimeMillis() - cachedAt < (if (wasAvatarChanged) wasAvatarChangedTtl else expiration)
    }

    /** Fails with FantasyElementNotFoundException when no user is cached or it is stale. */
    fun getUser(): Single<User> = get()

    fun cacheUser(user: User): Single<User> {
        cachedAt = System.currentTimeMillis()
        return put(user)
    }
}
