/*
 * Updates a league's description and, when allowed, its configurations, then returns the refreshed
 * league. The current league and the premium-changes flag are fetched in parallel on the io
 * scheduler and zipped. The zipper then picks which repository update to issue and chains a
 * refresh keyed on that league's id.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.league2.LeagueRepository2
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateLeagueUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val fantasyLeaguesRepository: LeagueRepository2,
    private val arePremiumLeagueConfigsChangesEnabledUseCase: ArePremiumLeagueConfigsChangesEnabledUseCase,
    private val refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase: RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase,
) {

    /**
     * The zipper returns a Single, so the trailing flatMap flattens the nested result. A failure
     * in either source, the cast or the update fails the whole Single. Example: flag false with
     * edition null sends null configurations, while flag false with edition true sends them.
     */
    fun execute(
        leagueDescription: String,
        leagueConfigurations: LeagueConfigurations,
        isInFirstPremiumConfigsEdition: Boolean?
    ): Single<FantasyLeague> = Single.zip(
            getCurrentLeagueUseCase.execute().map { it as FantasyLeague }.subscribeOn(SchedulerProvider.io()),
            arePremiumLeagueConfigsChangesEnabledUseCase.execute().subscribeOn(SchedulerProvider.io())
        ) { fantasyLeague, arePremiumLeagueConfigsChangesEnabled ->
            // Configurations are only sent when premium changes are enabled or on the first premium edition
            (if (!arePremiumLeagueConfigsChangesEnabled && isInFirstPremiumConfigsEdition != true) {
                fantasyLeaguesRepository.updateLeague(fantasyLeague.leagueId!!, leagueDescription, null, isInFirstPremiumConfigsEdition)
            } else {
                fantasyLeaguesRepository.updateLeague(fantasyLeague.leagueId!!, leagueDescription, leagueConfigurations, isInFirstPremiumConfigsEdition)
            }).flatMap { refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase.execute(fantasyLeague.leagueId) }
        }.flatMap { it }
}
