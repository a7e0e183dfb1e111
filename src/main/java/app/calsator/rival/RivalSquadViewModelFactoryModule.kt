/*
 * Dagger module that provides the GarnoBexViewModelFactory which the rival squad fragment injects.
 * Dagger supplies the four use cases, and they are passed on to the factory unchanged.
 */
package app.calsator.rival

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAFantasticTeamSquadUseCase
import dagger.Module
import dagger.Provides

@Module
class RivalSquadViewModelFactoryModule {
    @Provides
    fun provideViewModelFactory(
        getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getAFantasticTeamSquadUseCase: GetAFantasticTeamSquadUseCase,
    ): GarnoBexViewModelFactory {
        // Arguments are positional, so their order must follow the factory constructor's parameter
        // order.
        return GarnoBexViewModelFactory(
            getAvailableWeeksUseCase,
            getAppAdvertisingDataUseCase,
            isAppConfigEnabledUseCase,
            getAFantasticTeamSquadUseCase
        )
    }
}
