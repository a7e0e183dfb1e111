package app.calnevik

import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStats
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, keyed by CalneVikPeriods, holding MarketGeneralStats values.
 */
@Singleton
class CalneVikMemorySource @Inject constructor() :
    MemoryDataSource<CalneVikPeriods, MarketGeneralStats>()
