/*
 * Provides an app-wide singleton in-memory store for DeeplinkData, inheriting all storage
 * behaviour from MemoryDataSource.
 */
package deeplink

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.DeeplinkData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeeplinkMemoryDataSource @Inject constructor() : MemoryDataSource<DeeplinkData>()
