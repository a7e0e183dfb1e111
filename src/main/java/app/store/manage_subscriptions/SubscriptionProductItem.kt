/*
 * Draws one store subscription as a RecyclerView row whose expanded area lists a status line, the
 * purchase's form fields and action buttons. inflate creates the holder, and bind clears the
 * content layout and rebuilds it every time. The status view goes first, then the form items in
 * reversed order, each turned into a button view or a field view or skipped, then a subscribe
 * button when the purchase is not active and nothing else was added. Button clicks reach a weakly
 * held listener, so a click does nothing once that listener is unset or collected. Labels and
 * drawables are read once, when the item is constructed.
 */
package app.store.manage_subscriptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ManageSubscriptionsExpandableContentButtonItemBinding
import app.binding.ManageSubscriptionsExpandableItemBinding
import app.binding.ManageSubscriptionsFieldItemBinding
import app.forms.getDrawable
import app.forms.getString2 as getString
import app.forms.getStringWithParam
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchaseFormItem
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchaseFormItemKeys
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchaseRealStatusTypes
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStorePurchaseStatusTypes
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableWithoutAnimations
import com.zenvivex.laligafantasy.business.utils.getFormattedPeriodIfProceed
import com.zenvivex.laligafantasy.business.utils.getPricingInfo
import java.lang.ref.WeakReference

class SubscriptionProductItem(
    private val storeProduct: StoreProduct
) : RecyclerViewableBindableWithoutAnimations {

    /**
     * Stays null until setListener is called, and get() returns null once the listener has been
     * garbage collected, so every use is null-safe.
     */
    private var listenerRef: WeakReference<SubscriptionActionListener>? = null

    // String resources
    private val subscriptionStatusLabel = getString(R.string.subscription_status)
    private val activeLabel = getString(R.string.inapp_purchases_subscription_active)
    private val pausedLabel = getString(R.string.paused)
    private val inactiveLabel = getString(R.string.inapp_purchases_subscription_inactive)
    private val refundLabel = getString(R.string.request_refund)
    private val subscribeLabel = getString(R.string.inapp_purchases_subscription_subscribe)
    private val manageLabel = getString(R.string.manage_subscription)

    // Drawables
    private val littleArrowDrawable = getDrawable(R.drawable.ic_btn_littlearrow_white_24)
    private val arrowUpRightDrawable = getDrawable(R.drawable.ic_btn_arrow_up_right_gray200_16)

    /**
     * Each callback receives the StoreProduct this item wraps, whichever button was tapped.
     */
    interface SubscriptionActionListener {
        fun onSubscribeClick(product: StoreProduct)
        fun onRequestRefundClick(product: StoreProduct)
        fun onManageSubscriptionClick(product: StoreProduct)
    }

    /**
     * Passing null still stores a WeakReference, one whose get() returns null, so later clicks are
     * ignored.
     */
    fun setListener(listener: SubscriptionActionListener?) {
        this.listenerRef = WeakReference(listener)
    }

    /**
     * Only called from createFormItemView for the three button keys; for any other key the view
     * would be returned with no title, icon or click action set.
     */
    private fun buildButtonItemView(
        formItem: FantasyStorePurchaseFormItem,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        val binding =
            ManageSubscriptionsExpandableContentButtonItemBinding.inflate(layoutInflater, parent, false)
        when (formItem.key) {
            FantasyStorePurchaseFormItemKeys.BUTTON_SUBSCRIBE.code -> {
                // A literal sent with the form item takes priority, and the default label is used
                // only when it is null.
                binding.title.text = formItem.literal ?: subscribeLabel
                binding.icon.setImageDrawable(littleArrowDrawable)
                binding.containerLayout.setDebouncedClickAction {
                    // The listener is looked up when the click happens, not when the view is
                    // built, so a listener set after binding is still reached.
                    listenerRef?.get()?.onSubscribeClick(storeProduct)
                }
                binding.description.visibility = View.GONE
            }

            FantasyStorePurchaseFormItemKeys.BUTTON_REQUEST_REFUND.code -> {
                binding.title.text = formItem.literal ?: refundLabel
                binding.icon.setImageDrawable(littleArrowDrawable)
                binding.containerLayout.setDebouncedClickAction {
                    listenerRef?.get()?.onRequestRefundClick(storeProduct)
                }
                binding.description.visibility = View.GONE
            }

            FantasyStorePurchaseFormItemKeys.BUTTON_MANAGE_SUBSCRIPTION.code -> {
                binding.title.text = formItem.literal ?: manageLabel
                binding.icon.setImageDrawable(arrowUpRightDrawable)
                binding.containerLayout.setDebouncedClickAction {
                    listenerRef?.get()?.onManageSubscriptionClick(storeProduct)
                }
                // Only the manage button keeps its description visible; the other two hide it.
                binding.description.visibility = View.VISIBLE
            }
        }
        return binding.root
    }

    /**
     * Shows a title and a value, with "-" in place of either when it is missing.
     */
    private fun buildFieldItemView(
        formItem: FantasyStorePurchaseFormItem,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        val binding = ManageSubscriptionsFieldItemBinding.inflate(layoutInflater, parent, false)
        binding.titleText.text = formItem.literal ?: "-"
        // For the renew-price key the shown value comes from the Google product's formatted price,
        // not from formItem.value; if the Google product or its pricing info is missing, the row
        // shows "-".
        val formattedValue = if (formItem.key == FantasyStorePurchaseFormItemKeys.FIELD_RENEW_PRICE.code) {
            storeProduct.googleStoreProduct?.getPricingInfo()?.formattedPrice
        } else {
            formItem.value
        }
        binding.valueText.text = formattedValue?.toString() ?: "-"
        return binding.root
    }

    /**
     * FIELD_EMPTY yields null, which mapNotNullTo in bindExpandedContent drops, and every key not
     * listed here is drawn as a field row.
     */
    private fun createFormItemView(
        formItem: FantasyStorePurchaseFormItem,
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): View? {
        return when (formItem.key) {
            FantasyStorePurchaseFormItemKeys.BUTTON_SUBSCRIBE.code,
            FantasyStorePurchaseFormItemKeys.BUTTON_REQUEST_REFUND.code,
            FantasyStorePurchaseFormItemKeys.BUTTON_MANAGE_SUBSCRIPTION.code -> {
                buildButtonItemView(formItem, layoutInflater, parent)
            }

            FantasyStorePurchaseFormItemKeys.FIELD_EMPTY.code -> {
                null
            }

            else -> {
                buildFieldItemView(formItem, layoutInflater, parent)
            }
        }
    }

    /**
     * Status value: realStatus ACTIVE gives the active label; otherwise a status of PAUSED gives
     * the paused label; anything else, including a missing purchase, gives the inactive label.
     */
    private fun buildRealStatusItemView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val formItem = FantasyStorePurchaseFormItem(
            FantasyStorePurchaseFormItemKeys.FIELD_REAL_STATUS.code,
            0,
            subscriptionStatusLabel,
            when (storeProduct.fantasyStoreProduct?.purchase?.realStatus) {
                FantasyStorePurchaseRealStatusTypes.ACTIVE -> activeLabel
                else -> {
                    val status = storeProduct.fantasyStoreProduct?.purchase?.status
                    if (status == FantasyStorePurchaseStatusTypes.PAUSED) {
                        pausedLabel
                    } else {
                        inactiveLabel
                    }
                }
            }
        )
        // Uses the same field layout as buildFieldItemView, so the status row looks like the other
        // field rows.
        val binding = ManageSubscriptionsFieldItemBinding.inflate(layoutInflater, parent, false)
        binding.titleText.text = formItem.literal ?: "-"
        binding.valueText.text = formItem.value?.toString() ?: "-"
        return binding.root
    }

    /**
     * views.size == 1 means only the status row exists: the form list was empty or held only
     * FIELD_EMPTY items.
     */
    private fun addSubscribeButtonIfNotActive(holder: SubscriptionItemViewHolder, views: MutableList<View>) {
        val shouldAddSubscribeButton = storeProduct.fantasyStoreProduct?.purchase?.realStatus != FantasyStorePurchaseRealStatusTypes.ACTIVE
        // Example: purchase is null, so realStatus is null, which is not ACTIVE, and there are no
        // form items; the views become [status, subscribe].
        if (shouldAddSubscribeButton && views.size == 1) {
            val formItem = FantasyStorePurchaseFormItem(
                FantasyStorePurchaseFormItemKeys.BUTTON_SUBSCRIBE.code,
                1,
                subscribeLabel,
                null
            )
            val layoutInflater = LayoutInflater.from(holder.contentLayout.context)
            createFormItemView(formItem, layoutInflater, holder.contentLayout)?.let {
                // Index 1 places the button directly under the status row.
                views.add(1, it)
            }
        }
    }

    private fun bindExpandedContent(holder: SubscriptionItemViewHolder) {
        // A recycled holder still holds the rows from its last bind, and without this they would
        // pile up.
        if (holder.contentLayout.childCount != 0) {
            holder.contentLayout.removeAllViews()
        }

        val layoutInflater = LayoutInflater.from(holder.contentLayout.context)
        // A missing purchase or form list gives no form rows, only the status row.
        val formItems = storeProduct.fantasyStoreProduct?.purchase?.formInfo ?: emptyList()

        val views = mutableListOf(buildRealStatusItemView(layoutInflater, holder.contentLayout))
        // Form items are added last-first, so form items [A, B, C] give rows status, C, B, A.
        formItems.reversed().mapNotNullTo(views) {
            createFormItemView(it, layoutInflater, holder.contentLayout)
        }

        addSubscribeButtonIfNotActive(holder, views)

        // Views are added in list order, so the status row is always at the top.
        views.forEach { holder.contentLayout.addView(it) }

        holder.titleView.text = storeProduct.fantasyStoreProduct?.title ?: ""
        // The description is filled from a string resource with the formatted period from
        // getFormattedPeriodIfProceed inserted as its parameter.
        holder.descriptionView.text = getStringWithParam(
            R.string.admin_subscription_description_ads,
            getFormattedPeriodIfProceed(storeProduct)
        )
    }

    /**
     * Any other holder type is ignored, and nothing is drawn.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is SubscriptionItemViewHolder) {
            bindExpandedContent(viewHolder)
        }
    }

    override fun inflate(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ManageSubscriptionsExpandableItemBinding.inflate(layoutInflater, parent, false)
        return SubscriptionItemViewHolder(binding)
    }

    /**
     * Both comparisons always return false, so this item never reports the same id or the same
     * contents as any other item.
     */
    override fun compareIdTo(other: RecyclerViewableBindableWithoutAnimations): Boolean = false
    override fun compareContentsTo(other: RecyclerViewableBindableWithoutAnimations): Boolean = false

    override fun getCopy(): SubscriptionProductItem {
        // The copy wraps the same product and the listener that is current at copy time; if it has
        // already been collected, the copy gets an empty reference.
        return SubscriptionProductItem(storeProduct).apply { setListener(this@SubscriptionProductItem.listenerRef?.get()) }
    }

    companion object
}
