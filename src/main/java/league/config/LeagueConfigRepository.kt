/*
 * Singleton repository for the league configuration option list, wiring an in-memory source and a
 * remote source into CachedRepository, which supplies all of its behaviour.
 */
package league.config

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueConfigRepository @Inject constructor(
    memoryDataSource: MemoryLeagueConfigSource,
    remoteDataSource: RemoteLeagueConfigSource,
) : CachedRepository<List<LeagueConfigurationOption>>(memoryDataSource, remoteDataSource) {
}
