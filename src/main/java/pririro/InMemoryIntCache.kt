/*
 * Provides an app-wide singleton memory cache that maps String keys to Int values.
 */
package pririro

import data.cache.MemoryDataSource as KeyValueMemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InMemoryIntCache @Inject constructor() : KeyValueMemoryDataSource<String, Int>() {

    companion object
}
