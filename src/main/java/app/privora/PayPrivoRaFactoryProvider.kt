/*
 * Builds a PayPrivoRaViewModelFactory from the five use cases the caller passes in; the provider
 * holds no state, so each call returns a new factory around exactly those instances.
 */
package app.privora

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUpdatedPrivoRaValueForPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.PayPrivoRaUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.IncrementUserBuyoutClausesDoneForInAppReviewUseCase

class PayPrivoRaFactoryProvider(

) {

    fun createViewModelFactory(
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        getAPlayerFromAGarnoBexWithMarketDataUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
        payPrivoRaUseCase: PayPrivoRaUseCase,
        incrementUserBuyoutClausesDoneForInAppReviewUseCase: IncrementUserBuyoutClausesDoneForInAppReviewUseCase,
        getUpdatedPrivoRaValueForPlayerUseCase: GetUpdatedPrivoRaValueForPlayerUseCase
    ): PayPrivoRaViewModelFactory {
        // Named arguments keep the mapping right because four of the five parameter names differ
        // between the two signatures; for example, getAPlayerFromAGarnoBexWithMarketDataUseCase
        // becomes rivalPlayerUseCase.
        return PayPrivoRaViewModelFactory(
            myTeamFinanceUseCase = getMyTeamFinanceUseCase,
            rivalPlayerUseCase = getAPlayerFromAGarnoBexWithMarketDataUseCase,
            payPrivoRaUseCase = payPrivoRaUseCase,
            incrementReviewUseCase = incrementUserBuyoutClausesDoneForInAppReviewUseCase,
            updatedPrivoRaUseCase = getUpdatedPrivoRaValueForPlayerUseCase
        )
    }
}
