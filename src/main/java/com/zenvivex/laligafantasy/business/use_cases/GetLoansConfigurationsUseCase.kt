/*
 * Returns the current league's loan configuration, but only when the loans premium feature is
 * reported as enabled. It first asks the premium-feature-state use case for the LOANS state. When
 * that state is enabled, it loads the current league and reads the loan settings from it. Any
 * other state makes the returned Single fail with PremiumConfigNotEnabledException.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.PremiumLeagueConfigFeaturesConfigurations
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.model.errors.PremiumConfigNotEnabledException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetLoansConfigurationsUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
) {

    fun execute(): Single<PremiumLeagueConfigFeaturesConfigurations.LoanConfigurations> {
        // The exception thrown inside the flatMap lambda reaches subscribers as an onError signal
        // through RxJava, not as a crash.
        return getPremiumFeatureStateUseCase
            .execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.LOANS)
            .flatMap { loansPremiumConfigState ->
                if (loansPremiumConfigState == PremiumFeatureStates.FEATURE_ENABLED)
                    // The league lookup starts only after the state check passes. If the cast
                    // below does not hold, the Single fails with ClassCastException.
                    getCurrentLeagueUseCase.execute()
                        .map { it as FantasyLeague }
                        .map {
                            it.configurations.premiumConfigurations.loanConfigurations
                        }
                else
                    throw PremiumConfigNotEnabledException()
            }
    }

}
