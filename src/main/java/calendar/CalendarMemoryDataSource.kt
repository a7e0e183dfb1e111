/*
 * Singleton memory store of calendar item lists keyed by Int, inheriting all behaviour.
 */
package calendar

import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalendarMemoryDataSource @Inject constructor() :
    MemoryDataSource<Int, List<CalendarItem>>()
