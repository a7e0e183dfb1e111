/*
 * Holds one Lineup in memory as an injected singleton; all behaviour comes from MemoryDataSource.
 */
package lineup

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LineupMemoryCache @Inject constructor() : MemoryDataSource< Lineup>()
