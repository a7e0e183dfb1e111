/*
 * Singleton in-memory store of string lists keyed by string, shared through injection.
 */
package cyvaVan

import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CyvaVanMemoryDataSource @Inject constructor() :
    MemoryDataSource<String, List<String>>()
