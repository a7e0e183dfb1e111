/*
 * Builds a ConsumablePurchasesHistoricalViewModel by passing the given use case straight to its
 * constructor. The factory holds no state, so each create call returns a new view model.
 */
package purchases.history

import com.zenvivex.laligafantasy.business.use_cases.store.GetConsumablePurchasesHistoricalByUserUseCase

class ConsumablePurchasesHistoricalFactory() {

    fun create(
        getConsumablePurchasesHistoricalByUserUseCase: GetConsumablePurchasesHistoricalByUserUseCase
    ): ConsumablePurchasesHistoricalViewModel {
        return ConsumablePurchasesHistoricalViewModel(
            getConsumablePurchasesHistoricalByUserUseCase = getConsumablePurchasesHistoricalByUserUseCase
        )
    }

}
