/*
 * Singleton that pairs the in-memory country cache with the remote country source through
 * CachedRepository, both keyed by a string.
 */
package app.country

import com.zenvivex.laligafantasy.business.model.entities.Country
import data.cache.CachedRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CountryRepository @Inject constructor(
    memoryDataSource: CountryMemoryCache,
    remoteDataSource: CountryRemoteSource,
) : CachedRepository<String, List<Country>>(memoryDataSource, remoteDataSource)
