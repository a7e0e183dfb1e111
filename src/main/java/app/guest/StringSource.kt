/*
 * A singleton MemoryDataSource typed to String, so injection yields one shared instance.
 */
package app.guest

import app.repository.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StringSource @Inject constructor() : MemoryDataSource<String>()
