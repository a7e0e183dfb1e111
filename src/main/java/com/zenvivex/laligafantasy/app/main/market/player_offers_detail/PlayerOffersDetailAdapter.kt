/*
 * Binds market offers into rows showing the maker's avatar and name, the offer value, a live
 * countdown and accept/reject buttons whose clicks go to a registered listener. ITEM view types
 * get an OfferViewHolder, and other view types are left to the base adapter. setLifecycleOwner
 * must be called before any row binds, because every bind starts a LifecycleCountDownTimer tied to
 * that owner and the lateinit field throws if unset. When a countdown ends, the row's text changes
 * and the listener's onExpired is called.
 */
package com.zenvivex.laligafantasy.app.main.market.player_offers_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture
import com.zenvivex.laligafantasy.business.model.entities.MarketOffer
import com.zenvivex.laligafantasy.business.model.entities.MarketOfferType
import app.binding.MainMarketPlayerOffersDetailItemBinding
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.toBoldColoredText
import app.dialogs.DateFormatter
import javax.inject.Inject
import timer.CountDownTimerListener
import timer.LifecycleCountDownTimer
import app.util.TextFormatUtils

class PlayerOffersDetailAdapter @Inject constructor(
    context: Context,
) : com.zenvivex.laligafantasy.app.common.base.AdRobaRvAdapter<MarketOffer>() {

    /**
     * This is resolved once at construction and shown as the maker name when an offer has no
     * makerManager.
     */
    private val laLigaName: String = context.getString(R.string.laliga)
    /**
     * This is optional, and while it is null, button clicks and expiry reach no one.
     */
    private var listener: PlayerOffersDetailItemListener? = null
    private lateinit var lifecycleOwner: LifecycleOwner

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setPlayerOffersDetailItemListener(playerOffersDetailItemListener: PlayerOffersDetailItemListener) {
        listener = playerOffersDetailItemListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OfferViewHolder -> {
                // Rows bound here must hold a MarketOffer, and any other element fails the cast.
                val item = list[position] as MarketOffer

                bindMakerAvatar(item, holder.profilePicture)

                // The format string depends on the offer type: BUY_OFFER uses
                // received_offer_from_manager and every other type uses loan_offer_made_by. It is
                // filled with the maker's name, or laLigaName when makerManager is null.
                val userNameText = String.format(
                    getString2(
                        if (item.type == MarketOfferType.BUY_OFFER) {
                            R.string.received_offer_from_manager
                        } else {
                            R.string.loan_offer_made_by
                        }
                    ),
                    item.makerManager?.name ?: laLigaName
                )
                // A new timer is created on each bind, including rebinds of a recycled holder, and
                // its lifetime follows lifecycleOwner rather than the holder.
                startCountdown(holder, item)
                holder.userName.text = userNameText
                holder.offerValue.text = TextFormatUtils.formatNumber(item.value)
                // Click actions are reattached on every bind, so a recycled row reports the offer
                // it now shows.
                holder.rejectButton.setDebouncedClickAction { listener?.onReject(item) }
                holder.acceptButton.setDebouncedClickAction { listener?.onAccept(item) }
            }
            else -> super.onBindViewHolder(holder, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> OfferViewHolder(
                MainMarketPlayerOffersDetailItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * A BUY_OFFER with no maker shows the league icon, and any offer with a maker loads that
     * maker's avatar. Any other offer without a maker gets the user placeholder.
     */
    private fun bindMakerAvatar(
        item: MarketOffer,
        fantasyProfilePictureView: FantasyProfilePicture,
    ) {
        if (item.type == MarketOfferType.BUY_OFFER && item.makerManager == null) {
            fantasyProfilePictureView.setImageRes(R.drawable.ic_market_laliga)
        } else if (item.makerManager != null) {
            fantasyProfilePictureView.loadImage(item.makerManager.avatar)
        } else {
            fantasyProfilePictureView.setImageRes(R.drawable.img_placeholder_user)
        }
    }

    private fun startCountdown(holder: OfferViewHolder, offer: MarketOffer) {
        val endTime = offer.expirationDateInMillis
        // expirationDateInMillis is handed to the timer, which ticks every 1000 ms and passes the
        // remaining milliseconds to onTick.
        LifecycleCountDownTimer(endTime, 1000, lifecycleOwner, object : CountDownTimerListener {
            override fun onTick(millisUntilFinished: Long) {
                val text = DateFormatter.formatDuration(millisUntilFinished)
                // Highlight the remaining time when one hour or less is left
                holder.timeLeft.text = if (millisUntilFinished <= 3600000L) {
                    // For example, 3,600,000 ms (exactly one hour) is shown in bold red, while
                    // 3,600,001 ms is shown plain.
                    text.toBoldColoredText(color = R.color.red)
                } else {
                    text
                }
            }

            override fun onFinish() {
                // The countdown text is replaced by the matches_end string before the listener is
                // notified.
                holder.timeLeft.text = getString2(R.string.matches_end)
                listener?.onExpired()
            }
        })

    }

    /**
     * These are callbacks from rows. onExpired carries no offer, so the receiver cannot tell which
     * offer ran out.
     */
    interface PlayerOffersDetailItemListener {
        fun onReject(marketOffer: MarketOffer)
        fun onAccept(marketOffer: MarketOffer)
        fun onExpired()
    }

    inner class OfferViewHolder(
        itemBinding: MainMarketPlayerOffersDetailItemBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The binding's views are kept once per holder, so each bind reads fields instead of
         * looking the views up again.
         */
        val profilePicture = itemBinding.avatar
        val userName = itemBinding.userNameText
        val timeLeft = itemBinding.timeLeftText
        val offerValue = itemBinding.offerValueText
        val rejectButton = itemBinding.rejectButton
        val acceptButton = itemBinding.acceptButton
    }
}
