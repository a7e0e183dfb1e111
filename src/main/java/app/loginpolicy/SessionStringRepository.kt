/*
 * Singleton in-memory data source for String values that adds nothing to MemoryDataSource.
 */
package app.loginpolicy

import app.repository.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionStringRepository @Inject constructor() : MemoryDataSource<String>()
