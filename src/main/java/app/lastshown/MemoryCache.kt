/*
 * Shares one memory data source mapping String keys to Long values.
 */
package app.lastshown

import data.cache.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryCache @Inject constructor() : MemoryDataSource<String, Long>()
