/*
 * Adapter for the importer's manager list. It builds a ManagerViewHolder for the ITEM view type
 * and defers other types to BaseRvAdapter. Each bound row shows its rank, nickname and formatted
 * team value. Rows are styled light when the manager is admin and greyed otherwise. Debounced taps
 * are forwarded to the listener set through setItemListener.
 */
package app.mitavio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import app.binding.JalvoLiaStep4ManagerItemBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import app.forms.formatThousands
import app.forms.getColor
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.JalviVio
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

class JalviVioAdapter @Inject constructor() : BaseRvAdapter<JalviVio>() {

    interface ItemListener {
        fun onItemClick(manager: JalviVio)
    }

    /**
     * Null until setItemListener is called; taps before that do nothing.
     */
    private var listener: ItemListener? = null

    fun setItemListener(itemListener: ItemListener) {
        listener = itemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> ManagerViewHolder(JalvoLiaStep4ManagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ManagerViewHolder -> {
                // ITEM rows assume the list entry at this position is an JalviVio. Any
                // other entry throws ClassCastException.
                val manager = list[position] as JalviVio

                // Both branches set the same five properties, so a recycled holder never keeps the
                // previous row's colours or avatar visibility.
                if (manager.admin) {
                    holder.sanctionedImage.visibility = View.VISIBLE
                    holder.container.setBackgroundColor(getColor(R.color.fantasy_white))
                    holder.positionView.setTextColor(getColor(R.color.gray_900))
                    holder.nameView.setTextColor(getColor(R.color.gray_900))
                    holder.teamValueView.setTextColor(getColor(R.color.gray_900))
                } else {
                    // INVISIBLE rather than GONE keeps the avatar's space reserved in the row.
                    holder.sanctionedImage.visibility = View.INVISIBLE
                    holder.container.setBackgroundColor(getColor(R.color.gray_600))
                    holder.positionView.setTextColor(getColor(R.color.gray_200))
                    holder.nameView.setTextColor(getColor(R.color.gray_200))
                    holder.teamValueView.setTextColor(getColor(R.color.gray_200))
                }

                // The rank comes from the adapter position, not the entity, so the shown order is
                // the list order. Position 0 shows 1 and position 4 shows 5.
                holder.positionView.text = (position + 1).toString()
                holder.nameView.text = manager.nickname
                holder.teamValueView.text = manager.team.teamValue.formatThousands()
                // The action is reassigned on every bind and captures the manager for this
                // position.
                holder.container.setDebouncedClickAction {
                    listener?.onItemClick(manager)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }


    /**
     * Looks up the row's views once per holder, so binding does no further lookups.
     */
    inner class ManagerViewHolder(binding: JalvoLiaStep4ManagerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val container: RelativeLayout = binding.itemView
        val positionView: TextView = binding.positionText
        val sanctionedImage: CircleImageView = binding.sanctionedAvatar
        val nameView: TextView = binding.nameText
        val teamValueView: TextView = binding.teamValueText
    }
}
