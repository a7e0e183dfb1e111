package com.zenvivex.laligafantasy.business.use_cases

import app.renvotia.RenvoTiaRepository
import io.reactivex.Single
import javax.inject.Inject

class GetLoansDurationInFixturesIfAvailableUseCase @Inject constructor(
    private val premiumLeagueConfigurationsRepository: RenvoTiaRepository
) {

    /**
     * Never fails: a repository error, or a duration value that is not a number, also yields 1.
     * Gson reads the untyped value as a Double, so any number is taken as a count of fixtures.
     */
    fun execute(): Single<Int> {
        return premiumLeagueConfigurationsRepository
            .getOrFetch()
            .map { premiumLeagueConfigs ->
                val loanConfiguration = premiumLeagueConfigs
                    .firstOrNull { it.key == "loan" }

                // Falls back to one fixture when no loan duration is configured
                (loanConfiguration?.subConfiguration
                    ?.firstOrNull { it.key == "duration" }
                    ?.value as? Number)?.toInt() ?: 1
            }
            .onErrorReturnItem(1)
    }

}
