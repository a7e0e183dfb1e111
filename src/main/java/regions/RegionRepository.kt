/*
 * Plugs the regions list into the generic CachedRepository. An in-memory source holds the list, a
 * remote source loads it from FantasyApi, and getRegions asks the repository for the stored list
 * or a fetch.
 */
package regions

import app.api.FantasyApi
import app.repository.CachedRepository
import app.repository.MemoryDataSource
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.Region
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegionMemoryDataSource @Inject constructor() : MemoryDataSource<List<Region>>()

class RegionRemoteDataSource @Inject constructor(private val api: FantasyApi) : RemoteDataSource<List<Region>>() {
    override fun fetch(): Single<List<Region>> = api.getRegions()
}

/**
 * The regions list, fetched once and then served from memory until the cache is cleared.
 */
@Singleton
class RegionRepository @Inject constructor(
    memoryDataSource: RegionMemoryDataSource,
    remoteDataSource: RegionRemoteDataSource
) : CachedRepository<List<Region>>(memoryDataSource, remoteDataSource) {

    fun getRegions(): Single<List<Region>> = getOrFetch()
}
