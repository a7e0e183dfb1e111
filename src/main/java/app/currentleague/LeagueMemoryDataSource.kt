/*
 * Specialises the generic in-memory store to cache League objects, scoped as a singleton.
 */
package app.currentleague

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.League
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueMemoryDataSource @Inject constructor() : MemoryDataSource<League>()
