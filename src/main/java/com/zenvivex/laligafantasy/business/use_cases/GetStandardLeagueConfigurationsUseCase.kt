/*
 * Gives the standard league configuration options by delegating to
 * LeagueConfigRepository.getOrFetch. The use case adds no mapping or error handling.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import io.reactivex.Single
import javax.inject.Inject
import league.config.LeagueConfigRepository

class GetStandardLeagueConfigurationsUseCase @Inject constructor(
    private val standardLeagueConfigurationsRepository: LeagueConfigRepository
) {
    fun execute(): Single<List<LeagueConfigurationOption>> =
        standardLeagueConfigurationsRepository.getOrFetch()
}
