/*
 * Shows the result of a failed store purchase, taking the error and the selected product from the
 * shared store activity view model. The view is inflated into a nullable binding that lives from
 * onCreateView to onDestroyView. Once the view exists, the button and the body text are set up.
 * Each resume reports a KO result screen, keyed by product id. Billing-library errors and server
 * API errors are mapped to localized text, with generic text for anything else.
 */
package store.purchase

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PurchaseFailureDialogBinding
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.storefragment.StoreViewModelFragment
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.FantasyApiExceptions
import com.zenvivex.laligafantasy.business.model.errors.FantasyApiException
import com.zenvivex.laligafantasy.business.model.errors.store.GoogleStoreException
import com.zenvivex.laligafantasy.R

/**
 * Result screen for a failed store purchase. The body text comes from activityViewModel.purchaseError, and
 * the button ends the store flow as cancelled.
 */
class StorePurchaseFailureFragment : StoreViewModelFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! access assumes the
     * view currently exists.
     */
    private var binding: PurchaseFailureDialogBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PurchaseFailureDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after the view is destroyed stops the fragment from keeping the
        // old view hierarchy alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. If no product is selected, the safe-call chain
        // yields null, and toString() sends the literal text "null" as the property.
        activityViewModel.trackScreen(
            ScreenType.STORE_PURCHASE_PRODUCT_RESULT_KO,
            Pair(PropertyType.STORE_PRODUCT_ID, activityViewModel.selectedProduct?.fantasyStoreProduct?.id.toString())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRetryButton()
        setErrorMessage()
    }

    private fun setErrorMessage() {
        // Each branch casts purchaseError again rather than relying on a smart cast from the is
        // check. A null error matches no is branch and ends in the generic message.
        val message = when (activityViewModel.purchaseError) {
            is GoogleStoreException -> {
                // Several billing codes share one text. For example, SERVICE_TIMEOUT,
                // SERVICE_DISCONNECTED and SERVICE_UNAVAILABLE all show the service-unavailable
                // message, and any unlisted code falls to generic.
                when ((activityViewModel.purchaseError as GoogleStoreException).billingResponseCode) {
                    BillingResponseCode.FEATURE_NOT_SUPPORTED -> getString2(R.string.inapp_purchases_error_messages_feature_not_supported)
                    BillingResponseCode.SERVICE_TIMEOUT, BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.SERVICE_UNAVAILABLE -> getString2(R.string.inapp_purchases_error_messages_service_unavailable)
                    BillingResponseCode.BILLING_UNAVAILABLE -> getString2(R.string.inapp_purchases_error_messages_billing_unavailable)
                    BillingResponseCode.ITEM_UNAVAILABLE -> getString2(R.string.inapp_purchases_error_messages_item_unavailable)
                    BillingResponseCode.ITEM_ALREADY_OWNED -> getString2(R.string.inapp_purchases_error_messages_item_already_owned)
                    else -> getString2(R.string.inapp_purchases_error_messages_generic)
                }
            }
            // These API errors carry their own message; the rest fall back to the generic text.
            is FantasyApiException -> when ((activityViewModel.purchaseError as FantasyApiException).fantasyApiException) {
                // For these codes the text comes from the enum's own stringResId via the platform
                // getString. Any other FantasyApiExceptions value shows the generic message.
                FantasyApiExceptions.ERRORCODE_201_04_02,
                FantasyApiExceptions.ERRORCODE_201_04_06,
                FantasyApiExceptions.ERRORCODE_201_04_07,
                FantasyApiExceptions.ERRORCODE_201_04_08,
                FantasyApiExceptions.ERRORCODE_201_01_06,
                FantasyApiExceptions.ERRORCODE_201_01_05,
                FantasyApiExceptions.ERRORCODE_201_01_08,
                FantasyApiExceptions.ERRORCODE_201_01_04,
                FantasyApiExceptions.ERRORCODE_201_01_03,
                FantasyApiExceptions.ERRORCODE_201_01_02,
                FantasyApiExceptions.ERRORCODE_201_01_01,
                FantasyApiExceptions.ERRORCODE_201_02_02,
                FantasyApiExceptions.ERRORCODE_201_02_01 -> getString((activityViewModel.purchaseError as FantasyApiException).fantasyApiException.stringResId)
                else -> getString2(R.string.inapp_purchases_error_messages_generic)
            }
            else -> getString2(R.string.inapp_purchases_error_messages_generic)
        }
        // The assignment needs the view to exist, so setErrorMessage must only run from
        // onViewCreated or later.
        binding!!.purchaseFailureBody.text = message
    }

    private fun setupRetryButton() {
        binding!!.purchaseFailureButton.setDebouncedClickAction {
            activityViewModel.navigateTo(StoreViewModel.StoreState.FINISH_CANCELLED)
        }
    }

    companion object
}
