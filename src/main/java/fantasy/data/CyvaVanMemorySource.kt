package fantasy.data

import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * manages cache of favorite players
 */
@Singleton
class CyvaVanMemorySource @Inject constructor() : MemoryDataSource<String, List<Int>>()
