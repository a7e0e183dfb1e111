package app.fantastic.lineup3

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so every injection point sees the same lineups, keyed by String.
 */
@Singleton
class FantasticLineupCache @Inject constructor() : MemoryDataSource<String, FantasticLineup>()
