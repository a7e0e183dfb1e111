/*
 * Looks up the store product for the premium-leagues upgrade, but only when premium leagues are
 * active and the in-app store is shown. execute runs both flag checks on the io scheduler, zips
 * their results and only then builds the product lookup, flattening it into the returned Single.
 * Every failure path ends as an error carrying a FantasyElementNotFoundException.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException

import io.reactivex.Single

import javax.inject.Inject

@Suppress("CheckResult")
class GetPremiumLeagueUpgradesProductInfoUseCase @Inject constructor(
    private val shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase,
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
    private val arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase
) {
    /**
     * Picks the first product that has store info, is consumable and is the premium-leagues
     * upgrade; if none matches, the map throws.
     */
    private fun getPremiumLeagueUpgradesProductInfo(): Single<StoreProduct> {
        return getStoreProductsUseCase.execute().map { storeProducts ->
            storeProducts.firstOrNull {
                val productInfo = it.fantasyStoreProduct
                productInfo != null &&
                        productInfo.type == FantasyStoreProductTypes.CONSUMABLE &&
                        productInfo.consumableItemType == FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE
            } ?: throw FantasyElementNotFoundException("${javaClass.simpleName} - getPremiumLeagueUpgradesProductInfo()")
        }.onErrorReturn {
            throw FantasyElementNotFoundException("${javaClass.simpleName} - getPremiumLeagueUpgradesProductInfo()")
        }
    }

    fun execute(): Single<StoreProduct> {
        val shouldShowPremiumConfigs = arePremiumLeaguesActiveUseCase.execute().subscribeOn(SchedulerProvider.io())
        val shouldShowInAppStore = shouldShowInAppStoreUseCase.execute().subscribeOn(SchedulerProvider.io())
        // Both flag Singles are subscribed together, and the product list is fetched only after
        // both report true.
        return Single.zip(shouldShowPremiumConfigs, shouldShowInAppStore) { shouldShowPremiumConfigs, shouldShowStore ->
            if (shouldShowPremiumConfigs && shouldShowStore) {
                getPremiumLeagueUpgradesProductInfo()
            } else {
                throw FantasyElementNotFoundException("${javaClass.simpleName} " +
                        "- Store or PremiumLeagueConfigs not available")
            }
        }.flatMap { it }
    }
}
