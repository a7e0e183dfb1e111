/*
 * Shows the result of a successful store purchase from the shared store activity view model. The
 * texts are chosen by the selected product's type. A done button ends the flow with FINISH_OK.
 * Each resume reports an OK result screen with the product id, which becomes the text "null" when
 * nothing is selected.
 */
package store.purchase

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.StorePurchaseSuccessBinding
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.storefragment.StoreViewModelFragment
import com.zenvivex.laligafantasy.app.store.activity.StoreViewModel
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.R

class StorePurchaseSuccessFragment : StoreViewModelFragment() {
    /**
     * Assigned in onCreateView and read with !! by the setup methods, which therefore need the
     * view to exist.
     */
    private var binding: StorePurchaseSuccessBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StorePurchaseSuccessBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(
            ScreenType.STORE_PURCHASE_PRODUCT_RESULT_OK,
            Pair(PropertyType.STORE_PRODUCT_ID, activityViewModel.selectedProduct?.fantasyStoreProduct?.id.toString())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSuccessMessage()
        setupDoneButton()
    }

    private fun setSuccessMessage() {
        // Only SUBSCRIPTION gets the subscription texts. Any other type, or a missing product or
        // store product, takes the consumable branch.
        if (activityViewModel.selectedProduct?.fantasyStoreProduct?.type == FantasyStoreProductTypes.SUBSCRIPTION) {
            binding!!.title.text = getString2(R.string.purchase_subscription_successful_title)
            binding!!.body.text = getString2(R.string.purchase_subscription_successful_body)
        } else {
            binding!!.title.text = getString2(R.string.purchase_consumable_successful_title)
            binding!!.body.text = getString2(R.string.purchase_consumable_successful_body)
        }
    }

    private fun setupDoneButton() {
        // Tapping the button closes the store flow as successful rather than returning to the
        // product list.
        binding!!.fbProductPurchaseSuccessButton.setDebouncedClickAction {
            activityViewModel.navigateTo(StoreViewModel.StoreState.FINISH_OK)
        }
    }

    companion object
}
