/*
 * Remote data source for version-check data: each fetch calls the API's check-version endpoint
 * directly and caches nothing here.
 */
package app.version

import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.CheckVersionResponse
import io.reactivex.Single
import javax.inject.Inject

class CheckVersionRemoteSource @Inject constructor(
    private val api: FantasyApi
): RemoteDataSource<CheckVersionResponse>() {

    override fun fetch(): Single<CheckVersionResponse> {
        return api.getCheckVersion()
    }
}
