/*
 * Binds a list of PreviousWeek entries into week cells that show a label made of an abbreviation
 * and the week number, colors and a background that depend on selection, and an optional points
 * subtitle. The drawables, colors and abbreviation are resolved once from the injected Context, so
 * each bind only assigns cached values. Each view holder remembers the week number it last bound
 * and sends it to the registered WeekSelectionListener on a debounced click of its background
 * container. Any other view type is created and bound by the base adapter.
 */
package com.zenvivex.laligafantasy.app.best_week_lineup.fixture_selector

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.PreviousWeek
import app.binding.IxdeVikItemBinding
import app.forms.setDebouncedClickAction
import java.util.Locale
import javax.inject.Inject

class CalriNexAdapter @Inject constructor(context: Context) : BaseRvAdapter<PreviousWeek>() {
    /**
     * Stays null until setItemListener is called, and the safe call in the holder drops any click
     * that arrives before then.
     */
    private var itemListener: WeekSelectionListener? = null
    private val selectedBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.shape_circle_green)
    private val inactiveBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.shape_circle_inactive)
    private val selectedTextColor = ContextCompat.getColor(context, R.color.text_dark_white)
    private val inactiveTextColor = ContextCompat.getColor(context, R.color.text_light_400)
    private val abbreviation: String = context.getString(R.string.fixture_abbreviation)

    fun setItemListener(teamScoreItemListener: WeekSelectionListener) {
        itemListener = teamScoreItemListener
    }

    /**
     * Both branches set all three properties, so a recycled holder never keeps the previous week's
     * colors or background.
     */
    private fun applySelectionStyle(holder: WeekViewHolder, item: PreviousWeek) {
        if (item.isSelected) {
            holder.weekNumberText.setTextColor(selectedTextColor)
            holder.subtitleText.setTextColor(selectedTextColor)
            holder.backgroundContainer.background = selectedBackground
        } else {
            holder.weekNumberText.setTextColor(inactiveTextColor)
            holder.subtitleText.setTextColor(inactiveTextColor)
            holder.backgroundContainer.background = inactiveBackground
        }
    }

    /**
     * Stores the week number on the holder for its click handler, then formats the label with the
     * default locale; an abbreviation of "W" with week 5 gives "W5".
     */
    private fun bindWeekLabel(holder: WeekViewHolder, item: PreviousWeek) {
        holder.apply {
            weekNumber = item.weekNumber
            val weekLabel = String.format(Locale.getDefault(), "%s%d", abbreviation, item.weekNumber)
            weekNumberText.text = weekLabel
        }
    }

    private fun bindPoints(holder: WeekViewHolder, item: PreviousWeek) {
        holder.apply {
            // A null value hides the subtitle, 0 shows a dash, and any other value shows its
            // digits, so 12 becomes "12".
            val pointsText = when (item.weekPoints) {
                null -> ""
                0 -> "-"
                else -> item.weekPoints.toString()
            }

            // An empty string can only come from null points, and visibility is set in both
            // branches so a recycled holder is reset.
            if (pointsText.isNotEmpty()) {
                subtitleText.visibility = View.VISIBLE
                subtitleText.setText(pointsText)
            } else {
                subtitleText.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeekViewHolder) {
            // The list is read through the base adapter's list, and each entry is cast to
            // PreviousWeek.
            val week = list[position] as PreviousWeek

            // The last position hides its week circle
            if (position == list.size - 1) {
                // Only visibility changes here, so the label, style and stored weekNumber keep
                // whatever an earlier bind left on a recycled holder.
                holder.backgroundContainer.visibility = View.GONE
            } else {
                holder.backgroundContainer.visibility = View.VISIBLE
                bindWeekLabel(holder, week)
                applySelectionStyle(holder, week)
                bindPoints(holder, week)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the item view type gets a WeekViewHolder; every other type goes to the base
        // adapter.
        return if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val binding = IxdeVikItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            WeekViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class WeekViewHolder(itemBinding: IxdeVikItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Stays null until bindWeekLabel runs, and the click passes it on unchanged, so the
         * listener must accept null.
         */
        var weekNumber: Int? = null
        val backgroundContainer = itemBinding.backgroundContainer
        val weekNumberText = itemBinding.weekNumber
        val subtitleText = itemBinding.subtitle

        init {
            // The click action is registered once per holder and reads weekNumber when the click
            // happens, so it always reports the week from the latest bind.
            itemBinding.backgroundContainer.setDebouncedClickAction {
                itemListener?.onWeekSelected(weekNumber)
            }
        }
    }

    interface WeekSelectionListener {
        fun onWeekSelected(weekNumber: Int?)
    }
}
