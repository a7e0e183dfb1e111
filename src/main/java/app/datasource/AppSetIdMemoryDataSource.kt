package app.datasource

import app.repository.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Memory data source that caches the [String] App Set ID.
 */
@Singleton
class AppSetIdMemoryDataSource @Inject constructor(
) : MemoryDataSource<String>()
