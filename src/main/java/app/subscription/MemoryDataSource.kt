/*
 * Provides one injected in-memory store holding Boolean subscription values.
 */
package app.subscription

import app.repository.MemoryDataSource as SimpleMemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryDataSource @Inject constructor() : SimpleMemoryDataSource<Boolean>()
