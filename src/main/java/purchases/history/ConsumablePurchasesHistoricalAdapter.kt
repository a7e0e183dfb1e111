/*
 * Shows a user's consumable purchase history as expandable rows in a RecyclerView.
 * onCreateViewHolder builds the purchase row only for the base adapter's ITEM view type and hands
 * every other type to the base class. onBindViewHolder fills the header (title, relative time,
 * description) and then six labelled detail rows inside a collapsible container. Whether a row is
 * expanded is stored on the item itself in isShowingExpandableContent, so the state survives view
 * recycling. Labels are read once per adapter instance, and any value with no matching case is
 * shown as "-".
 */
package purchases.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreConsumablePurchaseItemBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter.BaseRvItemTypes
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumablePurchaseHistorical
import com.zenvivex.laligafantasy.business.model.enums.FantasyStorePaymentMethodTypes
import com.zenvivex.laligafantasy.business.model.enums.FantasyStorePurchaseHistoricalTransactionTypes
import app.dialogs.DateFormatter
import app.forms.collapse
import app.forms.expand
import app.forms.getString2 as getString
import app.forms.setDebouncedClickAction
import app.forms.toColoredText
import javax.inject.Inject
import app.util.CurrencyUtils

class ConsumablePurchasesHistoricalAdapter @Inject constructor(): BaseRvAdapter<FantasyStoreConsumablePurchaseHistorical>() {

    companion object

    private val premiumAccessLabel = getString(R.string.premium_access)
    private val purchaseMadeLabel = getString(R.string.purchase_made)
    private val rewardEarnedLabel = getString(R.string.reward_earned)
    private val boughtPremiumMessage = getString(R.string.you_have_bought_an_access_to_fantasy_premium)
    private val earnedPremiumMessage = getString(R.string.you_have_earned_an_access_to_fantasy_premium)
    private val typeLabel = getString(R.string.type)
    private val amountLabel = getString(R.string.purchase_amount)
    private val dateLabel = getString(R.string.date)
    private val originLabel = getString(R.string.purchase_origin)
    private val googlePlayLabel = getString(R.string.subscription_payment_method_google_play)
    private val appleStoreLabel = getString(R.string.apple_store)
    private val idLabel = getString(R.string.id)
    private val redeemedInLeagueLabel = getString(R.string.redeemed_in_league)
    private val notRedeemedLabel = getString(R.string.not_redeemed)
    private val showMoreLabel = getString(R.string.show_more)
    private val showLessLabel = getString(R.string.show_less)

    /**
     * Caches the row's views. Each expandableItemN pair is the title and body of one included
     * detail layout, in this order: item type, amount, date, origin, store order id and redeemed
     * league.
     */
    inner class ViewHolder(itemBinding: StoreConsumablePurchaseItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val root: RelativeLayout = itemBinding.root
        val titleView: TextView = itemBinding.title
        val timeAgoView: TextView = itemBinding.timeAgo
        val descriptionView: TextView = itemBinding.description
        val expandableContainer: LinearLayout = itemBinding.expandableContentContainer
        val expandableItem1Title: TextView = itemBinding.productType.tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle
        val expandableItem1Body: TextView = itemBinding.productType.tvStoreConsumablePurchasesHistoricalExpandableContentItemBody
        val expandableItem2Title: TextView = itemBinding.purchaseAmount.tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle
        val expandableItem2Body: TextView = itemBinding.purchaseAmount.tvStoreConsumablePurchasesHistoricalExpandableContentItemBody
        val expandableItem3Title: TextView = itemBinding.purchaseDate.tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle
        val expandableItem3Body: TextView = itemBinding.purchaseDate.tvStoreConsumablePurchasesHistoricalExpandableContentItemBody
        val expandableItem4Title: TextView = itemBinding.originStore.tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle
        val expandableItem4Body: TextView = itemBinding.originStore.tvStoreConsumablePurchasesHistoricalExpandableContentItemBody
        val expandableItem5Title: TextView = itemBinding.purchaseId.tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle
        val expandableItem5Body: TextView = itemBinding.purchaseId.tvStoreConsumablePurchasesHistoricalExpandableContentItemBody
        val expandableItem6Title: TextView = itemBinding.redeemLeague.tvStoreConsumablePurchasesHistoricalExpandableContentItemTitle
        val expandableItem6Body: TextView = itemBinding.redeemLeague.tvStoreConsumablePurchasesHistoricalExpandableContentItemBody
        val seeMoreOrLessView: TextView = itemBinding.seeMoreOrLess
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Only ITEM rows use this layout. Any other view type the base adapter defines is created
        // by the base implementation.
        if (viewType == BaseRvItemTypes.ITEM.code) {
            val binding = StoreConsumablePurchaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = ViewHolder(binding)
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The cast relies on every ITEM-type position in the base list holding a
            // FantasyStoreConsumablePurchaseHistorical.
            val item = list[position] as FantasyStoreConsumablePurchaseHistorical
            // The click action is set again on every bind because holders are recycled. The lambda
            // must capture the item now at this position, not the one the view showed before.
            bindExpandClick(holder, item)
            bindTransactionTitle(holder, item)
            bindCreatedAt(holder, item)
            bindTransactionValue(holder, item)
            bindDetails(holder, item)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    private fun bindTransactionTitle(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        // The else branch covers every other transaction type, and null too if the property is
        // nullable.
        holder.titleView.text = when(item.transactionType) {
            FantasyStorePurchaseHistoricalTransactionTypes.PURCHASED -> purchaseMadeLabel
            FantasyStorePurchaseHistoricalTransactionTypes.REWARD -> rewardEarnedLabel
            else -> "-"
        }
    }

    private fun bindCreatedAt(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        holder.timeAgoView.text = DateFormatter.getRelativeTime(item.createdAt)
    }

    private fun bindExpandClick(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        holder.root.setDebouncedClickAction {
            val expandedView = holder.expandableContainer
            // The toggle direction comes from the container's current visibility, not from the
            // item flag. This stays consistent because bindDetails syncs the two on each bind.
            if (expandedView.isVisible) {
                holder.seeMoreOrLessView.text = showMoreLabel
                // The item flag changes only inside the callbacks given to collapse and expand. A
                // rebind reads it from there to restore the state.
                expandedView.collapse {
                    item.isShowingExpandableContent = false
                }
            } else {
                holder.seeMoreOrLessView.text = showLessLabel
                expandedView.expand {
                    item.isShowingExpandableContent = true
                }
            }
        }
    }

    private fun bindDetails(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        bindItemType(holder, item)
        bindAmount(holder, item)
        bindDate(holder, item)
        bindOrigin(holder, item)
        bindStoreOrderId(holder, item)
        bindLeague(holder, item)

        // This must run on every bind. A recycled holder keeps the previous item's container
        // visibility, so an expanded row would otherwise show up expanded for an item that was
        // collapsed. Visibility is written only when it differs from the target.
        holder.expandableContainer.apply {
            // The see-more/see-less text is set only by the click handler, not here.
            if (item.isShowingExpandableContent) {
                if (!isVisible) {
                    isVisible = true
                }
            } else {
                if (isVisible) {
                    isVisible = false
                }
            }
        }
    }

    private fun bindItemType(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        holder.expandableItem1Title.text = typeLabel
        // Only the premium leagues upgrade has a label. Every other consumable type shows "-".
        holder.expandableItem1Body.text = when(item.consumableItemType) {
            FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE -> premiumAccessLabel
            else -> "-"
        }
    }

    private fun bindTransactionValue(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        // Pairs with bindTransactionTitle: the same transaction type picks both the title and this
        // bought or earned message.
        holder.descriptionView.text = when(item.transactionType) {
            FantasyStorePurchaseHistoricalTransactionTypes.PURCHASED -> boughtPremiumMessage
            FantasyStorePurchaseHistoricalTransactionTypes.REWARD -> earnedPremiumMessage
            else -> "-"
        }
    }

    private fun bindAmount(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        holder.expandableItem2Title.text = amountLabel
        // Both arguments are null when purchaseHistorical is missing. What is shown in that case
        // depends on CurrencyUtils.formatPrice.
        holder.expandableItem2Body.text = CurrencyUtils.formatPrice(
            price = item.purchaseHistorical?.pricePaid,
            currencyIsoCode = item.purchaseHistorical?.currency
        )
    }

    private fun bindDate(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        holder.expandableItem3Title.text = dateLabel
        // Uses the same createdAt as bindCreatedAt, shown as a formatted date instead of relative
        // time.
        holder.expandableItem3Body.text = DateFormatter.formatDateString(item.createdAt)
    }

    private fun bindOrigin(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        holder.expandableItem4Title.text = originLabel
        // Rewards involve no payment, so they show "-" even if a payment method is present. Every
        // other transaction type goes through getPaymentOriginText.
        holder.expandableItem4Body.text = when {
            item.transactionType == FantasyStorePurchaseHistoricalTransactionTypes.REWARD -> "-"
            else -> getPaymentOriginText(item)
        }
    }

    private fun getPaymentOriginText(item: FantasyStoreConsumablePurchaseHistorical): String {
        // A missing purchaseHistorical gives null here, which falls to "-", as does any payment
        // method other than the two stores.
        return when (item.purchaseHistorical?.paymentMethod) {
            FantasyStorePaymentMethodTypes.GOOGLE_PLAY -> googlePlayLabel
            FantasyStorePaymentMethodTypes.APPLE_STORE -> appleStoreLabel
            else -> "-"
        }
    }

    private fun bindStoreOrderId(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        holder.expandableItem5Title.text = idLabel
        // The first store id that is neither null nor empty wins. For example, googleStoreOrderId
        // "" with appleStoreOrderId "A1" shows "A1". If both are null or empty, the row shows "-".
        holder.expandableItem5Body.text =  when {
            item.purchaseHistorical?.googleStoreOrderId.isNullOrEmpty().not() -> item.purchaseHistorical?.googleStoreOrderId
            item.purchaseHistorical?.appleStoreOrderId.isNullOrEmpty().not() -> item.purchaseHistorical?.appleStoreOrderId
            else -> "-"
        }
    }

    private fun bindLeague(holder: ViewHolder, item: FantasyStoreConsumablePurchaseHistorical) {
        holder.expandableItem6Title.text = redeemedInLeagueLabel
        // A null leagueName means the purchase has not been redeemed. In that case the
        // not-redeemed label is shown, coloured green by toColoredText.
        holder.expandableItem6Body.text =  item.leagueName ?: notRedeemedLabel.toColoredText(color = R.color.green)
    }

}
