/*
 * Singleton calendar repository keyed by Int that pairs the memory and remote calendar sources
 * through CachedRepository.
 */
package calendar

import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import data.cache.CachedRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalendarRepository
@Inject
constructor(memoryDataSource: CalendarMemoryDataSource, remoteDataSource: CalendarRemoteDataSource) :
    CachedRepository<Int, List<CalendarItem>>(memoryDataSource, remoteDataSource)
