package app.calnevik

import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStats
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import data.cache.CachedRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton that pairs the memory and remote sources, both keyed by CalneVikPeriods, in one
 * CachedRepository.
 */
@Singleton
class CalneVikRepository @Inject constructor(
    memoryDataSource: CalneVikMemorySource,
    remoteDataSource: CalneVikRemoteSource
) : CachedRepository<CalneVikPeriods, MarketGeneralStats>(memoryDataSource, remoteDataSource)
