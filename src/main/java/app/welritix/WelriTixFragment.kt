/*
 * Shows the detail page for the store product held as selectedProduct in the shared activity view
 * model and lets the user start buying it. The view is created through a view binding. Once the
 * view exists, the fragment observes the progress state, wires the toolbar back button to finish,
 * and fills the image, texts, price and buy button from the product. Each resume reports a screen
 * view tagged with the product id.
 */
package app.welritix

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WelriTixConsumableBinding
import app.dialogs.ImageLoader
import app.forms.getString2
import app.forms.replaceWrapped
import app.forms.setDebouncedClickAction
import app.forms.toPremiumText
import app.storefragment.StoreSharedViewModelScreen
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct

class WelriTixFragment : StoreSharedViewModelScreen() {

    /**
     * This is non-null only between onCreateView and onDestroyView. Clearing it means the fragment
     * does not keep its views once they are destroyed.
     */
    private var binding: WelriTixConsumableBinding? = null

    companion object {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WelriTixConsumableBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.trackScreen(
            screen = ScreenType.STORE_PRODUCT_DETAIL,
            Pair(PropertyType.STORE_PRODUCT_ID, activityViewModel.selectedProduct?.fantasyStoreProduct?.id.toString())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Progress and toolbar are wired even when there is no product, because bindProduct may
        // return early.
        observeProgress()
        setupToolbar()
        bindProduct()

    }

    private fun setupBuyButton() = with(requireBinding()) {
        buyButton.setStatus(FantasyButtonV2.FantasyButtonV2Status.ENABLED)
        buyButton.setLabel(getString2(R.string.inapp_purchases_premiumAcquire))
        // The button is disabled before the purchase starts so a second tap cannot launch another
        // purchase. Nothing in this fragment enables it again.
        buyButton.setDebouncedClickAction {
            requireBinding().buyButton.setStatus(FantasyButtonV2.FantasyButtonV2Status.DISABLED)
            activityViewModel.startPurchase(requireActivity())
        }
    }

    private fun setupToolbar() = with(requireBinding()) {
        toolbar.setLeftButtonOnClickListener { activityViewModel.finish() }
    }

    private fun observeProgress() {
        activityViewModel.showState.observe(viewLifecycleOwner) { state ->
            requireBinding().progressView.setShowState(state)
        }
    }

    private fun bindProduct() {
        // With no selected product, nothing is bound and the buy button never gets its click
        // action.
        val product = activityViewModel.selectedProduct ?: return
        bindImage(product)
        bindTitle(product)
        bindDescription(product)
        bindBodyText(product)
        bindLegalAnnotation(product)
        bindButtonLabel()
        setupBuyButton()
    }

    private fun bindDescription(product: StoreProduct) {
        // A null product or description leaves the text at its layout default. Otherwise, matches
        // of the localized premium word are handled with "_" as wrapper, ignoring case.
        product.fantasyStoreProduct?.description?.let { description ->
            val chain = description.replaceWrapped(
                value = getString(R.string.premium),
                wrapper = "_",
                ignoreCase = true
            )
            requireBinding().descriptionText.text = chain.toPremiumText()
        }
    }

    private fun bindLegalAnnotation(product: StoreProduct) {
        product.fantasyStoreProduct?.legalAnnotation?.let { description ->
            requireBinding().description2Text.text = description
        }
    }

    private fun bindBodyText(product: StoreProduct) {
        // This is null when the Google product or its one-time offer is missing. The null is still
        // passed as the format argument.
        val formattedPrice = product.googleStoreProduct
            ?.oneTimePurchaseOfferDetails
            ?.formattedPrice
        val newText = getString(
            R.string.inapp_purchases_premiumFormBodyBuy,
            formattedPrice,
        )

        requireBinding().priceText.text = newText
    }

    private fun bindImage(product: StoreProduct) {
        ImageLoader.loadImage(
            url = product.fantasyStoreProduct?.image,
            imageView = requireBinding().productImage,
        )
    }

    private fun bindTitle(product: StoreProduct) {
        // This follows the same premium-word handling as bindDescription.
        product.fantasyStoreProduct?.title?.let { title ->
            val chain = title.replaceWrapped(
                value = getString(R.string.premium),
                wrapper = "_",
                ignoreCase = true
            )
            requireBinding().titleText.text = chain.toPremiumText()
        }
    }


    private fun bindButtonLabel() {
        requireBinding().buyButton.setLabel(getString2(R.string.inapp_purchases_premiumAcquire))
    }

    /**
     * This throws if called outside the view's lifetime, for example from a late callback after
     * onDestroyView.
     */
    private fun requireBinding() = binding!!
}
