/*
 * Turns each StoreState emitted by StoreViewModel into a UI action for StoreActivity. Most states
 * replace the fragment in the R.id.flStore container. PLAY_STORE_ACCOUNT opens an external
 * subscriptions page, and the FINISH states close the flow. The class holds no state of its own;
 * it only reads pending and selectedProduct from the view model passed in with each call.
 */
package com.zenvivex.laligafantasy.app.store.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.common.base.BaseActivity
import com.zenvivex.laligafantasy.app.main.activity.MainActivity
import app.store.manage_subscriptions.ManageSubscriptionsFragment
import app.welritix.WelriTixFragment
import store.purchase.StorePurchaseFailureFragment
import store.purchase.StorePurchaseSuccessFragment
import app.store.refund.RequestRefundFragment
import app.store.ui.StoreFragment
import subscriptiondetail.SubscriptionProductDetailFragment
import javax.inject.Inject

class StoreNavigator @Inject constructor() : ActivityNavigator() {

    fun navigate(
        activity: StoreActivity,
        screen: StoreViewModel.StoreState,
        viewModel: StoreViewModel
    ) {
        // A state not listed here causes no navigation at all.
        when (screen) {
            StoreViewModel.StoreState.STORE -> showStoreScreen(activity)
            StoreViewModel.StoreState.SUBSCRIPTION_PRODUCT_DETAIL -> activity.replaceFragment(
                SubscriptionProductDetailFragment(), R.id.flStore
            )

            StoreViewModel.StoreState.CONSUMABLE_PRODUCT_DETAIL -> activity.replaceFragment(
                WelriTixFragment(), R.id.flStore
            )

            StoreViewModel.StoreState.PURCHASE_SUCCESS -> activity.replaceFragment(
                StorePurchaseSuccessFragment(), R.id.flStore
            )

            StoreViewModel.StoreState.PURCHASE_FAILED -> activity.replaceFragment(
                StorePurchaseFailureFragment(), R.id.flStore
            )

            StoreViewModel.StoreState.MANAGE_SUBSCRIPTIONS -> activity.replaceFragment(
                ManageSubscriptionsFragment(), R.id.flStore
            )

            StoreViewModel.StoreState.PURCHASE_REFUND -> activity.replaceFragment(
                RequestRefundFragment(), R.id.flStore
            )

            // This is the only state that leaves the app instead of showing a fragment. The page
            // is built from the currently selected product.
            StoreViewModel.StoreState.PLAY_STORE_ACCOUNT -> openPlayStoreAccount(
                activity,
                viewModel
            )

            StoreViewModel.StoreState.FINISH_OK -> {
                // pending comes from the tutorial extra that StoreActivity copies in. When it is
                // true, a successful finish restarts at MainActivity instead of returning a result
                // to the caller.
                if (viewModel.pending) {
                    navigateToMain(activity)
                } else {
                    activity.finishScreenWithResult(Activity.RESULT_OK)
                }
            }

            // Cancelling always returns RESULT_CANCELED, whatever pending holds.
            StoreViewModel.StoreState.FINISH_CANCELLED -> activity.finishScreenWithResult(
                Activity.RESULT_CANCELED
            )

            else -> {}
        }
    }

    private fun openPlayStoreAccount(activity: BaseActivity, viewModel: StoreViewModel) {
        try {
            // The query carries the selected product's store id and this app's package name. This
            // points the subscriptions page at this app's product.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?sku=${viewModel.selectedProduct?.googleStoreProduct?.productId}&package=${activity.packageName}")
            )
            activity.startScreen(intent)
        } catch (exception: ActivityNotFoundException) {
            activity.showThrowableError(exception)
            exception.printStackTrace()
        }
    }

    private fun navigateToMain(activity: StoreActivity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity. The freshly started MainActivity is left as the screen the user sees.
        activity.finishAffinity()
        activity.overridePendingTransition(
            R.anim.slide_from_left,
            R.anim.slide_to_right
        )
    }

    /**
     * This is the screen for the STORE state, which StoreActivity also uses when the intent names
     * no destination.
     */
    private fun showStoreScreen(activity: StoreActivity) = activity.replaceFragment(
        StoreFragment(), R.id.flStore
    )

    companion object
}
