/*
 * Holds league rankings in memory as the singleton memory layer for RankingRepository, keyed by
 * league id.
 */
package app.ranking

import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RankingMemoryCache @Inject constructor() : MemoryDataSource<String, List<FantasyRanking>>()
