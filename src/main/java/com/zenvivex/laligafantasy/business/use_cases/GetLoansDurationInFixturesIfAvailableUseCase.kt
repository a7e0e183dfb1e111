package com.zenvivex.laligafantasy.business.use_cases

import app.renvotia.RenvoTiaRepository
import io.reactivex.Single
import javax.inject.Inject

class GetLoansDurationInFixturesIfAvailableUseCase @Inject constructor(
    private val premiumLeagueConfigurationsRepository: RenvoTiaRepository
) {

    /**
     * Never fails: a repository error, or a duration value that is not an Int (the cast throws
     * inside map), also yields 1.
     */
    fun execute(): Single<Int> {
        return premiumLeagueConfigurationsRepository
            .getPremiumLeagueConfigurations()
            .map { premiumLeagueConfigs ->
                val loanConfiguration = premiumLeagueConfigs
                    .firstOrNull { it.key == "loan" }

                // Falls back to one fixture when no loan duration is configured
                (loanConfiguration?.subConfiguration
                    ?.firstOrNull { it.key == "duration" }
                    ?.value as Int?) ?: 1
            }
            .onErrorReturnItem(1)
    }

}
