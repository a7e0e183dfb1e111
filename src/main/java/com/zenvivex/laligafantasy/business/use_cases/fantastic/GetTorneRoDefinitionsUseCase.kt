/*
 * Builds the list of tournament definitions. League-type entries are kept as loaded. For every
 * other entry with a league definition id, its event-match definition is fetched on
 * SchedulerProvider.io(), and the results are joined after the leagues.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.tornero.TorneRoRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes
import io.reactivex.Single
import javax.inject.Inject

class GetTorneRoDefinitionsUseCase @Inject constructor(
    private val torneRoDefinitionsRepository: TorneRoRepository,
    private val getEventMatchDefinitionUseCase: GetEventMatchDefinitionUseCase,
) {

    fun execute(): Single<List<TorneRoDefinition>> {
        return torneRoDefinitionsRepository.getOrFetch()
            .flatMap { torneRoDefinitions ->
                val (leagues, others) = torneRoDefinitions.partition {
                    it.type == FantasticGameTypes.FANTASTIC_LEAGUE
                }

                // Non-league entries without a league definition id are dropped entirely. For
                // example, [league A, cup with id 7, cup with no id] gives A plus the event match
                // for 7.
                val leagueDefinitionIds = others.mapNotNull { it.leagueDefinitionId }

                val singles = leagueDefinitionIds.map { id ->
                    getEventMatchDefinitionUseCase.execute(id).subscribeOn(SchedulerProvider.io())
                }

                // Zip needs at least one source to emit a list, so with no ids the leagues alone
                // are returned. A failure in any one lookup fails the whole result.
                return@flatMap if (singles.isNotEmpty()) {
                    Single.zip(singles) {
                        // The result lists the plain leagues first, then the event matches in id
                        // order, skipping those where isNotEmpty is false.
                        leagues + it.map { it as FantasticEventMatchDefinition }
                            .filter { it.isNotEmpty }
                    }
                } else Single.just(leagues)
            }

    }

}
