/*
 * Runs in-app purchases of the selected store product and drives the store screen's navigation
 * around them. startPurchase and restorePurchase launch the billing flow for selectedProduct on
 * the io scheduler; a purchase is then verified and consumed, while a restore is only verified,
 * and both end in handlePurchaseSuccess or onPurchaseError. Each outcome sets purchaseError, sends
 * analytics and navigates to a StoreState. fetchProductById loads the product list on its own and
 * posts the matching product, and finish chooses the exit state from the current screen and the
 * subscriptionFlow and cancelled flags. Every Rx subscription is added to disposables, and
 * selectedProduct must be set before a purchase starts.
 */
package com.zenvivex.laligafantasy.app.store.activity

import android.app.Activity
import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreException
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.BuyProductUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ConsumeSinglePurchaseUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetStoreProductsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.VerifySinglePurchaseUseCase
import com.zenvivex.laligafantasy.business.utils.getPricingInfo

import schedulers.SchedulerProvider

import app.util.AppStoreNavigator
import app.util.AppStoreNavigator.BuildType
import app.util.PurchaseHandler
import app.util.RxExtensions

import javax.inject.Inject

class StoreViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getStoreProductsUseCase: GetStoreProductsUseCase,
    private val buyProductUseCase: BuyProductUseCase,
    private val verifySinglePurchaseUseCase: VerifySinglePurchaseUseCase,
    private val consumeSinglePurchaseUseCase: ConsumeSinglePurchaseUseCase,
    private val appStoreUtils: PurchaseHandler
) : NavigationViewModel<StoreViewModel.StoreState>(analyticsUseCase, userInteractionsUseCase) {


    /**
     * Product currently selected for purchase, if any.
     */
    var selectedProduct: StoreProduct? = null

    var pending = false
    /**
     * Read only by finish: when true, leaving the subscription detail screen goes to
     * MANAGE_SUBSCRIPTIONS instead of STORE.
     */
    var subscriptionFlow = false
    /**
     * Holds the last purchase outcome. On success it becomes a GoogleStoreException carrying
     * BillingResponseCode.OK, so readers always get a response code rather than null after a
     * completed flow.
     */
    var purchaseError: Throwable? = null
    /**
     * Read only by finish: when true, leaving the consumable detail screen ends with
     * FINISH_CANCELLED instead of returning to STORE.
     */
    var cancelled = false
    private var purchaseMode = false

    val productIdLiveDataObservable: LiveData<String> get() = productIdLiveData
    private val productIdLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Receives the product that matches fetchProductById's id, or null when no product matches or
     * the load fails.
     */
    val productLiveDataObservable: LiveData<StoreProduct> get() = productLiveData
    private val productLiveData: MutableLiveData<StoreProduct> = MutableLiveData()


    /**
     * The success path verifies the purchase and then consumes its token.
     */
    fun startPurchase(activity: Activity) {
        purchaseMode = true
        launchBillingFlow(activity, ::verifyAndConsumePurchase, ::onPurchaseError)
    }

    /**
     * The success path only verifies the purchase; the token is not consumed.
     */
    fun restorePurchase(activity: Activity) {
        purchaseMode = false
        launchBillingFlow(activity, ::verifyPurchaseAndFinish, ::onPurchaseError)
    }

    private fun launchBillingFlow(
        activity: Activity,
        onPurchaseSuccess: (Purchase) -> Unit,
        onPurchaseError: (Throwable) -> Unit
    ) {
        // Progress is shown before the product is checked, so the missing-product branch also runs
        // with progress visible.
        postShowState(ShowState.SHOW)
        // The billing call needs both selectedProduct and its googleStoreProduct. If either is
        // null, nothing is bought: an ignored failure is reported, purchaseError gets
        // DEVELOPER_ERROR, and the screen moves to PURCHASE_FAILED.
        selectedProduct?.googleStoreProduct?.let {
            disposables.add(
                buyProductUseCase.execute(it, activity)
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(onPurchaseSuccess, onPurchaseError)
            )
        } ?: run {
            postIgnoredFailure(FantasyElementNotFoundException(StoreViewModel::class.java.simpleName + "googleStoreProduct"))
            purchaseError = GoogleStoreException(BillingResponseCode.DEVELOPER_ERROR)
            navigateTo(StoreState.PURCHASE_FAILED)
        }
    }

    private fun consumePurchase(purchase: Purchase) {
        val purchaseToken = purchase.purchaseToken

        // Runs only after verification has succeeded.
        disposables.add(
            consumeSinglePurchaseUseCase.execute(purchaseToken)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    {
                        handlePurchaseSuccess()
                    },
                    {
                        postIgnoredFailure(it)
                        handlePurchaseSuccess()
                    }
                )
        )
    }

    /**
     * Every error is tracked as a KO result and posted as an ignored failure. A user cancel
     * returns early, so purchaseError and the current screen stay unchanged.
     */
    private fun onPurchaseError(exception: Throwable) {
        trackPurchaseResult(false)
        postIgnoredFailure(exception)
        if ((exception is GoogleStoreException) && (exception.billingResponseCode == BillingResponseCode.USER_CANCELED)) {
            return
        }
        purchaseError = exception
        navigateTo(StoreState.PURCHASE_FAILED)
    }

    private fun handlePurchaseSuccess() {
        // Called from both the purchase path (after consuming) and the restore path (after
        // verifying).
        trackPurchaseResult(true)
        purchaseError = GoogleStoreException(BillingResponseCode.OK)
        navigateTo(StoreState.PURCHASE_SUCCESS)
        postShowState(ShowState.HIDE)
    }

    private fun trackPurchaseResult(wasOperationSuccessful: Boolean) {
        // A null id becomes the text "null" through toString, while LABEL falls back to an empty
        // string. With id 7, both properties are "7".
        val planId = selectedProduct?.fantasyStoreProduct?.id
        
        val properties = buildList<Pair<PropertyType, String>> {
            add(Pair(PropertyType.STORE_PRODUCT_ID, planId.toString()))
            add(Pair(PropertyType.ACTION, if (wasOperationSuccessful) EventType.STORE_PURCHASE_PRODUCT_OK.eventTitle
                                       else EventType.STORE_PURCHASE_PRODUCT_KO.eventTitle))
            add(Pair(PropertyType.LABEL, (selectedProduct?.fantasyStoreProduct?.id?.toString() ?: "")))
            // Revenue text comes from PurchaseHandler.formatPrice. The currency below may be null
            // when the product or its pricing info is missing.
            add(Pair(PropertyType.STORE_PRODUCT_PURCHASE_REVENUE, (appStoreUtils.formatPrice(
                selectedProduct?.googleStoreProduct))))
            add(Pair(PropertyType.STORE_PRODUCT_PRICE_CURRENCY, selectedProduct?.googleStoreProduct?.getPricingInfo()?.priceCurrencyCode))

            // Add production environment info only for successful purchases
            if (wasOperationSuccessful) {
                add(Pair(PropertyType.STORE_PRODUCT_HAS_BEEN_PURCHASED_ON_A_PRODUCTION_ENVIRONMENT, isProductionEnvironment()))
            }
        }

        // The pairs are spread as varargs, and the screen type chosen matches the OK or KO action
        // above.
        trackPurchase(
            if (wasOperationSuccessful) ScreenType.STORE_PURCHASE_PRODUCT_RESULT_OK
            else ScreenType.STORE_PURCHASE_PRODUCT_RESULT_KO,
            *properties.toTypedArray()
        )
    }

    /**
     * Gives "1" or "0" because the analytics property value is a string.
     */
    private fun isProductionEnvironment(): String {
        return if (AppStoreNavigator.isProRelease(BuildType.PRO)) "1" else "0"
    }

    /**
     * A verification error goes to onPurchaseError, so the purchase is not consumed.
     */
    private fun verifyAndConsumePurchase(purchase: Purchase) {
        disposables.add(
            verifySinglePurchaseUseCase.execute(purchase)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { consumePurchase(purchase) },
                    this::onPurchaseError
                )
        )
    }

    /**
     * Same verification as the purchase path, but success goes straight to handlePurchaseSuccess.
     */
    private fun verifyPurchaseAndFinish(googlePlayStorePurchase: Purchase) {
        disposables.add(
            verifySinglePurchaseUseCase.execute(googlePlayStorePurchase)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { handlePurchaseSuccess() },
                    this::onPurchaseError
                )
        )
    }


    /**
     * toggleActivityProgress shows and hides progress through postShowState around the load. The
     * first product whose fantasyStoreProduct id equals productId is posted, for example id 3
     * picks the first entry with id 3.
     */
    fun fetchProductById(productId: Int) {
        disposables.add(
            getStoreProductsUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { list ->
                        productLiveData.postValue(list.firstOrNull { product -> product.fantasyStoreProduct?.id == productId })
                    },
                    {
                        // A load error posts null, the same value as when no product matches.
                        productLiveData.postValue(null)
                    }
                )
        )
    }

    /**
     * From PURCHASE_REFUND it goes to MANAGE_SUBSCRIPTIONS. From the subscription detail screen it
     * follows subscriptionFlow, and from the consumable detail screen it follows cancelled. Any
     * other screen, including a null value, ends with FINISH_OK.
     */
    fun finish() {
        if (screenData.value == StoreState.PURCHASE_REFUND) {
            navigateTo(StoreState.MANAGE_SUBSCRIPTIONS)
        } else if (screenData.value == StoreState.SUBSCRIPTION_PRODUCT_DETAIL) {
            val state = if (subscriptionFlow) StoreState.MANAGE_SUBSCRIPTIONS
                else StoreState.STORE
            navigateTo(state)

        } else if (screenData.value == StoreState.CONSUMABLE_PRODUCT_DETAIL) {
            val state = if (cancelled) StoreState.FINISH_CANCELLED
                else StoreState.STORE
            navigateTo(state)
        } else {
            navigateTo(StoreState.FINISH_OK)
        }
    }

    /**
     * States
     */
    enum class StoreState {
        STORE,
        SUBSCRIPTION_PRODUCT_DETAIL,
        CONSUMABLE_PRODUCT_DETAIL,
        PURCHASE_SUCCESS,
        PURCHASE_FAILED,
        MANAGE_SUBSCRIPTIONS,
        PURCHASE_REFUND,
        PLAY_STORE_ACCOUNT,
        FINISH_OK,
        FINISH_CANCELLED
    }

    companion object
}
