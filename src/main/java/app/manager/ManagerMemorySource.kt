/*
 * In-memory cache of JalviVio lists keyed by Int, with all behaviour inherited from
 * MemoryDataSource.
 */
package app.manager

import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ManagerMemorySource @Inject constructor() :
    MemoryDataSource<Int, List<JalviVio>>()
