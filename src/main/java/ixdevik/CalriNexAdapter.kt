/*
 * Shows previous weeks as a row of items, each with a week label, a points subtitle and a selected
 * or inactive look. Drawables, colours and the label prefix are resolved once from the context and
 * reused by every holder. onBindViewHolder binds each item in three steps: label, selection state,
 * then points. A tap passes through a debounced click action to the listener with the week number
 * the holder last bound. View types other than ITEM are created and bound by the base adapter.
 */
package ixdevik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import app.binding.IxdeVikItemBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.business.model.entities.PreviousWeek
import java.util.Locale
import javax.inject.Inject

class CalriNexAdapter @Inject constructor(
    context: Context,
) : BaseRvAdapter<PreviousWeek>() {

    interface OnWeekSelectedListener {
        fun onWeekSelected(weekNumber: Int?)
    }

    private var listener: OnWeekSelectedListener? = null
    /**
     * Resolved once in the constructor, so binding only swaps references and never loads
     * resources.
     */
    private val selectedBackground = ContextCompat.getDrawable(context, R.drawable.shape_circle_green)
    private val inactiveBackground = ContextCompat.getDrawable(context, R.drawable.shape_circle_inactive)
    private val selectedTextColor = ContextCompat.getColor(context, R.color.fantasy_white)
    private val inactiveTextColor = ContextCompat.getColor(context, R.color.gray_300)
    private val abbreviation = context.getString(R.string.fixture_abbreviation)

    inner class ItemViewHolder(
        itemBinding: IxdeVikItemBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        val backgroundContainer = itemBinding.backgroundContainer
        val weekNumberView = itemBinding.weekNumber
        val subtitleView = itemBinding.subtitle
        // Set while binding and read at click time, so a recycled holder reports the week it shows
        // now; it stays null until the holder is first bound.
        var weekNumber: Int? = null
        init {
            // The listener is looked up on each click, so setListener can be called after holders
            // exist.
            itemBinding.backgroundContainer.setDebouncedClickAction {
                listener?.onWeekSelected(weekNumber)
            }
        }
    }

    private fun bindSelection(
        itemView: ItemViewHolder,
        item: PreviousWeek,
    ) {
        // Both branches set all three properties because a recycled holder still carries the
        // previous item's colours and background.
        if(item.isSelected) {
            itemView.weekNumberView.setTextColor(selectedTextColor)
            itemView.subtitleView.setTextColor(selectedTextColor)
            itemView.backgroundContainer.background = selectedBackground
        } else {
            itemView.weekNumberView.setTextColor(inactiveTextColor)
            itemView.subtitleView.setTextColor(inactiveTextColor)
            itemView.backgroundContainer.background = inactiveBackground
        }
    }

    private fun bindWeekNumber(
        itemView: ItemViewHolder,
        item: PreviousWeek,
    ) {
        itemView.weekNumber = item.weekNumber
        // The prefix and the number are joined with no separator, and %d formats the digits for
        // the default locale.
        val weekLabel = String.format(Locale.getDefault(), "%s%d", abbreviation, item.weekNumber)
        itemView.weekNumberView.text = weekLabel
    }

    private fun bindPoints(
        itemView: ItemViewHolder,
        item: PreviousWeek,
    ) {
        // A null weekPoints gives an empty string and hides the subtitle, while 0 gives "0" and is
        // shown.
        val points = item.weekPoints?.toString() ?: ""
        if(points.isNotEmpty()) {
            itemView.subtitleView.visibility = View.VISIBLE
            itemView.subtitleView.text = points
        } else {
            itemView.subtitleView.visibility = View.GONE
        }
    }

    fun setListener(teamScoreItemListener: OnWeekSelectedListener) {
        listener = teamScoreItemListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ItemViewHolder) {
            // A holder of this type is only created for ITEM rows, so the element is expected to
            // be a PreviousWeek.
            val item = list[position] as PreviousWeek
            // The last position keeps its content hidden
            if(position == list.size - 1) {
                holder.backgroundContainer.visibility = View.GONE
            } else {
                // Visibility is set again here because a recycled holder may have been hidden as
                // the last row.
                holder.backgroundContainer.visibility = View.VISIBLE
                bindWeekNumber(holder, item)
                bindSelection(holder, item)
                bindPoints(holder, item)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = if(viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
        val itemBinding = IxdeVikItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ItemViewHolder(itemBinding)
    } else {
        super.onCreateViewHolder(parent, viewType)
    }
}
