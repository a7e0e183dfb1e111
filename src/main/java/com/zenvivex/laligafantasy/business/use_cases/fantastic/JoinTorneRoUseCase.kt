/*
 * Joins a sponsored competition in sequence: it fetches a new sponsored team by id, reloads all
 * teams to get that team's updated copy, builds a TorneRo from it and sets it as the current
 * league. Each step starts only after the previous Single succeeds, so any failure stops the
 * chain.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.BuildTorneRoUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.SetNewCurrentLeagueUseCase
import fantastic2.FantasticTeamRepository2
import io.reactivex.Single
import javax.inject.Inject

class JoinTorneRoUseCase @Inject constructor(
    private val fantasticTeamsRepository: FantasticTeamRepository2,
    private val buildTorneRoUseCase: BuildTorneRoUseCase,
    private val setNewCurrentLeagueUseCase: SetNewCurrentLeagueUseCase,
) {

    /**
     * Clears the cache before reloading so the list includes the newly created team. If no team
     * has the same teamId, the thrown FantasyElementNotFoundException becomes the Single's error;
     * its message is this use case's class name.
     */
    private fun refreshTeamsAndGetTheNewOne(
        newFantasticTeam: FantasticTeam,
    ): Single<FantasticTeam> =
        fantasticTeamsRepository.clearCache()
            .flatMap { fantasticTeamsRepository.getAllTeams() }
            .map { fantasticTeams ->
                fantasticTeams.find { it.teamId == newFantasticTeam.teamId }
                    ?: throw FantasyElementNotFoundException(this::class.java.simpleName)
            }

    /**
     * The value from setNewCurrentLeagueUseCase is cast back to TorneRo; a value of any other type
     * would end the Single with a ClassCastException.
     */
    fun execute(fenveRelId: Int): Single<TorneRo> =
        //Create a new team
        fantasticTeamsRepository.getSponsoredTeam(fenveRelId)
            //Refresh the teams list and get the new team from it
            .flatMap { newFantasticTeam ->
                refreshTeamsAndGetTheNewOne(newFantasticTeam)
            }
            //build a league for the new team
            .flatMap { fullyUpdatedNewFantasticTeam ->
                buildTorneRoUseCase.buildTorneRo(fullyUpdatedNewFantasticTeam)
            }
            //set the league as the current league
            .flatMap { newTorneRo -> setNewCurrentLeagueUseCase.execute(newTorneRo) }
            .map { it as TorneRo }
}
