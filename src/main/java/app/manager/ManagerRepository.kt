/*
 * Combines the manager memory source and remote source through CachedRepository, using one Int key
 * for JalviVio list lookups.
 */
package app.manager

import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import data.cache.CachedRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ManagerRepository @Inject constructor(
        memoryDataSource: ManagerMemorySource,
        remoteDataSource: ManagerRemoteSource
) : CachedRepository<Int, List<JalviVio>>(memoryDataSource, remoteDataSource)
