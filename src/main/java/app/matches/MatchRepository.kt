/*
 * Joins the memory and remote match sources through CachedRepository, adding no behaviour of its
 * own; shared as a singleton.
 */
package app.matches

import com.zenvivex.laligafantasy.business.model.entities.MatchItem
import data.cache.CachedRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchRepository @Inject constructor(
        memoryDataSource: MatchMemoryDataSource,
        remoteDataSource: MatchRemoteDataSource
) : CachedRepository<Int, List<MatchItem>>(memoryDataSource, remoteDataSource) {

}
