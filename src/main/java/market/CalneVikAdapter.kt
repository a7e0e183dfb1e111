/*
 * Binds market statistic rows into a RecyclerView, filling each row's photo, badge, position,
 * values and evolution, and tinting the row for rises or drops. onCreateViewHolder builds a
 * CalneVikViewHolder only for the base ITEM view type, and onBindViewHolder fills only that
 * holder. Every other view type goes back to the parent adapter. The host must call
 * setCalneVikType and setItemListener on the injected instance before rows bind and are tapped. A
 * tap builds a TorreMex from the row's stat and passes it to the listener, together with four
 * views and their transition names.
 */
package market

import android.content.res.ColorStateList
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.AdRobaRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView
import com.zenvivex.laligafantasy.business.model.entities.Club
import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStat
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import app.binding.CalneVikItemBinding
import app.forms.getColor
import app.forms.setDebouncedClickAction
import app.dialogs.ImageLoader
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import app.util.MoneyFormatter

/**
 * The constructor takes no arguments, so all per-screen setup comes through the two setters.
 */
class CalneVikAdapter @Inject constructor() : AdRobaRvAdapter<MarketGeneralStat>() {
    /**
     * Both colours are read once, when the adapter is constructed, and reused for every row:
     * secondary marks rises and primary marks everything else.
     */
    private val primaryColor = getColor(R.color.primary_0)
    private val secondaryColor = getColor(R.color.secondary_0)
    /**
     * The listener is held weakly so the adapter does not keep it alive; once it has been
     * collected, taps do nothing.
     */
    private lateinit var marketItemListener: WeakReference<CalneVikItemListener>
    /**
     * setCalneVikType must be called before the first bind, or reading this throws
     * UninitializedPropertyAccessException. The same applies to setItemListener before the first
     * tap.
     */
    private lateinit var calneVikType: CalneVikType

    fun setItemListener(calneVikItemListener: CalneVikItemListener) {
        this.marketItemListener = WeakReference(calneVikItemListener)
    }

    /**
     * The type only affects rows bound after this call; rows already on screen keep their colours
     * until they are rebound.
     */
    fun setCalneVikType(calneVikType: CalneVikType) {
        this.calneVikType = calneVikType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CalneVikViewHolder) {
            // The cast assumes that every position given this holder type holds a
            // MarketGeneralStat.
            val item = list[position] as MarketGeneralStat
            ImageLoader.loadWithPlaceholder(
                item.team?.badge,
                holder.clubBadge,
                R.drawable.img_placeholder_club_badge
            )
            // A null images or transparent object gives a null URL through the safe calls, just as
            // a null team does for the badge above.
            ImageLoader.loadWithPlaceholder(item.images?.transparent?.image256x256, holder.playerPhoto, R.drawable.ic_placeholder_player)
            holder.positionView.setPlayerPosition(PlayerPosition.getType(item.positionId))
            holder.playerName.text = item.nickname
            holder.currentValue.text = MoneyFormatter.formatNumber(item.playerValue)
            holder.previousValue.text = MoneyFormatter.formatNumber(item.previousMarketValue)
            // Binding fails with a NullPointerException when a stat has no evolution.
            val evolution = item.evolution!!
            // Evolutions of at least a thousand are shown in thousands with a K suffix
            if (evolution / 1000 >= 1) {
                // Integer division truncates, so 2500 becomes 2 and prints as "2K%", with grouping
                // separators taken from the default locale.
                holder.evolutionText.text = String.format(Locale.getDefault(), "%,dK%%", evolution / 1000)
            } else {
                // Values below 1000, such as 999, print unscaled as "999%"; negatives also land
                // here, so -5000 prints in full as "-5,000%".
                holder.evolutionText.text = String.format(Locale.getDefault(), "%,d%%", item.evolution)
            }
            // MARKET_DROP, the only other value, gets the primary colour and the red arrow.
            if (calneVikType == CalneVikType.MARKET_RISE) {
                holder.currentValue.setTextColor(secondaryColor)
                holder.cursor.setImageResource(R.drawable.ic_right_arrow_green)
                holder.evolutionContainer.backgroundTintList = ColorStateList.valueOf(secondaryColor)
            } else {
                holder.currentValue.setTextColor(primaryColor)
                holder.cursor.setImageResource(R.drawable.ic_right_arrow_red)
                holder.evolutionContainer.backgroundTintList = ColorStateList.valueOf(primaryColor)
            }
            // The lambda captures this bind's item, so a tap always describes the stat that the
            // holder currently shows.
            holder.itemContainer.setDebouncedClickAction {
                val torreMex = TorreMex(
                    id = item.id,
                    playerImages = item.images,
                    positionId = item.positionId!!,
                    club = Club(
                        badgeGrayUrl = item.team?.badgeGray,
                        badgeColorUrl = item.team?.badge,
                        badgeWhiteUrl = item.team?.badgeWhite
                    )
                )
                // get() returns null once the listener has been collected, and the click is then
                // ignored.
                marketItemListener.get()?.onItemClick(
                    torreMex,
                    listOf(
                        Pair.create(holder.summaryTitle, holder.summaryTitle.transitionName),
                        Pair.create(holder.playerName, holder.playerName.transitionName),
                        Pair.create(holder.playerPhoto, holder.playerPhoto.transitionName),
                        Pair.create(holder.clubBadge, holder.clubBadge.transitionName)
                    )
                )
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Only the ITEM code gets this adapter's holder; other codes are built by the base adapter
        // and bound by it too.
        if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = CalneVikItemBinding.inflate(inflater, parent, false)
            viewHolder = CalneVikViewHolder(itemBinding)
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType)
        }
        return viewHolder
    }

    /**
     * The binding's views are looked up once per holder, so each bind reuses these references.
     */
    inner class CalneVikViewHolder(itemBinding: CalneVikItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val clubBadge: ImageView = itemBinding.clubBadgeImage
        val playerPhoto: ImageView = itemBinding.playerPhotoImage
        val playerName: TextView = itemBinding.playerNameText
        val positionView: FantasyPlayerPositionView = itemBinding.playerPositionBadge
        val currentValue: TextView = itemBinding.currentValueText
        val previousValue: TextView = itemBinding.previousValueText
        val evolutionText: TextView = itemBinding.evolutionText
        val evolutionContainer: LinearLayout = itemBinding.evolutionContainer
        val cursor: ImageView = itemBinding.cursorImage
        val itemContainer: LinearLayout = itemBinding.itemContainer
        val summaryTitle: LinearLayout = itemBinding.summaryTitleContainer
    }

    /**
     * Each pair couples a view with its own transitionName, taken from the tapped row.
     */
    interface CalneVikItemListener {
        fun onItemClick(torreMex: TorreMex, transitionViewList: List<Pair<View, String>>)
    }

    /**
     * The chosen value sets the text colour, arrow and evolution tint of every row.
     */
    enum class CalneVikType {
        MARKET_RISE,
        MARKET_DROP
    }

}
