/*
 * Builds MyTeamViewModel from four injected use cases for ViewModelProvider. create ignores the
 * requested class and always returns a MyTeamViewModel. The cast to T is unchecked, which is why
 * the warning is suppressed.
 */
package fantasy.squad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticTeamSquadUseCase
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class MyTeamViewModelFactory @Inject constructor(
    private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getMyFantasticTeamSquadUseCase: GetMyFantasticTeamSquadUseCase
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MyTeamViewModel(
            getAvailableWeeksUseCase,
            getAppAdvertisingDataUseCase,
            isAppConfigEnabledUseCase,
            getMyFantasticTeamSquadUseCase
        ) as T
}
