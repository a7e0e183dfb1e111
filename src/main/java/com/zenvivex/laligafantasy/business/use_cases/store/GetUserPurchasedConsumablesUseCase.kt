/*
 * Returns the user's purchased consumable items straight from StoreRepository, with no filtering
 * or mapping.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItem
import app.fantasy.store.StoreRepository
import io.reactivex.Single
import javax.inject.Inject

class GetUserPurchasedConsumablesUseCase
@Inject constructor(
    private val fantasyStoreRepository: StoreRepository,
) {
    fun execute(): Single<List<FantasyStoreConsumableItem>> {
        return fantasyStoreRepository.getConsumableItems()
    }
}
