/*
 * Combines the memory and remote definition sources through CachedRepository and adds a lookup by
 * id.
 */
package app.tornero

import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException

import app.repository.CachedRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TorneRoRepository @Inject constructor(
    memoryDataSource: TorneRoMemoryDataSource,
    remoteDataSource: TorneRoRemoteDataSource
) :
    CachedRepository<List<TorneRoDefinition>>(memoryDataSource, remoteDataSource) {

    /**
     * Takes the first definition whose leagueDefinitionId matches; a throw inside map reaches
     * subscribers as a FantasyElementNotFoundException error.
     */
    fun findLeagueDefinitionById(id: Int) = getOrFetch().map { leagueDefinitions ->
        leagueDefinitions.find { it.leagueDefinitionId == id }
            ?: throw FantasyElementNotFoundException("${javaClass.simpleName} -> getLeagueDefinitionForShowInEventDialog()")
    }
}
