/*
 * Keeps the imported team list in memory as a singleton. It starts as an empty list and clear
 * resets it to an empty list, never to nothing.
 */
package app.fantasy.teamimport

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.ImportedTeam
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImportedTeamsSource @Inject constructor() : MemoryDataSource<List<ImportedTeam>>() {

    override fun clear() {
        put(emptyList())
    }

    init {
        clear()
    }

}
