/*
 * Builds the popup menu of actions for one fantasy market player, choosing items from who owns the
 * player and from the state flags in MarketDataForPlayer. show() picks one of three item groups
 * from the owner type. Each group calls item builders in a fixed order, which is the order the
 * items appear, and then the popup is displayed. Most builders go through showMenuButton, which
 * swaps the normal item for a greyed loan-warning item while the player is on a loan. An item is
 * added only when a matching click callback was supplied, so callers enable actions by passing
 * lambdas.
 */
package app.fantasy.ui

import android.content.Context
import android.text.SpannedString
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.forms.getString2
import app.forms.toColoredText
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationInvolvedManagerType
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationType
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates

/**
 * Every callback defaults to null, and a null callback hides its item. Items are added inside
 * show(), not in the constructor, so the menu stays empty until then. Flags in marketDataForPlayer
 * are read at show time, and privoRaState is read again at click time.
 */
class MarketPlayerMenu(
    context: Context,
    view: View,
    private val marketDataForPlayer: MarketDataForPlayer,
    private val isPrivoRaActive: Boolean,
    private val loansPremiumFeatureState: PremiumFeatureStates,
    private val addPlayerToMarketOnClickListener: (() -> Unit)? = null,
    private val removePlayerFromMarketOnClickListener: (() -> Unit)? = null,
    private val immediateSaleOnClickListener: (() -> Unit)? = null,
    private val privoRaOkOnClickListener: (() -> Unit)? = null,
    private val privoRaKoOnClickListener: (() -> Unit)? = null,
    private val makeBidOnClickListener: (() -> Unit)? = null,
    private val quadeLorOnClickListener: (() -> Unit)? = null,
    private val removeBidOnClickListener: (() -> Unit)? = null,
    private val makeBuyOfferOnClickListener: (() -> Unit)? = null,
    private val editBuyOfferOnClickListener: (() -> Unit)? = null,
    private val removeBuyOfferOnClickListener: (() -> Unit)? = null,
    private val removeAllBuyOffersOnClickListener: (() -> Unit)? = null,
    private val makeLoanOfferOKOnClickListener: (() -> Unit)? = null,
    private val editLoanOfferOnClickListener: (() -> Unit)? = null,
    private val removeLoanOfferOnClickListener: (() -> Unit)? = null,
    private val finalizeLoanOnClickListener: (() -> Unit)? = null,
    private val warnPlayerIsOnALoanOnClickListener: (() -> Unit)? = null,
) : PopupMenu(context, view) {

    /**
     * Items for the user's own player. menu!!.run supplies a Menu receiver so the Menu extension
     * builders can be called; the value it returns is not used.
     */
    private fun addUserMenuItems() = menu!!.run {
        addAddToMarketItem()
        addIncreaseClauseItem()
        addImmediateSellItem()
        addCancelAllOffersItem()
        addRemoveFromMarketItem()
        addIncomingLoanEndItem()
    }

    /**
     * Items for LALIGA-owned players. These two builders use the menu property directly rather
     * than being Menu extensions, and neither goes through showMenuButton, so no loan-warning swap
     * applies to them.
     */
    private fun addLaLigaMenuItems() {
        addQuadeLorItem()
        addRemoveBidItem()
    }

    /**
     * Rival player items: new and edit offers first, then the clause item, then red removal items,
     * ending with the end-loan item.
     */
    private fun addRivalMenuItems() = menu!!.run {
        addMarketBuyOfferItem()
        addEditBuyOfferItem()
        addLoanOfferItem()
        addEditLoanOfferItem()
        addPayClauseItem()
        addRemoveBuyOfferItem()
        addDeleteLoanOfferItem()
        addEndLoanItem()
    }

    private fun Menu.addAddToMarketItem() {
        val buttonText = getString2(R.string.add_player_market_mobile)
        // Shown only when isAlreadyOnTheMarket is exactly false. A null flag hides both this item
        // and remove-from-market, since that one needs exactly true.
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = marketDataForPlayer.isAlreadyOnTheMarket == false && addPlayerToMarketOnClickListener != null,
        ) {
            add(buttonText)
                .setOnMenuItemClickListener {
                    // The null check sits in the predicate argument rather than in an enclosing
                    // if, so no smart cast applies here and the safe call is required.
                    addPlayerToMarketOnClickListener?.invoke()
                    true
                }
        }
    }

    private fun Menu.addIncomingLoanEndItem() {
        val canEnd =
            marketDataForPlayer.ongoingLoanOperationData?.loanOperationType == LoanOperationType.INCOMING &&
                    marketDataForPlayer.ongoingLoanOperationData?.involvedManagerType == LoanOperationInvolvedManagerType.RIVAL
        // Both loan conditions read ongoingLoanOperationData through a safe call, so null data
        // makes canEnd false. This item skips showMenuButton and is added only under
        // FEATURE_ENABLED; every other premium state adds nothing.
        if (marketDataForPlayer.isOnALoan == true && canEnd && finalizeLoanOnClickListener != null) {
            if (loansPremiumFeatureState == PremiumFeatureStates.FEATURE_ENABLED) {
                val endLoan = getString2(R.string.end_loan).toColoredText(color = R.color.red)
                add(endLoan)
                    .setOnMenuItemClickListener {
                        finalizeLoanOnClickListener.invoke()
                        true
                    }
            }
        }
    }

    private fun Menu.addImmediateSellItem() {
        val buttonText = getString2(R.string.immediate_sell)
        // Needs only the callback, so it is offered whether or not the player is already on the
        // market.
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = immediateSaleOnClickListener != null,
        ) {
            add(buttonText)
                .setOnMenuItemClickListener {
                    immediateSaleOnClickListener?.invoke()
                    true
                }
        }
    }

    private fun Menu.addIncreaseClauseItem() {
        val buttonText = getString2(R.string.increase_clause)
        // Requires isPrivoRaActive and a player not yet on the market. The click reuses
        // privoRaOkOnClickListener, the same callback the rival pay-clause item calls for the OPEN
        // state.
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = marketDataForPlayer.isAlreadyOnTheMarket == false && isPrivoRaActive && privoRaOkOnClickListener != null,
        ) {
            // Adds the item by resource id rather than from buttonText. The warning branch of
            // showMenuButton still uses buttonText.
            add(R.string.increase_clause)
                .setOnMenuItemClickListener {
                    privoRaOkOnClickListener?.invoke()
                    true
                }
        }
    }

    private fun Menu.addCancelAllOffersItem() {
        val cancelAllOffers = getString2(R.string.cancel_all_offers)
        // Goes straight to add without showMenuButton, so this item stays normal and clickable
        // even while the player is on a loan.
        if (removeAllBuyOffersOnClickListener != null) {
            add(cancelAllOffers)
                .setOnMenuItemClickListener {
                    removeAllBuyOffersOnClickListener.invoke()
                    true
                }
        }
    }

    private fun Menu.addRemoveFromMarketItem() {
        val buttonText = getString2(R.string.remove_from_market)
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = marketDataForPlayer.isAlreadyOnTheMarket == true && removePlayerFromMarketOnClickListener != null,
        ) {
            add(buttonText)
                .setOnMenuItemClickListener {
                    removePlayerFromMarketOnClickListener?.invoke()
                    true
                }
        }
    }


    private fun Menu.addMarketBuyOfferItem() {
        val buttonText = getString2(R.string.market_buying_offer)
        // hasBuyOffersMadeByUser splits the rival items: false offers a new bid, true offers edit
        // and remove, and null shows none of them.
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = marketDataForPlayer.hasBuyOffersMadeByUser == false && makeBuyOfferOnClickListener != null,
        ) {
            add(buttonText)
                .setOnMenuItemClickListener {
                    // The !! holds because the item is built only when the predicate saw a
                    // non-null callback, and the property is a val.
                    makeBuyOfferOnClickListener!!.invoke()
                    true
                }
        }
    }

    private fun Menu.addEditBuyOfferItem() {
        val buttonText = getString2(R.string.edit_market_buying_offer)
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = marketDataForPlayer.hasBuyOffersMadeByUser == true && editBuyOfferOnClickListener != null,
        ) {
            add(buttonText)
                .setOnMenuItemClickListener {
                    editBuyOfferOnClickListener!!.invoke()
                    true
                }
        }
    }

    private fun Menu.addLoanOfferItem() {
        val buttonText = getString2(R.string.loan_offer)
        // Same split as the buy offers, using hasTelnoNixMadeByUser: false here, and true for the
        // edit and delete loan items.
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = marketDataForPlayer.hasTelnoNixMadeByUser == false && makeLoanOfferOKOnClickListener != null,
        ) {
            // Text and behaviour are chosen separately. FEATURE_DISABLED and NO_PREMIUM render
            // grey but still pass the click to the offer callback. HIDDEN adds nothing, so its
            // text branch is never shown.
            val text: CharSequence = when (loansPremiumFeatureState) {
                PremiumFeatureStates.FEATURE_ENABLED -> buttonText
                PremiumFeatureStates.FEATURE_DISABLED,
                PremiumFeatureStates.NO_PREMIUM,
                    -> buttonText.toColoredText(color = R.color.gray_200)
                PremiumFeatureStates.HIDDEN -> buttonText
            }
            when (loansPremiumFeatureState) {
                PremiumFeatureStates.FEATURE_ENABLED,
                PremiumFeatureStates.FEATURE_DISABLED,
                PremiumFeatureStates.NO_PREMIUM,
                    -> add(text).setOnMenuItemClickListener {
                    makeLoanOfferOKOnClickListener?.invoke()
                    true
                }
                PremiumFeatureStates.HIDDEN -> {}
            }
        }
    }

    private fun Menu.addPayClauseItem() {
        val buttonText = getString2(R.string.pay_clause)
        // Shown when isPrivoRaActive is set and at least one of the two callbacks exists. Unlike
        // the other items, it ignores the market and offer flags.
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = isPrivoRaActive && (privoRaOkOnClickListener != null || privoRaKoOnClickListener != null),
        ) {
            // The text is fixed when the menu is built. IN_24H_BLOCK_OPEN, IN_24H_BLOCK_BLOCKED
            // and BLOCKED render grey; any other state renders normally.
            add(marketDataForPlayer.privoRaState.run {
                when (this) {
                    MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_OPEN,
                    MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_BLOCKED,
                    MarketDataForPlayer.PrivoRaStateForPlayer.BLOCKED,
                        -> buttonText.toColoredText(color = R.color.gray_200)
                    else -> buttonText
                }
            })
                .setOnMenuItemClickListener {
                    // Only OPEN takes the OK path. For example, IN_24H_BLOCK_OPEN calls
                    // privoRaKoOnClickListener despite its name. If the chosen callback is null,
                    // the click does nothing but is still consumed by returning true.
                    val state = marketDataForPlayer.privoRaState
                    if (state == MarketDataForPlayer.PrivoRaStateForPlayer.OPEN)
                        privoRaOkOnClickListener?.invoke()
                    else
                        privoRaKoOnClickListener?.invoke()
                    true
                }
        }
    }


    private fun Menu.addRemoveBuyOfferItem() {
        val buttonText = getString2(R.string.remove_market_buying_offer)
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = marketDataForPlayer.hasBuyOffersMadeByUser == true && removeBuyOfferOnClickListener != null,
        ) {
            // Red text. Unlike the loan items, this item ignores the premium state.
            val text: CharSequence = buttonText.toColoredText(color = R.color.red)
            add(text)
                .setOnMenuItemClickListener {
                    removeBuyOfferOnClickListener!!.invoke()
                    true
                }
        }
    }

    private fun Menu.addDeleteLoanOfferItem() {
        val buttonText = getString2(R.string.delete_loan_offer)
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = marketDataForPlayer.hasTelnoNixMadeByUser == true && removeLoanOfferOnClickListener != null,
        ) {
            val text: SpannedString = buttonText.toColoredText(color = R.color.red)
            // Outside a loan, only FEATURE_ENABLED adds this item. By contrast, the new loan offer
            // item stays visible in grey under FEATURE_DISABLED and NO_PREMIUM.
            when (loansPremiumFeatureState) {
                PremiumFeatureStates.FEATURE_ENABLED,
                    -> add(text).setOnMenuItemClickListener {
                    removeLoanOfferOnClickListener?.invoke()
                    true
                }
                PremiumFeatureStates.FEATURE_DISABLED,
                PremiumFeatureStates.NO_PREMIUM,
                PremiumFeatureStates.HIDDEN,
                    -> {}
            }
        }
    }

    private fun Menu.addEndLoanItem() {
        val canEnd =
            marketDataForPlayer.ongoingLoanOperationData?.loanOperationType == LoanOperationType.OUTGOING &&
                    marketDataForPlayer.ongoingLoanOperationData?.involvedManagerType == LoanOperationInvolvedManagerType.USER
        // Mirrors addIncomingLoanEndItem for an OUTGOING loan involving the USER manager. It has
        // no premium-state check, so it is added in every state, including HIDDEN.
        if (marketDataForPlayer.isOnALoan == true && canEnd && finalizeLoanOnClickListener != null) {
            add(getString2(R.string.end_loan).toColoredText(color = R.color.red))
                .setOnMenuItemClickListener {
                    finalizeLoanOnClickListener.invoke()
                    true
                }
        }
    }

    private fun Menu.addEditLoanOfferItem() {
        val buttonText = getString2(R.string.edit_loan_offer)
        showMenuButton(
            buttonText = buttonText,
            buttonBuilderPredicate = marketDataForPlayer.hasTelnoNixMadeByUser == true && editLoanOfferOnClickListener != null,
        ) {
            // As with the delete item, outside a loan only FEATURE_ENABLED produces the edit item.
            when (loansPremiumFeatureState) {
                PremiumFeatureStates.FEATURE_ENABLED -> {
                    add(buttonText).setOnMenuItemClickListener {
                        editLoanOfferOnClickListener?.invoke()
                        true
                    }
                }
                PremiumFeatureStates.FEATURE_DISABLED,
                PremiumFeatureStates.NO_PREMIUM,
                PremiumFeatureStates.HIDDEN,
                    -> {}
            }
        }
    }

    private fun addQuadeLorItem() {
        // Uses the same hasBuyOffersMadeByUser flag as the rival buy-offer items. The enclosing if
        // on a private val allows a smart cast, so the callback is invoked without a safe call.
        if (marketDataForPlayer.hasBuyOffersMadeByUser == true && quadeLorOnClickListener != null) {
            menu.add(R.string.edit_bid)
                .setOnMenuItemClickListener {
                    quadeLorOnClickListener.invoke()
                    true
                }
        }
    }

    private fun addRemoveBidItem() {
        if (marketDataForPlayer.hasBuyOffersMadeByUser == true && removeBidOnClickListener != null) {
            // Red text, like the other removal items.
            menu.add(getString2(R.string.remove_bid).toColoredText(color = R.color.red))
                .setOnMenuItemClickListener {
                    removeBidOnClickListener.invoke()
                    true
                }
        }
    }

    // While the player is on a loan the button is greyed out and only triggers the loan warning,
    // unless the loans feature is hidden.
    private fun Menu.showMenuButton(
        buttonText: String,
        buttonBuilderPredicate: Boolean,
        buttonBuilderAction: Menu.() -> Unit,
    ) {
        // The warning branch needs three things: the item's own predicate, isOnALoan exactly true,
        // and a warning callback. If the warning callback is null, the else-if runs and the normal
        // item appears even during a loan. Example: predicate true, isOnALoan true and state
        // NO_PREMIUM give a grey item that calls the warning. The same inputs with isOnALoan null
        // give the normal item.
        if (
            buttonBuilderPredicate &&
            marketDataForPlayer.isOnALoan == true &&
            warnPlayerIsOnALoanOnClickListener != null
        )
            // The three non-HIDDEN branches do the same thing. The warning item replaces
            // buttonBuilderAction entirely. So a builder whose own action adds nothing in a given
            // state, such as edit loan offer under FEATURE_DISABLED, still yields a grey warning
            // item here during a loan.
            when (loansPremiumFeatureState) {
                PremiumFeatureStates.FEATURE_ENABLED -> add(buttonText.toColoredText(color = R.color.gray_200))
                    .setOnMenuItemClickListener {
                        warnPlayerIsOnALoanOnClickListener.invoke()
                        true
                    }
                PremiumFeatureStates.FEATURE_DISABLED -> add(buttonText.toColoredText(color = R.color.gray_200))
                    .setOnMenuItemClickListener {
                        warnPlayerIsOnALoanOnClickListener.invoke()
                        true
                    }
                PremiumFeatureStates.NO_PREMIUM -> add(buttonText.toColoredText(color = R.color.gray_200))
                    .setOnMenuItemClickListener {
                        warnPlayerIsOnALoanOnClickListener.invoke()
                        true
                    }
                // HIDDEN falls back to the builder's own action, so that builder's own
                // premium-state handling decides what, if anything, is added.
                PremiumFeatureStates.HIDDEN -> buttonBuilderAction()
            }
        else if (
            buttonBuilderPredicate
        )
            // Not on a loan, or no warning callback: the builder runs only if its predicate holds.
            buttonBuilderAction()
    }

    /**
     * component1() is MarketDataForPlayer's first component and is matched as the owner type. Any
     * value not listed adds no items, so the popup opens empty.
     */
    override fun show() = marketDataForPlayer.component1().run {
        when (this) {
            MarketPlayerOwnerType.USER -> addUserMenuItems()
            MarketPlayerOwnerType.RIVAL -> addRivalMenuItems()
            MarketPlayerOwnerType.LALIGA -> addLaLigaMenuItems()
            else -> {}
        }
        // Items must be added before super.show(), because the popup displays whatever the menu
        // holds at that moment. Each call to show() runs the builders again on the same menu.
        super.show()
    }
}
