/*
 * Loads and exposes the premium store screen's state (product info, premium features, the count of
 * premium-league upgrades owned and the product type of verified purchases) through read-only
 * LiveData views over private mutable holders. Each loader starts an Rx chain subscribed on the io
 * scheduler, keeps its subscription in the inherited disposables, and publishes results with
 * postValue, so values reach observers from a background thread. verifyPurchases is the only chain
 * that starts others: once verification emits, it hands the result to PurchaseHandler, then starts
 * the no-ads subscription update and purchase consumption. loadStoreData starts the product and
 * feature loads together, with no order between them.
 */
package app.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.PurchaseHandler
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.use_cases.GetSortedPremiumFeaturesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UpdateIfNoAdsSubscriptionIsActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumePurchasesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetPremiumLeagueUpgradesProductInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.VerifyPurchasesUseCase
import javax.inject.Inject

class StoreViewModel
@Inject
constructor(
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
    private val getSortedPremiumFeaturesUseCase: GetSortedPremiumFeaturesUseCase,
    private val getPremiumLeagueUpgradesProductInfoUseCase: GetPremiumLeagueUpgradesProductInfoUseCase,
    private val verifyPurchasesUseCase: VerifyPurchasesUseCase,
    private val updateIfNoAdsSubscriptionIsActiveUseCase: UpdateIfNoAdsSubscriptionIsActiveUseCase,
    private val consumePurchasesUseCase: ConsumePurchasesUseCase,
    private val appStoreUtils: PurchaseHandler
) : BaseViewModel() {

    private val productLiveData = MutableLiveData<StoreProduct>()
    private val premiumFeaturesLiveData = MutableLiveData<List<AppConfigValuesTypes.PremiumConfig.PremiumFeature>>()
    private val consumablesCountLiveData = MutableLiveData<Int>()
    private val productTypeLiveData = MutableLiveData<FantasyStoreProductTypes>()

    val consumablesCount: LiveData<Int> get() = consumablesCountLiveData
    val premiumFeatures: LiveData<List<AppConfigValuesTypes.PremiumConfig.PremiumFeature>> get() = premiumFeaturesLiveData
    val product: LiveData<StoreProduct> get() = productLiveData
    val productType: LiveData<FantasyStoreProductTypes> get() = productTypeLiveData

    // Fire-and-forget: a success value is discarded, and a failure goes to operationFailIgnored
    // rather than operationFail.
    private fun consumePurchases() {
        disposables.add(consumePurchasesUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())
            .subscribe({
                // do nothing
            }, ::operationFailIgnored)
        )
    }

    // Unlike loadProduct, a failure here goes to operationFail and posts nothing, so observers
    // keep the previous list.
    private fun loadPremiumFeatures() {
        disposables.add(getSortedPremiumFeaturesUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                premiumFeaturesLiveData.postValue(it)
            }, ::operationFail))
    }

    private fun loadProduct() {
        disposables.add(getPremiumLeagueUpgradesProductInfoUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                productLiveData.postValue(it)
            }, {
                // A failed product lookup is turned into a posted null instead of an error, so
                // product observers must handle null.
                productLiveData.postValue(null)
            }))
    }

    private fun updateNoAdsSubscription() {
        disposables.add(updateIfNoAdsSubscriptionIsActiveUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())
            .subscribe({
                // do nothing
            }, ::operationFailIgnored))
    }

    fun verifyPurchases() {
        disposables.add(
            verifyPurchasesUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                    // The verification result and a callback go to PurchaseHandler; whatever value
                    // the callback receives is posted as the product type.
                    appStoreUtils.dispatchProductType(it) {
                        productTypeLiveData.postValue(it)
                    }

                    // These two calls start separate subscriptions once the dispatch call returns;
                    // they run independently, and neither waits for the other.
                    updateNoAdsSubscription()
                    consumePurchases()
                }, ::operationFailIgnored)
        )
    }

    fun loadConsumablesCount() {
        disposables.add(
            getUserPurchasedConsumablesUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    // Only PREMIUM_LEAGUES_UPGRADE entries count; for example, upgrade amounts 2
                    // and 1 plus another type with 5 give 3, and an empty list gives 0.
                    val total = it.sumOf {
                        when (it.consumableItemType) {
                            FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE -> it.amountAvailable
                            else -> 0
                        }
                    }

                    consumablesCountLiveData.postValue(total)
                }, ::operationFail)
        )
    }

    // Both loads run in parallel on io, so product and premiumFeatures may update in either order.
    fun loadStoreData() {
        loadProduct()
        loadPremiumFeatures()
    }
}
