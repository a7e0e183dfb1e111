package servertime

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.ServerTime
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The server's clock. Every read asks the server again: a cached time would go stale.
 */
@Singleton
class ServerTimeRepository @Inject constructor(private val api: FantasyApi) {

    fun getServerTime(): Single<ServerTime> = api.getServerTime()
}
