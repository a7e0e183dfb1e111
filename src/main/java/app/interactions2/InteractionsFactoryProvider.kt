/*
 * Builds an InteractionsViewModelFactory by hand from six use cases the caller supplies, for call
 * sites that do not get the factory through constructor injection. The provider keeps no state, so
 * each call returns a new factory wrapping exactly the instances passed in.
 */
package app.interactions2

import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase

class InteractionsFactoryProvider {

    /**
     * Arguments go through in the factory constructor's positional order, so a change to either
     * parameter list has to be mirrored here.
     */
    fun provideInteractionsFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        checkIfUserHasDoneMoreThanNBuyoutClausesUseCase: CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase,
        updateUserHasDoneMoreThanNBuyoutClausesUseCase: UpdateUserHasDoneMoreThanNBuyoutClausesUseCase,
        isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
        getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
    ): InteractionsViewModelFactory {
        return InteractionsViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            checkIfUserHasDoneMoreThanNBuyoutClausesUseCase,
            updateUserHasDoneMoreThanNBuyoutClausesUseCase,
            isLeagueAdminUserUseCase,
            getUserPurchasedConsumablesUseCase,
        )
    }
}
