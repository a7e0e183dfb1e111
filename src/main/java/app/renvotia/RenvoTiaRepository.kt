/*
 * Singleton CachedRepository for the league configuration option list. It combines
 * MemoryOptionsSource with RemoteOptionsSource, whose fetch calls the API's premium league
 * configurations endpoint.
 */
package app.renvotia

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RenvoTiaRepository @Inject constructor(memoryDataSource: MemoryOptionsSource, remoteDataSource: RemoteOptionsSource): CachedRepository<List<LeagueConfigurationOption>>(
    memoryDataSource, remoteDataSource
)
