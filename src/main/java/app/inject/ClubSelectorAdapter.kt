/*
 * Shows each Club from the base adapter's list as a badge cell. A selected club gets its colour
 * badge and any other club gets its white badge, both loaded with a placeholder image. Taps are
 * debounced and passed, with the club's id, to a listener held through a weak reference. Holders
 * and view types other than club cells are handled by BaseRvAdapter.
 */
package app.inject

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClubSelectorItemBinding
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter.BaseRvItemTypes
import com.zenvivex.laligafantasy.business.model.entities.Club
import java.lang.ref.WeakReference
import javax.inject.Inject

class ClubSelectorAdapter @Inject constructor(
    context: Context
) : BaseRvAdapter<Club>() {
    /**
     * Read once at construction. It is the accessibility text used while the placeholder image is
     * showing.
     */
    private val visitorClubDescription = context.getString(R.string.blind_desc_visitor_club)

    // Held weakly so the adapter does not keep the listening fragment alive
    private lateinit var clubSelectorItemListener: WeakReference<ClubSelectorItemListener>
    /**
     * Call this before any cell can be clicked, because the click action reads this lateinit field
     * and throws if it was never set.
     */
    fun setItemListener(clubSelectorItemListener: ClubSelectorItemListener) {
        this.clubSelectorItemListener = WeakReference(clubSelectorItemListener)
    }

    interface ClubSelectorItemListener {
        fun onClubSelected(clubId: String?)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type, such as ones created by the base adapter, are bound by the
        // superclass.
        if (holder is ClubViewHolder) run {
            val item = list[position] as Club
            // Every Club in the list must have a non-null id, or binding throws here.
            holder.clubId = item.id!!
            // For example, a club with isSelected true loads badgeColorUrl, and an unselected club
            // loads badgeWhiteUrl.
            val clubUrl = if (item.isSelected) item.badgeColorUrl else item.badgeWhiteUrl
            ImageLoader.loadWithPlaceholder(
                url = clubUrl,
                imageView = holder.badgeView,
                placeholderImage = R.drawable.img_placeholder_club_badge,
                contentDescription = item.name,
                placeholderContentDescription = visitorClubDescription
            )
            // The click action is set again on each bind, so a recycled holder reports the club it
            // now shows. If the listener has been garbage-collected, get() returns null and the
            // tap does nothing.
            holder.container.setDebouncedClickAction {
                clubSelectorItemListener.get()?.onClubSelected(item.id!!)
            }
        }
        else super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the ITEM code gets a club cell; any other view type falls through to the base
        // adapter.
        if (viewType == BaseRvItemTypes.ITEM.code) run {
            val itemBinding = ClubSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ClubViewHolder(itemBinding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    inner class ClubViewHolder(itemBinding: ClubSelectorItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val container: RelativeLayout = itemBinding.clubItemContainer
        val badgeView: ImageView = itemBinding.badgeImage
        var clubId = ""
    }
}
