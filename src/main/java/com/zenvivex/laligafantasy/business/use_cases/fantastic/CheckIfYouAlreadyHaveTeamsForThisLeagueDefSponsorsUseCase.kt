/*
 * Decides whether the current user may add another team to a league definition, emitting the
 * definition to continue or failing with MaxTeamsForThisEventReachedException. execute reads the
 * current user's fantasyUserId and counts that user's teams for the definition. A user with no
 * such team passes at once. Otherwise the private check compares that count with the number of
 * sponsored leagues for the same definition.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.errors.MaxTeamsForThisEventReachedException
import fantastic2.FantasticTeamRepository2
import io.reactivex.Single
import javax.inject.Inject
import fenverel.SponsoredLeaguesRepository

class CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val fantasticTeamsRepository: FantasticTeamRepository2,
    private val fantasticSponsoredLeaguesRepository: SponsoredLeaguesRepository
){

    // Succeeds only while there are more sponsored leagues for this definition than teams the user already has in it
    private fun checkIfThereAreLessOrMoreThanOneFenveRelByThisLeagueDef(leagueDefinition : TorneRoDefinition,
                                                                       numFantasticTeamsByLeagueDef: Int) : Single<TorneRoDefinition>{
        // The comparison is strict: with 3 sponsored leagues for the definition, 2 existing teams
        // pass (3 > 2), but 3 teams fail.
        return  fantasticSponsoredLeaguesRepository.getOrFetch()
            .flatMap { sponsoredLeagues ->
                return@flatMap if(  sponsoredLeagues.
                    count {it.leagueDefinitionId == leagueDefinition.leagueDefinitionId}
                        > numFantasticTeamsByLeagueDef)
                {
                    Single.just(leagueDefinition)
                }
                else{
                    Single.error (MaxTeamsForThisEventReachedException(eventName = leagueDefinition.name.orEmpty()))
                }
            }
    }

    fun execute(leagueDefinition : TorneRoDefinition) : Single<TorneRoDefinition> {
        // A failing team fetch is turned into an empty list, so that user counts as having no team
        // for this definition and passes.
        return  userRepository.getCurrentUser()
            .map { it.fantasyUserId }
            .flatMap {  managerId ->

                fantasticTeamsRepository.getAllTeams()
                    .onErrorReturnItem(listOf())
                    .flatMap {  fantasticTeams ->

                        val numFantasticTeamsByLeagueDef = fantasticTeams.
                        count { it.leagueDefinitionId == leagueDefinition.leagueDefinitionId
                                && it.managerId == managerId}

                        // A zero count skips the sponsored league lookup, so the first team passes
                        // even when no sponsored league exists for this definition.
                        if(numFantasticTeamsByLeagueDef == 0)
                            Single.just(leagueDefinition)
                        else
                            checkIfThereAreLessOrMoreThanOneFenveRelByThisLeagueDef(leagueDefinition,numFantasticTeamsByLeagueDef)

                    }

            }
    }
}
