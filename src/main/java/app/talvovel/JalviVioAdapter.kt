/*
 * Renders a ranked list of JalviVio managers in a RecyclerView and leaves other view types to
 * BaseRvAdapter. onCreateViewHolder inflates one row per ITEM, ManagerViewHolder keeps that row's
 * views, and onBindViewHolder styles the row by the admin flag, fills it and wires its click. The
 * listener is supplied from outside through setItemListener.
 */
package app.talvovel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import app.binding.JalvoLiaStep3ManagerItemBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter.BaseRvItemTypes
import app.forms.formatThousands
import app.forms.getColor
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

class JalviVioAdapter @Inject constructor() : BaseRvAdapter<JalviVio>() {

    /**
     * Stays null until setItemListener is called; while null, row clicks do nothing.
     */
    private var listener: ItemListener? = null

    fun setItemListener(itemListener: ItemListener) {
        listener = itemListener
    }

    /**
     * Only the ITEM code gets a manager row; every other viewType is created by BaseRvAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvItemTypes.ITEM.code -> {
                val binding = JalvoLiaStep3ManagerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ManagerViewHolder(itemBinding = binding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Holders of any other type go to the base adapter, so the list cast below only runs for rows
     * this class created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ManagerViewHolder -> {
                // Assumes every ITEM position in list holds an JalviVio.
                val item = this.list[position] as JalviVio
                // Admin rows show the icon on a white background with dark gray text. Other rows
                // hide the icon with INVISIBLE, which keeps its space, and use a gray background
                // with light text and points in white. Both branches set every view because a
                // recycled holder keeps the previous row's colours.
                if (item.admin) {
                    holder.sanctionedIcon.visibility = View.VISIBLE
                    /* Background */
                    holder.container.setBackgroundColor(getColor(R.color.fantasy_white))
                    /* Texts */
                    holder.positionView.setTextColor(getColor(R.color.gray_900))
                    holder.nameView.setTextColor(getColor(R.color.gray_900))
                    holder.teamValueView.setTextColor(getColor(R.color.gray_900))
                    holder.pointsView.setTextColor(getColor(R.color.gray_900))
                    holder.moneyView.setTextColor(getColor(R.color.gray_900))
                } else {
                    holder.sanctionedIcon.visibility = View.INVISIBLE
                    /* Background */
                    holder.container.setBackgroundColor(getColor(R.color.gray_600))
                    /* Texts */
                    holder.positionView.setTextColor(getColor(R.color.gray_200))
                    holder.nameView.setTextColor(getColor(R.color.gray_200))
                    holder.teamValueView.setTextColor(getColor(R.color.gray_200))
                    holder.pointsView.setTextColor(getColor(R.color.fantasy_white))
                    holder.moneyView.setTextColor(getColor(R.color.gray_200))
                }

                // Rank comes from the adapter position, not the item: position 0 shows 1 and
                // position 9 shows 10, so the list must already be in ranking order.
                holder.positionView.text = (position + 1).toString()
                holder.nameView.text = item.nickname
                holder.teamValueView.text = item.team.teamValue.formatThousands()
                holder.pointsView.text = item.team.points.formatThousands()
                holder.moneyView.text = item.team.money.formatThousands()

                // The lambda captures this row's item, so each rebind swaps in the current
                // manager. The listener is read at click time, not at bind time.
                holder.container.setDebouncedClickAction {
                    listener?.onManagerClicked(item)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    inner class ManagerViewHolder(itemBinding: JalvoLiaStep3ManagerItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val container: RelativeLayout = itemBinding.itemRoot
        val positionView: TextView = itemBinding.positionText
        val sanctionedIcon: CircleImageView = itemBinding.sanctionedImage
        val nameView: TextView = itemBinding.nameText
        val teamValueView: TextView = itemBinding.teamValueText
        val pointsView: TextView = itemBinding.pointsText
        val moneyView: TextView = itemBinding.moneyText
    }

    /**
     * Implemented by the hosting screen to react to a tapped manager.
     */
    interface ItemListener {
        fun onManagerClicked(manager: JalviVio)
    }
}
