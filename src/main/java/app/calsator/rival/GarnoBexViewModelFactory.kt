/*
 * Lets a ViewModelProvider create GarnoBexViewModel instances whose four use cases come from
 * injection rather than from the caller.
 */
package app.calsator.rival

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAFantasticTeamSquadUseCase

import javax.inject.Inject

/**
 * Ignores modelClass and always builds a GarnoBexViewModel from the injected use cases.
 */
class GarnoBexViewModelFactory @Inject constructor(
    private val availableWeeksUseCase: GetAvailableWeeksUseCase,
    private val appAdvertisingUseCase: GetAppAdvertisingDataUseCase,
    private val appConfigUseCase: IsAppConfigEnabledUseCase,
    private val fantasticSquadUseCase: GetAFantasticTeamSquadUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Because of erasure the cast to T is unchecked, so asking for another ViewModel class does
     * not fail here but only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        GarnoBexViewModel(
            availableWeeksUseCase,
            appAdvertisingUseCase,
            appConfigUseCase,
            fantasticSquadUseCase
        ) as T

}
