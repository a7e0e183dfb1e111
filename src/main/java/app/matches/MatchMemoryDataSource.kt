/*
 * In-memory cache of match lists keyed by an Int, shared as a singleton.
 */
package app.matches

import com.zenvivex.laligafantasy.business.model.entities.MatchItem
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchMemoryDataSource @Inject constructor(
) : MemoryDataSource<Int, List<MatchItem>>()
