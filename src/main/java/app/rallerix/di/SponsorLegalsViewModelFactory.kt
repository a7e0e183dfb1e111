/*
 * Creates SponsorLegalsViewModel for ViewModelProvider. It hands over the four use cases injected
 * into this factory, in constructor order.
 */
package app.rallerix.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.create_league.rallerix.SponsorLegalsViewModel
import com.zenvivex.laligafantasy.business.use_cases.GetFantasySponsorDataForScreenUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorDataForScreenUseCase
import javax.inject.Inject

/**
 * Every create call reuses these same use-case instances for each new view model.
 */
class SponsorLegalsViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getFantasySponsorDataForScreenUseCase: GetFantasySponsorDataForScreenUseCase,
    private val getFantasticSponsorDataForScreenUseCase: GetFantasticSponsorDataForScreenUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and casts without a check. Requesting another ViewModel type surfaces as
     * a ClassCastException only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SponsorLegalsViewModel(
        analyticsUseCase,
        userInteractionsUseCase,
        getFantasySponsorDataForScreenUseCase,
        getFantasticSponsorDataForScreenUseCase
    ) as T

}
