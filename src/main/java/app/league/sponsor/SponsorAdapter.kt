/*
 * Binds the sponsor list. Each ITEM row shows a sponsor's logo and description, and a tap passes
 * the sponsor's id to the listener set through setItemListener. Other view types are created and
 * bound by BaseRvAdapter, and rows are read from its list by position.
 */
package app.league.sponsor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CreateLeagueChooseSponsorItemBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import app.dialogs.ImageLoader
import app.forms.getString2
import app.forms.setDebouncedClickAction
import javax.inject.Inject

/**
 * One row per sponsor. View types other than ITEM fall through to BaseRvAdapter.
 */
class SponsorAdapter @Inject constructor() : BaseRvAdapter<FantasticSponsor>() {

    private val placeholderDescription = getString2(R.string.blind_desc_sponsor)

    /**
     * Null until setItemListener runs, and taps do nothing until then.
     */
    private var listener: SponsorSelectionListener? = null

    fun setItemListener(chooseFantasticSponsorItemListener: SponsorSelectionListener) {
        listener = chooseFantasticSponsorItemListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SponsorViewHolder -> {
                val item = list[position] as FantasticSponsor
                val sponsorName = item.name
                val sponsorLogoUrl = item.assets?.logo
                // The logo is loaded only when both the name and the logo URL are present, and the
                // name is passed as the image's description.
                if (sponsorName != null && sponsorLogoUrl != null) {
                    ImageLoader.loadWithDescription(
                        sponsorLogoUrl,
                        holder.logo,
                        sponsorName,
                        placeholderDescription,
                    )
                }
                holder.description.text = item.description
                // Debounced so rapid taps don't repeat the selection. Sponsors without an id are
                // ignored, and the id is converted with toInt for the listener.
                holder.layout.setDebouncedClickAction {
                    item.fantasticSponsorId?.let {
                        listener?.onSponsorSelected(it.toInt())
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only the ITEM type gets a SponsorViewHolder, which is the case onBindViewHolder
            // binds itself.
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                CreateLeagueChooseSponsorItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let {
                        SponsorViewHolder(it)
                    }
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Receives the id of a tapped sponsor row.
     */
    interface SponsorSelectionListener {
        fun onSponsorSelected(fantasticSponsorId: Int)
    }

    /**
     * Keeps the row's click area, logo and description views taken from the inflated binding.
     */
    inner class SponsorViewHolder(viewBinding: CreateLeagueChooseSponsorItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val layout: ConstraintLayout = viewBinding.backgroundLayout
        val logo: ImageView = viewBinding.sponsorLogo
        val description: TextView = viewBinding.sponsorDescription
    }
}
