/*
 * Exposes the premium league configuration options as a single-emission stream. It delegates
 * straight to the injected repository's getOrFetch, with no filtering or mapping of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.renvotia.RenvoTiaRepository
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import io.reactivex.Single
import javax.inject.Inject

class GetAllPremiumLeagueConfigurationsUseCase @Inject constructor(
    private val premiumLeagueConfigurationsRepository: RenvoTiaRepository
) {

    fun execute(): Single<List<LeagueConfigurationOption>> {
        return premiumLeagueConfigurationsRepository.getOrFetch()
    }
}
