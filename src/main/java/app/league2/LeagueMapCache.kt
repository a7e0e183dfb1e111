/*
 * Injectable in-memory data source holding a string-keyed map of fantasy leagues.
 */
package app.league2

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import javax.inject.Inject

class LeagueMapCache @Inject constructor(): MemoryDataSource<Map<String, FantasyLeague>>()
