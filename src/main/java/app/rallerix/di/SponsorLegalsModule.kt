/*
 * Builds the factory for the SponsorLegals screen. It passes the analytics use case, the
 * user-interaction use case and the two sponsor-data use cases through unchanged.
 */
package app.rallerix.di

import com.zenvivex.laligafantasy.business.use_cases.GetFantasySponsorDataForScreenUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorDataForScreenUseCase

class SponsorLegalsModule {

    /**
     * Named arguments bind each use case to its parameter. The fantasy and fantastic sponsor-data
     * use cases have distinct types, and both are forwarded as received.
     */
    fun createFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getFantasySponsorDataForScreenUseCase: GetFantasySponsorDataForScreenUseCase,
        getFantasticSponsorDataForScreenUseCase: GetFantasticSponsorDataForScreenUseCase
    ) = SponsorLegalsViewModelFactory(
        analyticsUseCase = analyticsUseCase,
        userInteractionsUseCase = userInteractionsUseCase,
        getFantasySponsorDataForScreenUseCase = getFantasySponsorDataForScreenUseCase,
        getFantasticSponsorDataForScreenUseCase = getFantasticSponsorDataForScreenUseCase
    )
}
