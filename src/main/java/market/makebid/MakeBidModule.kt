/*
 * Dagger module that provides MakeBidViewModelFactory, the type injected into the dialog's
 * viewModelFactory field.
 */
package market.makebid

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeBidUseCase
import dagger.Module
import dagger.Provides

@Module
internal class MakeBidModule {

    /**
     * The factory holds these three use cases and passes them on to each MakeBidViewModel it
     * creates.
     */
    @Provides
    fun provideViewModelFactory(
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        getAPlayerFromMarketWithMarketDataUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
        makeBidUseCase: MakeBidUseCase,
    ): MakeBidViewModelFactory = MakeBidViewModelFactory(
        getMyTeamFinanceUseCase, getAPlayerFromMarketWithMarketDataUseCase, makeBidUseCase
    )
}
