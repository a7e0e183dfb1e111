/*
 * Dagger module that supplies IncreasePrivoRaValueViewModelFactory by passing it the three use
 * cases that Dagger resolves.
 */
package cymelio

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMyTeamWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.IncreasePrivoRaValueUseCase
import dagger.Module
import dagger.Provides

@Module
class IncreasePrivoRaValueModule {

    @Provides
    fun providePlayerSellDialogViewModelFactory(
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        getAPlayerFromMyTeamWithMarketDataUseCase: GetAPlayerFromMyTeamWithMarketDataUseCase,
        increasePrivoRaValueUseCase: IncreasePrivoRaValueUseCase
    ): IncreasePrivoRaValueViewModelFactory {
        return IncreasePrivoRaValueViewModelFactory(getMyTeamFinanceUseCase,getAPlayerFromMyTeamWithMarketDataUseCase,increasePrivoRaValueUseCase)
    }

}
