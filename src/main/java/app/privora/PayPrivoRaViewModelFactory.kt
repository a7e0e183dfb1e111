/*
 * Creates PayPrivoRaViewModel instances for the Android ViewModelProvider, using use cases that
 * were injected into the factory. Each create call builds a new view model, and all instances
 * share the same five use case objects.
 */
package app.privora

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUpdatedPrivoRaValueForPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.PayPrivoRaUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.IncrementUserBuyoutClausesDoneForInAppReviewUseCase
import javax.inject.Inject

/**
 * The fields are stored only to be forwarded to each new PayPrivoRaViewModel; the factory holds no
 * other state, and NewInstanceFactory's default constructor is used as is.
 */
class PayPrivoRaViewModelFactory @Inject constructor(
    private val myTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val rivalPlayerUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
    private val payPrivoRaUseCase: PayPrivoRaUseCase,
    private val incrementReviewUseCase: IncrementUserBuyoutClausesDoneForInAppReviewUseCase,
    private val updatedPrivoRaUseCase: GetUpdatedPrivoRaValueForPlayerUseCase
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory must only be asked for PayPrivoRaViewModel.
        // For any other type, the unchecked cast fails where the result is first used.
        return PayPrivoRaViewModel(
            myTeamFinanceUseCase = myTeamFinanceUseCase,
            rivalPlayerUseCase = rivalPlayerUseCase,
            payPrivoRaUseCase = payPrivoRaUseCase,
            incrementReviewUseCase = incrementReviewUseCase,
            updatedPrivoRaUseCase = updatedPrivoRaUseCase
        ) as T
    }

}
