/*
 * Singleton in-memory source for the league configuration list, with all behaviour inherited from
 * MemoryDataSource.
 */
package league.config

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryLeagueConfigSource @Inject constructor(
) : MemoryDataSource<List<LeagueConfigurationOption>>() {

}
