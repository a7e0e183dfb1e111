/*
 * Shows JalviVio managers as list rows with a one-based position, nickname, formatted team value
 * and player count. Admin rows get a white background, dark text and a visible badge. Other rows
 * get a grey background, light text and a hidden badge. onCreateViewHolder builds a
 * ManagerViewHolder only for the ITEM view type, and onBindViewHolder fills only ManagerViewHolder
 * instances; every other type and holder goes to BaseRvAdapter. A debounced tap on a row passes
 * that manager's id to the optional ItemListener.
 */
package app.normevia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.JalvoLiaStep2ItemBinding
import app.forms.formatThousands
import app.forms.getColor
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

/**
 * Item rows are JalviVio entries; other view types are left to BaseRvAdapter.
 */
class ImportedManagersAdapter @Inject constructor() : BaseRvAdapter<JalviVio>() {

    /**
     * Nullable, so a tap that comes before setItemListener is called is dropped by the safe call
     * in the click action.
     */
    private var itemListener: ItemListener? = null

    fun setItemListener(itemListener: ItemListener) {
        this.itemListener = itemListener
    }

    /**
     * Looks up each row view once from the binding, so binding a recycled row needs no further
     * view lookups.
     */
    inner class ManagerViewHolder(itembinding: JalvoLiaStep2ItemBinding) : RecyclerView.ViewHolder(itembinding.root) {
        val container: RelativeLayout = itembinding.rlJalvoLiaStep2ItemContainer
        val positionText: TextView = itembinding.ivJalvoLiaStep2ItemPosition
        val adminBadge: CircleImageView = itembinding.civJalvoLiaStep2AdminBadge
        val nameText: TextView = itembinding.tvJalvoLiaStep2ItemName
        val teamValueText: TextView = itembinding.tvJalvoLiaStep2ItemTeamValue
        val playersNumberText: TextView = itembinding.tvJalvoLiaStep2ItemPlayersNumber
        val playersText: TextView = itembinding.tvJalvoLiaStep2ItemPlayers
    }

    /**
     * The cast assumes any position bound with a ManagerViewHolder holds a JalviVio in the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ManagerViewHolder) {
            val manager = list[position] as JalviVio

            // Both branches set every colour because holders are recycled. Without this, a row
            // that last showed an admin would keep its white background and dark text when it
            // shows a non-admin.
            if (manager.admin) {
                holder.adminBadge.visibility = View.VISIBLE
                holder.container.setBackgroundColor(getColor(R.color.fantasy_white))
                holder.positionText.setTextColor(getColor(R.color.gray_900))
                holder.nameText.setTextColor(getColor(R.color.gray_900))
                holder.teamValueText.setTextColor(getColor(R.color.gray_900))
                holder.playersNumberText.setTextColor(getColor(R.color.gray_900))
                holder.playersText.setTextColor(getColor(R.color.gray_900))
            } else {
                holder.adminBadge.visibility = View.INVISIBLE
                holder.container.setBackgroundColor(getColor(R.color.gray_600))
                holder.positionText.setTextColor(getColor(R.color.gray_200))
                holder.nameText.setTextColor(getColor(R.color.gray_200))
                holder.teamValueText.setTextColor(getColor(R.color.gray_200))
                holder.playersNumberText.setTextColor(getColor(R.color.gray_200))
                holder.playersText.setTextColor(getColor(R.color.gray_200))
            }

            // Positions are shown from one, so adapter position 0 displays "1".
            holder.positionText.text = (position + 1).toString()

            holder.adminBadge.visibility = if (manager.admin) View.VISIBLE else View.INVISIBLE

            holder.nameText.text = manager.nickname
            // The team value goes through formatThousands before display; the player count is just
            // the size of the team's players list.
            holder.teamValueText.text = manager.team.teamValue.formatThousands()
            holder.playersNumberText.text = manager.team.players.size.toString()

            // Set again on each bind so that a recycled row reports the manager it shows now, not
            // the one captured in an earlier bind.
            holder.container.setDebouncedClickAction { itemListener?.onManagerClicked(manager.managerId) }
        } else super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Inflated with attachToParent false, because RecyclerView attaches the row view
            // itself.
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                val itemBinding: JalvoLiaStep2ItemBinding = JalvoLiaStep2ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ManagerViewHolder(itemBinding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Implemented by ImporterStep2Fragment, which turns a tap into navigation.
     */
    interface ItemListener {
        fun onManagerClicked(managerId: Int)
    }
}
