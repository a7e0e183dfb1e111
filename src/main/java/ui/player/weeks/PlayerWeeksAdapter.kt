/*
 * Shows one selectable week row per TorreMexStats entry and hands other view types to
 * BaseRvAdapter. Binding fills a FantasyWeekItem with the stats and the ideal-eleven border flag.
 * A debounced click on the row's container then reports the week number to the registered
 * listener. The border flag is read at bind time, so a change appears only on rows bound
 * afterwards. The listener is read when a click happens, and clicks are ignored while it is null.
 */
package ui.player.weeks

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerDetailWeeksWeekSelectorItemBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyWeekItem
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.TorreMexStats
import javax.inject.Inject

class PlayerWeeksAdapter @Inject constructor() : BaseRvAdapter<TorreMexStats>() {
    private var itemListener: OnWeekSelectedListener? = null
    private var showIdealElevenBorder: Boolean = false

    fun setPlayerDetailWeeksItemListener(playerDetailWeeksItemListener: OnWeekSelectedListener) {
        itemListener = playerDetailWeeksItemListener
    }

    fun setShouldShowIdealElevenBorder(shouldShowIdealElevenBorder: Boolean) {
        showIdealElevenBorder = shouldShowIdealElevenBorder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only the ITEM view type gets a week row; any other code falls back to the base
            // adapter's holders.
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                val itemViewBinding = PlayerDetailWeeksWeekSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WeekViewHolder(itemViewBinding)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WeekViewHolder -> {
                val week = list[position] as TorreMexStats
                // weekNumber must be non-null here or the bind throws.
                holder.weekNumber = week.weekNumber!!
                holder.weekItemView.bind(week, showIdealElevenBorder)
                // Set again on each bind, with the week captured for this position.
                holder.container.setDebouncedClickAction {
                    itemListener?.onWeekSelected(week.weekNumber ?: 0)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    interface OnWeekSelectedListener {
        fun onWeekSelected(weekNumber: Int)
    }

    /**
     * Exposes the container and week item views from the binding; weekNumber keeps the value from
     * the last bind.
     */
    inner class WeekViewHolder(itemViewBinding: PlayerDetailWeeksWeekSelectorItemBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
        val container: RelativeLayout = itemViewBinding.container
        val weekItemView: FantasyWeekItem = itemViewBinding.weekItem
        var weekNumber: Int = 0
    }
}
