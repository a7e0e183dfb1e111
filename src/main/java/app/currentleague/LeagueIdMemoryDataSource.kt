/*
 * Specialises the generic in-memory store for a league id string, scoped as a singleton.
 */
package app.currentleague

import app.repository.MemoryDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueIdMemoryDataSource @Inject constructor() : MemoryDataSource<String>()
