/*
 * Binds manager entries into rows for the step-5 list. The admin row is styled differently from
 * the others, and the non-admin rows get a share button. Item rows use ManagerViewHolder built
 * from the item layout. Any other view type or holder is passed to BaseRvAdapter. Share taps go to
 * the one registered ItemListener, carrying the entry's invitation URL.
 */
package league.importer.step5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import app.binding.ItemJalvoLiaStep5Binding
import de.hdodenhof.circleimageview.CircleImageView
import app.forms.formatThousands
import app.forms.getColor
import app.forms.setDebouncedClickAction
import javax.inject.Inject

class ManagerListAdapter @Inject constructor() : BaseRvAdapter<JalviVio>() {

    /**
     * Holds one listener. A later setItemListener replaces the earlier one, and until one is set,
     * share taps do nothing.
     */
    private var itemListener: ItemListener? = null

    interface ItemListener {
        fun onShareInvitation(invitationUrl: String)
    }

    fun setItemListener(itemListener: ItemListener) {
        this.itemListener = itemListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ManagerViewHolder) {
            // The adapter position starts at zero but the shown rank starts at one, so position 0
            // is shown as "1".
            val displayedPosition = position + 1
            val jalviVio = list[position] as JalviVio
            // The admin row is highlighted and has no invitation to share
            if (jalviVio.admin) {
                holder.sanctionedIcon.visibility = View.VISIBLE
                holder.container.setBackgroundColor(getColor(R.color.fantasy_white))
                holder.positionView.setTextColor(getColor(R.color.gray_900))
                holder.nameView.setTextColor(getColor(R.color.gray_900))
                holder.teamValueView.setTextColor(getColor(R.color.gray_900))
                holder.shareButton.visibility = View.GONE
            } else {
                // Every view property is set in both branches because holders are recycled. A
                // holder reused from an admin row would otherwise keep its colours and hidden
                // button. INVISIBLE keeps the icon's space, so the text lines up with the admin
                // row.
                holder.sanctionedIcon.visibility = View.INVISIBLE
                holder.container.setBackgroundColor(getColor(R.color.gray_600))
                holder.positionView.setTextColor(getColor(R.color.gray_200))
                holder.nameView.setTextColor(getColor(R.color.gray_200))
                holder.teamValueView.setTextColor(getColor(R.color.gray_200))
                holder.shareButton.visibility = View.VISIBLE
            }
            holder.positionView.text = displayedPosition.toString()
            holder.nameView.text = jalviVio.nickname
            holder.teamValueView.text = jalviVio.team.teamValue.formatThousands()
            // The click action is replaced on each bind so it captures the entry now shown. When
            // invitationCodeUrl is null, the tap does nothing.
            holder.shareButton.setDebouncedClickAction {
                jalviVio.invitationCodeUrl?.let { invitationUrl ->
                    itemListener?.onShareInvitation(invitationUrl)
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the ITEM view type gets a manager row. Every other type is built by BaseRvAdapter,
        // and onBindViewHolder hands those holders back to it as well.
        if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val itemBinding = ItemJalvoLiaStep5Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ManagerViewHolder(itemBinding)
        } else {
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class ManagerViewHolder(itemBinding: ItemJalvoLiaStep5Binding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The views are looked up once when the holder is created and are reused on every bind.
         */
        val container: RelativeLayout = itemBinding.rlJalvoLiaStep5ItemContainer
        val positionView: TextView = itemBinding.ivJalvoLiaStep5ItemPosition
        val sanctionedIcon: CircleImageView = itemBinding.civJalvoLiaStep5Sanctioned
        val nameView: TextView = itemBinding.tvJalvoLiaStep5ItemName
        val teamValueView: TextView = itemBinding.tvJalvoLiaStep5ItemTeamValue
        val shareButton: TextView = itemBinding.tvJalvoLiaStep5ItemShareInvitation
    }

}
