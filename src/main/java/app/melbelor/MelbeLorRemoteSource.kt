/*
 * Fetches the full list of live points for all players from FantasticApi.getLivePoints; it keeps
 * no state and caches nothing.
 */
package app.melbelor

import app.api.FantasticApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLivePoints
import io.reactivex.Single
import javax.inject.Inject

class MelbeLorRemoteSource @Inject constructor(private val api: FantasticApi)
    : RemoteDataSource<List<FantasticLivePoints>>() {
    override fun fetch(): Single<List<FantasticLivePoints>> = api.getLivePoints()
}
