/*
 * Finds the store order id of the purchase that made the current league premium. execute resolves
 * the current league id, loads that league's purchase history and keeps the entry with the
 * earliest createdAt. It returns that entry's Google order id, or its Apple one if the Google id
 * is empty. When neither id is usable, it signals that the league was upgraded as a reward.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import app.dialogs.DateFormatter
import app.store.StorePurchaseRepository

import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumablePurchaseHistorical
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.model.errors.LeagueUpgradedToPremiumAsARewardException
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetPurchasedPremiumAccessTokenIdForCurrentLeagueUseCase @Inject constructor(
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val fantasyStorePurchasesHistoricalRepository: StorePurchaseRepository
) {
    fun execute(): Single<String> {
        return getCurrentLeagueIdUseCase.execute().flatMap {
            fantasyStorePurchasesHistoricalRepository.getLeaguePurchases(it)
        }.map { purchasesHistoricalEntityList ->
            // Selects the purchase with the earliest createdAt date
            var lastPurchase: FantasyStoreConsumablePurchaseHistorical? = purchasesHistoricalEntityList.firstOrNull()
            // A single entry is taken without parsing its date. With more than one entry, every
            // createdAt must parse, or FantasyEmptyElementException is thrown.
            if (purchasesHistoricalEntityList.count() > 1) {
                var temp = DateFormatter.parseDate(purchasesHistoricalEntityList[0].createdAt)
                    ?: throw FantasyEmptyElementException("${javaClass.simpleName} - execute() - No createdAt date found")
                purchasesHistoricalEntityList.drop(1).forEach { purchase ->
                   DateFormatter.parseDate(purchase.createdAt)?.also {
                        // The strict comparison keeps the earlier-listed entry when dates are
                        // equal. For example, with createdAt t3, t1, t2 where t1 is earliest, the
                        // second entry is selected.
                        if (temp > it) {
                            lastPurchase = purchase
                            temp = it
                        }
                    } ?: throw FantasyEmptyElementException("${javaClass.simpleName} - execute() - No createdAt date found")
                }
            }
            // An empty history leaves lastPurchase null, so both ids are null and
            // LeagueUpgradedToPremiumAsARewardException is thrown.
            if (!lastPurchase?.purchaseHistorical?.googleStoreOrderId.isNullOrEmpty()) {
                lastPurchase?.purchaseHistorical?.googleStoreOrderId
            } else {
                lastPurchase?.purchaseHistorical?.appleStoreOrderId.takeIf { !it.isNullOrEmpty() }
                    ?: throw LeagueUpgradedToPremiumAsARewardException()
            }
        }
    }
}
