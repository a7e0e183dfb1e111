/*
 * Shows a calendar list in a RecyclerView that mixes date title rows and match rows from one list
 * of CalendarItem. setCollection replaces the list and asks for a full rebind. getItemViewType and
 * onBindViewHolder both split rows on isTitle, and onCreateViewHolder builds the matching holder
 * from the type code. For a match row, the binder picks either a schedule view (day and hour) or a
 * result view (scores) from the kick-off time, the parsed match date and the match status.
 */
package calendar2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarTitleBinding
import app.binding.ItemCalendarMatchBinding
import app.dialogs.DateFormatter
import app.dialogs.ImageLoader
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import com.zenvivex.laligafantasy.business.model.enums.MatchStatus
import javax.inject.Inject
import utils.StringUtils

class CalendarRvAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
	/**
	 * These are the codes returned by getItemViewType; onCreateViewHolder builds a title holder
	 * only for TITLE's code and a match holder for any other code.
	 */
	private enum class ViewType(val code: Int)
	{
		TITLE(0), MATCH(1)
	}

	/**
	 * Starts empty, so the list shows no rows until setCollection is called; only replaceItems
	 * assigns it.
	 */
	private var items: List<CalendarItem> = listOf()

	/**
	 * Binds names and badges, then chooses schedule or result. No kick-off time means schedule.
	 * Otherwise, a match date later than now shows the schedule only for PRE_MATCH, ABANDONED or
	 * CANCELLED, and the result for any other status. A date not later than now shows the result.
	 * Example: kick-off time set, date parsing to tomorrow and status CANCELLED gives the
	 * schedule; the same date with another status gives the result.
	 */
	private fun bindMatchViewHolder(holder: RecyclerView.ViewHolder, item: CalendarItem)
	{
		val dateFormatter = DateFormatter
		// The cast holds because onCreateViewHolder built a match holder for every row whose
		// isTitle is false; a mismatch would throw ClassCastException.
		val holder = holder as CalendarRvMatchViewHolder

		holder.localTeamNameView.text = item.local?.name
		holder.visitorTeamNameView.text = item.visitor?.name

		ImageLoader.loadWithPlaceholder(item.local?.badgeColoredUrl, holder.localBadgeView, R.drawable.img_placeholder_club_badge)
		ImageLoader.loadWithPlaceholder(item.visitor?.badgeColoredUrl, holder.visitorBadgeView, R.drawable.img_placeholder_club_badge)

		if (item.matchTime == null)
		{
			bindMatchSchedule(holder, item)
		}
		else
		{
			// Now is read once, so a match date exactly equal to it counts as not in the future.
			val toDay = System.currentTimeMillis()
			// When parseDate gives null, the fallback is now itself, so the comparison below fails
			// and an unparseable date shows the result.
			val matchDate = (dateFormatter.parseDate(item.matchDate)?.time) ?: toDay

			if (matchDate > toDay)
			{
				val matchStatus = MatchStatus.getType(item.matchState)
				if (matchStatus == MatchStatus.PRE_MATCH || matchStatus == MatchStatus.ABANDONED || matchStatus == MatchStatus.CANCELLED)
				{
					bindMatchSchedule(holder, item)
				}
				else
				{
					bindMatchResult(holder, item)
				}
			}
			else
			{
				bindMatchResult(holder, item)
			}

		}
	}

	/**
	 * Title rows show only matchDate as weekday, day and month, passed through
	 * StringUtils.formatTitle; the item's team and score fields are not read.
	 */
	private fun bindTitleViewHolder(holder: RecyclerView.ViewHolder, item: CalendarItem)
	{
		val holder = holder as CalendarRvTitleViewHolder
		val dateFormatter = DateFormatter
		val title = StringUtils.formatTitle(dateFormatter.formatWeekdayDayMonth(dateFormatter.parseDate(item.matchDate)))
		holder.titleView.text = title
	}

	/**
	 * Both blocks' visibility is set on every bind because holders are reused between rows.
	 * INVISIBLE keeps the hidden date block's space in the layout, and a null score shows as an
	 * empty string.
	 */
	private fun bindMatchResult(holder: CalendarRvMatchViewHolder, item: CalendarItem)
	{
		holder.dateContainer.visibility = View.INVISIBLE

		holder.localResultView.text = item.localScore?.toString() ?: ""
		holder.visitorResultView.text = item.visitorScore?.toString() ?: ""

		holder.matchResultContainer.visibility = View.VISIBLE
	}

	/**
	 * Mirrors bindMatchResult: hides the scores and shows the relative day and kick-off hour.
	 * Score text from an earlier bind of a reused holder stays set but hidden.
	 */
	private fun bindMatchSchedule(holder: CalendarRvMatchViewHolder, item: CalendarItem)
	{
		val dateFormatter = DateFormatter
		holder.matchResultContainer.visibility = View.INVISIBLE

		holder.dateDayView.text = dateFormatter.formatRelativeDay(item.matchDate)
		holder.dateHourView.text = dateFormatter.formatTimeOf(item.matchTime)
		holder.dateContainer.visibility = View.VISIBLE
	}

	/**
	 * Builds a new list sized to the input that holds getCopy() of each element, so later changes
	 * to the caller's list do not change the rows; an empty input yields zero rows.
	 */
	private fun replaceItems(newCollection: List<CalendarItem>)
	{
		val itemsList = ArrayList<CalendarItem>(newCollection.size)
		newCollection.forEach { table -> itemsList.add(table.getCopy()) }
		this.items = itemsList
	}

	override fun getItemCount(): Int
	{
		return items.size
	}

	/**
	 * Must agree with onBindViewHolder, which also branches on isTitle, so each position gets the
	 * holder type its binder casts to.
	 */
	override fun getItemViewType(position: Int): Int
	{
		val item = items[position]

		return if (item.isTitle) ViewType.TITLE.code else ViewType.MATCH.code
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
	{
		val item = items[position]

		if (item.isTitle)
		{
			bindTitleViewHolder(holder, item)
		}
		else
		{
			bindMatchViewHolder(holder, item)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
	{
		return if (viewType == ViewType.TITLE.code)
		{
			CalendarRvTitleViewHolder(
				itemBinding = CalendarTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			)
		}
		else
		{
			CalendarRvMatchViewHolder(
				itemBinding = ItemCalendarMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			)
		}
	}

	/**
	 * Replaces the list first so the full rebind requested next reads the new items; no per-row
	 * change notifications are sent, and the annotation silences the lint warning about that.
	 */
	@SuppressLint("NotifyDataSetChanged")
	fun setCollection(newCollection: List<CalendarItem>)
	{
		replaceItems(newCollection)
		notifyDataSetChanged()
	}

	/**
	 * Caches the views of one match row so each bind reuses them instead of reading the binding
	 * again.
	 */
	inner class CalendarRvMatchViewHolder(itemBinding: ItemCalendarMatchBinding) : RecyclerView.ViewHolder(itemBinding.root)
	{
		val matchResultContainer: LinearLayout = itemBinding.llCalendarMatchResultContainer
		val localResultView: TextView = itemBinding.tvCalendarMatchResultLocal
		val visitorResultView: TextView = itemBinding.tvCalendarMatchResultVisitor
		val localTeamNameView = itemBinding.tvCalendarMatchLocalTeamName
		val visitorTeamNameView = itemBinding.tvCalendarMatchVisitorTeamName
		val localBadgeView: ImageView = itemBinding.ivCalendarMatchLocalTeam
		val visitorBadgeView: ImageView = itemBinding.ivCalendarMatchVisitorTeam
		val dateContainer: LinearLayout = itemBinding.llCalendarDate
		val dateDayView: TextView = itemBinding.tvCalendarDateDay
		val dateHourView: TextView = itemBinding.tvCalendarDateHour
	}

	inner class CalendarRvTitleViewHolder(itemBinding: CalendarTitleBinding) : RecyclerView.ViewHolder(itemBinding.root)
	{
		val titleView: TextView = itemBinding.titleText
	}
}
