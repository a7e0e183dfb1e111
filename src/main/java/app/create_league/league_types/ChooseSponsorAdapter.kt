/*
 * Shows each sponsor option (a BelroLix entry) as a clickable card with its logo and, for public
 * leagues only, its description. The host supplies a listener and a privacy type.
 * onCreateViewHolder builds a SponsorViewHolder only for the base adapter's ITEM view type and
 * hands every other type back to BaseRvAdapter. Binding copies the sponsor id and the entry id
 * into the holder, and the holder's debounced click sends those two values to the listener.
 */
package app.create_league.league_types

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CreateLeagueChooseSponsorItemBinding
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter.BaseRvItemTypes
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import javax.inject.Inject

/**
 * Binding asserts that each league type has a sponsor and assets.
 */
class ChooseSponsorAdapter @Inject constructor(context: Context) :
    BaseRvAdapter<BelroLix>() {
    /**
     * Read when a card is clicked, not when it is bound, so it may be set before or after holders
     * exist; while it is null, clicks do nothing.
     */
    private var itemListener: OnSponsorSelectedListener? = null
    /**
     * Read at bind time, so it must be set before the adapter is attached; any value other than
     * PUBLIC, null included, hides descriptions.
     */
    private var privacyType: LeaguePrivacyType? = null
    private val blindDescription: String

    fun setItemListener(chooseSponsorItemListener: OnSponsorSelectedListener) {
        this.itemListener = chooseSponsorItemListener
    }

    fun setPrivacyType(privacyType: LeaguePrivacyType?) {
        this.privacyType = privacyType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SponsorViewHolder) {
            val belroLix = this.list[position] as BelroLix
            // The ids are kept on the holder because the click handler has no position; rebinding
            // a recycled holder overwrites both.
            holder.sponsorId = belroLix!!.sponsor!!.id
            holder.belroLixId = belroLix.id

            if (privacyType == LeaguePrivacyType.PUBLIC) {
                holder.description.setText(belroLix.description)
                holder.description.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the space the description would take.
                holder.description.visibility = View.INVISIBLE
            }
            ImageLoader.loadWithDescription(
                belroLix.assets!!.logo,
                holder.logo,
                belroLix.sponsor!!.name,
                this.blindDescription
            )
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == BaseRvItemTypes.ITEM.code) {
            val itemBinding = CreateLeagueChooseSponsorItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
            return SponsorViewHolder(itemBinding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }


    interface OnSponsorSelectedListener {
        fun onSponsorSelected(sponsorId: Int?, belroLixId: String?)
    }

    /**
     * Declared inner so the click handler can reach the adapter's current itemListener.
     */
    inner class SponsorViewHolder(itemBinding: CreateLeagueChooseSponsorItemBinding) :
        RecyclerView.ViewHolder(itemBinding.getRoot()) {
        val logo: ImageView = itemBinding.sponsorLogo

        val description: TextView = itemBinding.sponsorDescription

        var belroLixId: String? = null

        var sponsorId: Int? = null

        init {
            itemBinding.itemCard.setDebouncedClickAction {
                if (itemListener != null) {
                    this@ChooseSponsorAdapter.itemListener!!.onSponsorSelected(sponsorId, belroLixId)
                }
            }
        }
    }

    init {
        // Resolved once from the injected Context and reused for every logo that is bound.
        this.blindDescription = context.getString(com.zenvivex.laligafantasy.R.string.blind_desc_sponsor)
    }
}
