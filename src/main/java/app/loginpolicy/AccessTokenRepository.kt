/*
 * In-memory singleton store for the user's auth info that also caches the access token derived
 * from it; replacing or clearing the info drops that cache.
 */
package app.loginpolicy

import app.repository.MemoryDataSource
import app.util.AuthToken
import com.zenvivex.laligafantasy.business.model.entities.UserAuthInfo
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccessTokenRepository @Inject constructor() : MemoryDataSource<UserAuthInfo>() {

    private var accessToken = ""

    override fun clear() {
        accessToken = ""
        super.clear()
    }

    /**
     * On a cache miss the token is read from the stored info, converted through AuthToken and
     * cached; any error emits an empty string.
     */
    fun fetchToken(): Single<String> =
        if (accessToken.isEmpty())
            get()
                .map { it.accessToken }
                .map {
                    accessToken = AuthToken.from(it).value()
                    accessToken
                }
                .onErrorReturnItem("")
        else Single.just(accessToken)

    override fun put(element: UserAuthInfo): Single<UserAuthInfo> {
        accessToken = ""
        return super.put(element)
    }
}
