/*
 * Fills a subscription detail screen once, in onViewCreated, from
 * activityViewModel.selectedProduct. The view binding exists only between onCreateView and
 * onDestroyView. The progress view follows the shared showState, each resume sends a screen view
 * with the product id, and the buy button passes the activity to restorePurchase.
 */
package subscriptiondetail

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WelriTixSubscriptionFragmentBinding
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import app.storefragment.StoreSharedViewModelScreen
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.utils.getFormattedPeriodIfProceed
import com.zenvivex.laligafantasy.business.utils.getSubscribeButtonText

/**
 * Detail of the selected subscription: image, title, description, price per period and legal
 * text, with the button that starts its purchase. A subscription is verified, never consumed.
 */
class SubscriptionProductDetailFragment : StoreSharedViewModelScreen() {

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment keeps no
     * views once its view is gone.
     */
    private var binding: WelriTixSubscriptionFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WelriTixSubscriptionFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // When no product is selected, the safe call yields null and toString turns it into the
        // text "null" for the property value.
        activityViewModel.trackScreen(
            ScreenType.STORE_PRODUCT_DETAIL,
            Pair(PropertyType.STORE_PRODUCT_ID, activityViewModel.selectedProduct?.fantasyStoreProduct?.id.toString())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local non-null copy, so the lambdas below capture it instead of the nullable field.
        val binding = binding!!
        binding.toolbar.setLeftButtonOnClickListener { activityViewModel.finish() }
        activityViewModel.showState.observe(viewLifecycleOwner) { binding.progressView.setShowState(it) }
        binding.oldPriceContainer.visibility = View.GONE
        // Without a selected product, only the toolbar, the progress view and the hidden old price
        // are set up.
        val product = activityViewModel.selectedProduct ?: return
        ImageLoader.loadImage(url = product.fantasyStoreProduct?.image, imageView = binding.productImage)
        binding.titleText.text = product.fantasyStoreProduct?.title
        binding.descriptionText.text = product.fantasyStoreProduct?.description
        binding.legalText.text = product.fantasyStoreProduct?.legalAnnotation
        // When googleStoreProduct is null, the price text is set to null.
        binding.priceText.text = product.googleStoreProduct?.let { getFormattedPeriodIfProceed(product) }
        binding.buyButton.setLabel(getSubscribeButtonText(product))
        binding.buyButton.setDebouncedClickAction { activityViewModel.restorePurchase(requireActivity()) }
    }
}
