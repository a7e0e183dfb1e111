/*
 * Loads one TorneRoDefinition by its id by passing the repository's Single through unchanged, so
 * any emission, error or caching behaviour comes from findLeagueDefinitionById.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.tornero.TorneRoRepository
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import io.reactivex.Single
import javax.inject.Inject

class GetATorneRoDefinitionUseCase @Inject constructor(
    private val torneRoDefinitionsRepository: TorneRoRepository,
){

    fun execute(leagueDefinitionId: Int): Single<TorneRoDefinition> {
        return torneRoDefinitionsRepository.findLeagueDefinitionById(
            leagueDefinitionId
        )
    }
}
