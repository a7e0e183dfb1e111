/*
 * Fetches JalviVio lists keyed by an Int from FantasyApi's imported managers call, serving as the
 * remote side of a cached repository.
 */
package app.manager

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import data.cache.RemoteDataSource
import io.reactivex.Single
import javax.inject.Inject

class ManagerRemoteSource @Inject constructor(
        private val api: FantasyApi
) : RemoteDataSource<Int, List<JalviVio>>() {

    override fun get(key: Int): Single<List<JalviVio>> = fetchManagers(key)

    fun fetchManagers(key: Int): Single<List<JalviVio>> = api.getImportedManagers(key)
}
