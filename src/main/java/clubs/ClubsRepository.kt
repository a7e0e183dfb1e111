/*
 * Singleton CachedRepository for clubs that passes the memory source first and the remote source
 * second to its base.
 */
package clubs

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.Club
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClubsRepository @Inject constructor(
    remoteDataSource: ClubsRemoteDataSource,
    memoryDataSource: ClubsMemoryDataSource
): CachedRepository<List<Club>>(memoryDataSource, remoteDataSource)
