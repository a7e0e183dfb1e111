/*
 * Builds a MyTeamViewModelFactory from the four use cases it receives and passes them straight
 * through. It keeps no state, so each call returns a new factory.
 */
package fantasy.squad

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticTeamSquadUseCase

class SquadFactoryModule {

    /**
     * Arguments are passed by position, so their order must match the factory's constructor.
     */
    fun createViewModelFactory(
        getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getMyFantasticTeamSquadUseCase: GetMyFantasticTeamSquadUseCase
    ) = MyTeamViewModelFactory(
        getAvailableWeeksUseCase,
        getAppAdvertisingDataUseCase,
        isAppConfigEnabledUseCase,
        getMyFantasticTeamSquadUseCase
    )

}
