/*
 * Shows StoreProduct items as rows of a RecyclerView list, each with an image, a title, a
 * description, and then either a price text or a status badge. onCreateViewHolder builds a
 * ProductViewHolder only for the base ITEM view type, and onBindViewHolder fills it through one
 * small helper per part of the row. The status labels and badge backgrounds are looked up once,
 * when the adapter is constructed, and every row reuses them. Row clicks go to the listener set
 * with setOnProductClickListener, except on subscriptions that are active or paused.
 */
package app.store.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import app.binding.ItemStoreProductsListBinding
import app.dialogs.ImageLoader
import app.forms.getDrawable
import app.forms.getString2 as getString
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProductTypes
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchaseRealStatusTypes
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchaseStatusTypes
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.utils.getFormattedPeriodIfProceed
import javax.inject.Inject

class StoreProductsAdapter @Inject constructor() : BaseRvAdapter<StoreProduct>() {

    /**
     * Stays null until setOnProductClickListener is called, so clicks before that do nothing
     * because of the safe call.
     */
    private var clickListener: OnProductClickListener? = null

    private val activeLabel = getString(R.string.active)

    private val pausedLabel = getString(R.string.paused)

    /**
     * Only one Drawable instance is created, and every badge showing the active state is given it.
     */
    private val activeBackground = getDrawable(R.drawable.shape_rounded_corners_secondary_0)

    private val pausedBackground = getDrawable(R.drawable.shape_rounded_corners_secondary_2)

    fun setOnProductClickListener(listener: OnProductClickListener) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val itemBinding = ItemStoreProductsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductViewHolder(itemBinding)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Non-item view types from BaseRvAdapter are created and bound by the base class.
        when (holder) {
            is ProductViewHolder -> {
                (list[position] as StoreProduct).let { storeProduct ->
                    bindImage(storeProduct, holder)
                    bindTitle(holder, storeProduct)
                    bindDescription(holder, storeProduct)
                    bindStatusBadge(storeProduct, holder)
                    bindContainerClick(holder, storeProduct)
                }
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    private fun bindDescription(holder: ProductViewHolder, storeProduct: StoreProduct) {
        holder.description.text = storeProduct.fantasyStoreProduct?.listDescription
    }

    private fun bindImage(storeProduct: StoreProduct, holder: ProductViewHolder) {
        ImageLoader.loadImage(storeProduct.fantasyStoreProduct?.image, holder.image)
    }

    /**
     * Uses the same two tests as bindStatusBadge: a subscription whose realStatus is ACTIVE, or
     * whose status is PAUSED. A null product or null purchase yields false, so that row stays
     * clickable.
     */
    private fun bindContainerClick(holder: ProductViewHolder, storeProduct: StoreProduct) {
        val hasActiveSubscription = storeProduct.fantasyStoreProduct?.let { product ->
            val purchase = product.purchase
            product.type == FantasyStoreProductTypes.SUBSCRIPTION &&
                (purchase?.realStatus == FantasyStorePurchaseRealStatusTypes.ACTIVE || purchase?.status == FantasyStorePurchaseStatusTypes.PAUSED)
        } ?: false

        // Active or paused subscriptions do not open the product detail
        if (hasActiveSubscription) {
            // The empty action replaces the click action left on a recycled row; without it, a
            // reused row could still open the detail of the product it showed before.
            holder.container.setDebouncedClickAction { }
        } else {
            holder.container.setDebouncedClickAction {
                clickListener?.onProductClick(storeProduct)
            }
        }
    }

    private fun bindTitle(holder: ProductViewHolder, storeProduct: StoreProduct) {
        holder.title.text = storeProduct.fantasyStoreProduct?.title
    }

    /**
     * Picks one of three layouts. ACTIVE is tested before PAUSED, so a purchase with realStatus
     * ACTIVE and status PAUSED shows the active badge. Each branch sets the visibility of both the
     * price and the status, because a recycled row may still carry the other layout.
     */
    private fun bindStatusBadge(storeProduct: StoreProduct, holder: ProductViewHolder) {
        val purchase = storeProduct.fantasyStoreProduct?.purchase

        when {
            storeProduct.fantasyStoreProduct?.type == FantasyStoreProductTypes.SUBSCRIPTION &&
                purchase?.realStatus == FantasyStorePurchaseRealStatusTypes.ACTIVE -> {
                holder.status.text = activeLabel
                holder.status.background = activeBackground
                holder.price.visibility = View.GONE
                holder.status.visibility = View.VISIBLE
            }

            storeProduct.fantasyStoreProduct?.type == FantasyStoreProductTypes.SUBSCRIPTION &&
                purchase?.status == FantasyStorePurchaseStatusTypes.PAUSED -> {
                holder.status.text = pausedLabel
                holder.status.background = pausedBackground
                holder.price.visibility = View.GONE
                holder.status.visibility = View.VISIBLE
            }

            else -> {
                // Only rows without an active or paused subscription show text here; for those,
                // the text comes from getFormattedPeriodIfProceed for the whole product.
                holder.price.text = getFormattedPeriodIfProceed(storeProduct)
                holder.status.visibility = View.GONE
                holder.price.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the view tree again.
     */
    inner class ProductViewHolder(itemBinding: ItemStoreProductsListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val container: RelativeLayout = itemBinding.rlStoreProductsListItemContainer
        val image: ImageView = itemBinding.ivStoreProductsListItemImage
        val title: TextView = itemBinding.tvStoreProductsListItemTitle
        val description: TextView = itemBinding.tvStoreProductsListItemDescription
        val price: TextView = itemBinding.tvStoreProductsListItemPrice
        val status: TextView = itemBinding.tvStoreProductsListItemStatus
    }

    /**
     * The host implements this. It receives the bound product, and only for rows that
     * bindContainerClick leaves clickable.
     */
    interface OnProductClickListener {
        fun onProductClick(storeProduct: StoreProduct)
    }
}
