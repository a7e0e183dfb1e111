/*
 * Singleton memory-side source of league configuration options, paired with RemoteOptionsSource in
 * RenvoTiaRepository.
 */
package app.renvotia

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryOptionsSource @Inject constructor(): MemoryDataSource<List<LeagueConfigurationOption>>()
