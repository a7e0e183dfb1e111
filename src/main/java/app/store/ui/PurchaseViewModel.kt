/*
 * Drives the store purchase screen's state by running store use cases on the IO scheduler and
 * posting their results into LiveData that the screen observes. loadInitialData and refreshData
 * are the public entry points, and each starts several independent subscriptions. A successful
 * verification sends the purchased product type to the screen, then starts the no-ads subscription
 * update and purchase consumption. The screen's selected index, set through selectIndex, is copied
 * into cachedIndex once store data has been invalidated. Every subscription is added to the
 * inherited disposables.
 */
package app.store.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.PurchaseHandler
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.use_cases.UpdateIfNoAdsSubscriptionIsActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumePurchasesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.InvalidateFantasyStoreDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.VerifyPurchasesUseCase
import javax.inject.Inject

/**
 * The seven dependencies arrive by injection or through PurchaseViewModelFactory, which passes
 * them in this same order.
 */
class PurchaseViewModel @Inject constructor(
    private val verifyPurchasesUseCase: VerifyPurchasesUseCase,
    private val updateIfNoAdsSubscriptionIsActiveUseCase: UpdateIfNoAdsSubscriptionIsActiveUseCase,
    private val consumePurchasesUseCase: ConsumePurchasesUseCase,
    private val appStoreUtils: PurchaseHandler,
    private val arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase,
    private val invalidateStoreProductsUseCase: InvalidateFantasyStoreDataUseCase,
    private val getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase
) : BaseViewModel() {

    /**
     * Only selectIndex writes this, via postValue, and invalidateStoreData reads it.
     */
    private val _selectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> get() = _selectedIndex

    private val _premiumLeaguesActive = MutableLiveData<Boolean>()
    val premiumLeaguesActive: LiveData<Boolean> get() = _premiumLeaguesActive

    private val _selectedProductType = MutableLiveData<FantasyStoreProductTypes>()
    val selectedProductType: LiveData<FantasyStoreProductTypes> get() = _selectedProductType

    /**
     * Stays unset until a store-data invalidation succeeds while an index is selected.
     */
    private val _cachedIndex = MutableLiveData<Int>()
    val cachedIndex: LiveData<Int> get() = _cachedIndex

    /**
     * Null means the consumables load failed, which is different from a successful total of 0.
     */
    private val _premiumUpgradeAmount = MutableLiveData<Int?>()
    val premiumUpgradeAmount: LiveData<Int?> get() = _premiumUpgradeAmount


    /**
     * The success value is discarded, and failures go to operationFailIgnored instead of
     * operationFail.
     */
    private fun consumePurchases() = disposables.add(
        consumePurchasesUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .subscribe({ }, ::operationFailIgnored)
    )

    private fun verifyAndConsumePurchases() {
        disposables.add(
            verifyPurchasesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                    // The verification result goes to the handler, and any product type it reports
                    // back is posted for the screen.
                    appStoreUtils.dispatchProductType(it) { type ->
                        _selectedProductType.postValue(type)
                    }

                    // These two start as separate, unordered subscriptions, and only after
                    // verification succeeds.
                    updateNoAdsSubscription()
                    consumePurchases()
                }, ::operationFailIgnored)
        )
    }

    /**
     * On success it posts the flag and then starts another verification pass, so verification also
     * follows every premium-status load.
     */
    private fun loadPremiumLeaguesActive() = disposables.add(
        arePremiumLeaguesActiveUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                _premiumLeaguesActive.postValue(it)
                this.verifyAndConsumePurchases()
            }, ::operationFail)
    )

    /**
     * Only PREMIUM_LEAGUES_UPGRADE items count toward the total. For example, upgrade amounts 2
     * and 1 plus another type with 5 give 3, and an empty list gives 0. On error the amount is
     * posted as null before operationFail runs.
     */
    private fun loadPremiumUpgradeAmount() = disposables.add(
        getUserPurchasedConsumablesUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                // Total available premium league upgrades
                it.sumOf { item ->
                    if (item.consumableItemType == FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE) {
                        item.amountAvailable
                    } else {
                        0
                    }
                }.apply { _premiumUpgradeAmount.postValue(this) }
            }, { _premiumUpgradeAmount.postValue(null); operationFail(it) })
    )

    private fun invalidateStoreData() {
        disposables.add(
            invalidateStoreProductsUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                    // The selected index is read when invalidation completes, so a selectIndex
                    // post that is still pending may be missed. When no index has been selected,
                    // nothing is posted.
                    _selectedIndex.value?.let { index ->
                        _cachedIndex.postValue(index) }
                }, ::operationFailIgnored)
        )
    }

    private fun updateNoAdsSubscription() {
        disposables.add(
            updateIfNoAdsSubscriptionIsActiveUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({ }, ::operationFailIgnored)
        )
    }


    /**
     * All three calls return immediately and run concurrently. Verification runs once here and
     * once more when the premium-leagues result succeeds.
     */
    fun loadInitialData() {
        loadPremiumLeaguesActive()
        this.verifyAndConsumePurchases()
        loadPremiumUpgradeAmount()
    }
    /**
     * Refresh re-verifies and reloads the upgrade total but does not reload premium-league status.
     * It also invalidates store data, which updates cachedIndex.
     */
    fun refreshData() {
        verifyAndConsumePurchases()
        loadPremiumUpgradeAmount()
        invalidateStoreData()
    }

    /**
     * Uses postValue, so the new index shows up asynchronously and can be called from any thread.
     */
    fun selectIndex(index: Int) {
        _selectedIndex.postValue(index)
    }

}
