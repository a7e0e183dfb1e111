/*
 * Turns each PreviousWeek into a circle showing an abbreviation plus the week number, with
 * optional points below it. Drawables, colors and the abbreviation are read from resources when an
 * item holder is created and kept in adapter fields that every bind reads, so binding relies on
 * onCreateViewHolder having run first. Taps go back through WeekSelectionListener with the week
 * number stored on the holder.
 */
package app.calrinex

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.IxdeVikItemBinding
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.PreviousWeek
import java.util.Locale
import javax.inject.Inject

class CalriNexAdapter @Inject constructor() :
  BaseRvAdapter<PreviousWeek>() {

  /**
   * All holders share these fields. They are filled when an ITEM holder is created, which always
   * happens before a WeekViewHolder is bound.
   */
  private var selectedBackground: Drawable? = null
  private var unselectedBackground: Drawable? = null
  private var selectedTextColor: Int? = null
  private var unselectedTextColor: Int? = null
  private var fixtureAbbreviation: String? = null

  private var listener: WeekSelectionListener? = null

  /**
   * Only one listener is kept, and a later call replaces the earlier one.
   */
  fun setListener(fantasticTeamScoreItemListener: WeekSelectionListener) {
    listener = fantasticTeamScoreItemListener
  }

  inner class WeekViewHolder(itemBinding: IxdeVikItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    val backgroundContainer: LinearLayout = itemBinding.backgroundContainer
    val weekNumberView: TextView = itemBinding.weekNumber
    val subtitleView: TextView = itemBinding.subtitle

    /**
     * Set on each bind so a click reports the week now shown, not the week the holder was created
     * for. It stays null for a holder that has only been bound to the last position.
     */
    var weekNumber: Int? = null

    init {
      itemBinding.backgroundContainer.setDebouncedClickAction {
        listener?.onWeekSelected(weekNumber)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Resources are read again on every ITEM holder creation. Other view types go to the base
    // adapter.
    return if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
      selectedBackground = ContextCompat.getDrawable(parent.context, R.drawable.shape_circle_green)
      unselectedBackground =
        ContextCompat.getDrawable(parent.context, R.drawable.shape_circle_inactive)
      selectedTextColor =
        ContextCompat.getColor(parent.context, R.color.fantasy_white)
      unselectedTextColor =
        ContextCompat.getColor(parent.context, R.color.gray_300)
      fixtureAbbreviation = parent.context.getString(R.string.fixture_abbreviation)
      WeekViewHolder(
        IxdeVikItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
    } else {
      super.onCreateViewHolder(parent, viewType)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is WeekViewHolder -> {
        val element = list[position] as PreviousWeek
        // The last element is never shown: its container is hidden and nothing is bound, so a
        // recycled holder keeps its old text, colors and weekNumber.
        if (position == list.size - 1) {
          holder.backgroundContainer.visibility = View.GONE
        } else {
          // Visibility has to be reset here because a recycled holder may have been hidden at the
          // last position.
          holder.backgroundContainer.visibility = View.VISIBLE
          bindWeekNumber(holder, element)
          bindColors(holder, element)
          bindPoints(holder, element)
        }
      }
      else -> super.onBindViewHolder(holder, position)
    }
  }

  private fun bindPoints(holder: WeekViewHolder, element: PreviousWeek) {
    // A null weekPoints gives an empty string, which hides the subtitle. Zero still shows as "0".
    val points = element.weekPoints?.toString() ?: ""
    if (points.isNotEmpty()) {
      holder.subtitleView.visibility = View.VISIBLE
      holder.subtitleView.text = points
    } else {
      holder.subtitleView.visibility = View.GONE
    }
  }

  private fun bindColors(holder: WeekViewHolder, element: PreviousWeek) {
    // Each branch sets both colors and the background, so a recycled holder never keeps the other
    // state.
    if (element.isSelected) {
      selectedTextColor?.let { holder.weekNumberView.setTextColor(it) }
      selectedTextColor?.let { holder.subtitleView.setTextColor(it) }
      holder.backgroundContainer.background = selectedBackground
    } else {
      unselectedTextColor?.let { holder.weekNumberView.setTextColor(it) }
      unselectedTextColor?.let { holder.subtitleView.setTextColor(it) }
      holder.backgroundContainer.background = unselectedBackground
    }
  }

  private fun bindWeekNumber(holder: WeekViewHolder, element: PreviousWeek) {
    // The abbreviation and number are joined with no separator. For example, "W" and week 7 give
    // "W7", with digits in the default locale.
    holder.weekNumber = element.weekNumber
    holder.weekNumberView.text =
      String.format(Locale.getDefault(), "%s%d", fixtureAbbreviation, element.weekNumber)
  }

  /**
   * The week number may be null when the tapped holder was never bound to a week.
   */
  interface WeekSelectionListener {
    fun onWeekSelected(weekNumber: Int?)
  }
}
