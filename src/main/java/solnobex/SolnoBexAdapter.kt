/*
 * Shows the user's leagues as RecyclerView rows, or one empty-state row when there are none.
 * setCollection stores the list and refreshes everything, getItemViewType picks a row type per
 * item, and onCreateViewHolder and onBindViewHolder build and fill the matching holder. bindLeague
 * runs a fixed chain of bind steps that restyle and refill a recycled LeagueViewHolder. A single
 * optional listener receives row clicks, context-menu clicks and the collection-set signal; it is
 * cleared on detach.
 */
package solnobex

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyStateBinding
import app.binding.MyLeagueItemBinding
import app.dialogs.ImageLoader
import app.fantasy.ui.EmptyStateViewHolder
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.setRelativeCompoundDrawablesIntrinsic
import app.util.NumberFormatter
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import javax.inject.Inject

class SolnoBexAdapter @Inject constructor() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time rather than captured at bind time, so clearing it makes existing row
     * clicks do nothing.
     */
    private var listener: SolnoBexItemListener? = null

    /**
     * Holds League items, or only ItemViewType.EMPTY when setCollection got null or empty input.
     * It is never left empty by setCollection, so the placeholder row appears.
     */
    private var collection = listOf<Any>();

    /**
     * Only read while binding and its setter does not notify, so it must be set before
     * setCollection for rows to reflect it.
     */
    private var premiumLeaguesActive = false

    /**
     * Accessibility texts are resolved once, when the adapter is constructed, and reused for every
     * bind.
     */
    private val selectedDesc = getString2(R.string.blind_desc_selected_league)
    private val publicDesc = getString2(R.string.blind_desc_public_league)
    private val privateSecondRoundDesc = getString2(R.string.blind_desc_private_second_round_league)
    private val privateDesc = getString2(R.string.blind_desc_private_league)
    private val sponsorDesc = getString2(R.string.blind_desc_sponsor)
    private val fallenDesc = getString2(R.string.blind_desc_fallen_in_ranking)
    private val raisedDesc = getString2(R.string.blind_desc_raised_in_ranking)
    private val fantasticModeTitle = getString2(R.string.fantastic_league_game_mode_title)

    @StyleRes
    private val titleStyleDefault = R.style.Title_M_text_dark_white
    @StyleRes
    private val titleStyleSelected = R.style.Title_M_text_light_1000
    @StyleRes
    private val bodyStyleDefault = R.style.Body_M_text_dark_white
    @StyleRes
    private val bodyStyleSelected = R.style.Body_M_text_light_1000
    @StyleRes
    private val moneyStyle = R.style.Body_L_primary_0

    companion object

    /**
     * The codes are the view types that pass between getItemViewType and onCreateViewHolder.
     */
    private enum class ItemViewType(val code: Int) {
        EMPTY(0),
        LEAGUE(1)
    }

    /**
     * Caches the row's views once per inflated layout, so binding does no view lookups.
     */
    class LeagueViewHolder(itemBinding: MyLeagueItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val container: RelativeLayout = itemBinding.baseLayout

        val contextMenuButton: ImageButton = itemBinding.contextualMenuButton

        val nameView: TextView = itemBinding.leagueName

        val kindIcon: ImageView = itemBinding.typeIcon
        val sponsorIcon: ImageView = itemBinding.sponsorTypeIcon
        val warningIcon: ImageView = itemBinding.warningIcon
        val premiumIcon: ImageView = itemBinding.premiumStatusIcon

        val moneyView: TextView = itemBinding.money

        val pointsView: TextView = itemBinding.points
        val pointsUnitView: TextView = itemBinding.pointsUnit

        val rankView: TextView = itemBinding.rank

        val evolutionIcon: ImageView = itemBinding.evolutionIcon
    }

    /**
     * Each League is replaced by the result of its getCopy. Any other item, such as the EMPTY
     * marker, is kept as it is.
     */
    private fun copyLeagues(collection: List<Any>) {
        this.collection = collection.map {
            if (it is League) it.getCopy() else it
        }
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    /**
     * Any item that is not a League, including the EMPTY marker, maps to the empty-state type.
     */
    override fun getItemViewType(position: Int): Int {
        if (this.collection[position] is League)
            return ItemViewType.LEAGUE.code

        return ItemViewType.EMPTY.code
    }

    /**
     * The holder's class decides the path. onCreateViewHolder only makes a LeagueViewHolder for
     * League positions, so the cast to League holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeagueViewHolder)
            bindLeague(holder, this.collection[position] as League)
        else
            bindEmptyState(holder as EmptyStateViewHolder)

    }

    /**
     * Order matters: applySelectionStyle sets text appearances first, and bindMoney then overrides
     * the money style for negative or missing values.
     */
    private fun bindLeague(holder: LeagueViewHolder, league: League) {
        applySelectionStyle(holder, league)
        bindName(holder, league)
        bindKindIcon(holder, league)
        bindSponsor(league, holder)
        bindConflictIcon(holder, league)
        bindPremiumIcon(holder, league)
        bindMoney(holder, league)
        bindPoints(holder, league)
        bindRanking(league, holder)
        bindPositionChange(holder, league)
        bindContextMenu(holder, league)
        bindItemClick(holder, league)
    }

    private fun bindEmptyState(holder: EmptyStateViewHolder) {
        // Only the text and top drawable are set. The placeholder item itself carries no data.
        holder.emptyStateText.setText(getString2(R.string.no_leagues))
        holder.emptyStateText.setRelativeCompoundDrawablesIntrinsic(
            null,
            getDrawable(R.drawable.ic_emptystate_no_players),
            null,
            null
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type code other than LEAGUE gets the empty-state layout. Both layouts are inflated
        // with attachToParent false, as RecyclerView attaches them.
        return if (viewType == ItemViewType.LEAGUE.code)
            LeagueViewHolder(
                MyLeagueItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else
            EmptyStateViewHolder(
                EmptyStateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    /**
     * The listener is dropped on detach, so it must be set again through setSolnoBexItemListener
     * after the adapter is attached once more.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.listener = null
    }

    fun setArePremiumLeaguesActive(arePremiumLeaguesActive: Boolean) {
        this.premiumLeaguesActive = arePremiumLeaguesActive
    }

    fun setSolnoBexItemListener(solnoBexItemListener: SolnoBexItemListener?) {
        this.listener = solnoBexItemListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCollection(collection: List<Any>?) {
        // Null and empty input both become a one-item list holding the EMPTY marker, so
        // getItemCount returns 1 and one empty-state row is shown.
        this.copyLeagues(
            if (collection.isNullOrEmpty()) listOf(ItemViewType.EMPTY) else collection
        )
        // Every row is rebound, because no diff is computed between the old and new lists.
        this.notifyDataSetChanged()

        // onCollectionSet is called in finally, so the listener hears about the new collection
        // after the pause, even if the sleep is interrupted.
        try {
            Thread.sleep(100)
        } catch (ex: Exception) {
        } finally {
            listener?.onCollectionSet()
        }
    }

    /**
     * Holders are recycled, so both the selected and unselected values are set on every bind.
     * Otherwise a row would keep a previous league's look.
     */
    private fun applySelectionStyle(
        holder: LeagueViewHolder,
        league: League
    ) {
        holder.container.setBackgroundColor(
            ContextCompat.getColor(
                holder.container.context,
                if (league.isSelected) R.color.neutrals_000 else
                    R.color.background_cards_700
            )
        )
        // An unselected row gets an empty description rather than keeping the selected text from
        // an earlier bind.
        holder.container.contentDescription = if (league.isSelected) selectedDesc else ""
        holder.nameView.setTextAppearance(
            holder.nameView.context,
            if (league.isSelected) titleStyleSelected
            else titleStyleDefault
        )
        ImageViewCompat.setImageTintList(
            holder.contextMenuButton,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    holder.contextMenuButton.context,
                    if (league.isSelected) R.color.neutrals_1000 else
                        R.color.neutrals_000
                )
            )
        )
        holder.rankView.setTextAppearance(
            holder.rankView.context,
            if (league.isSelected) titleStyleSelected
            else titleStyleDefault
        )
        holder.pointsView.setTextAppearance(
            holder.pointsView.context,
            if (league.isSelected) titleStyleSelected
            else titleStyleDefault
        )
        holder.moneyView.setTextAppearance(
            holder.moneyView.context,
            if (league.isSelected) titleStyleSelected
            else titleStyleDefault
        )
        holder.pointsUnitView.setTextAppearance(
            holder.pointsUnitView.context,
            if (league.isSelected) bodyStyleSelected
            else bodyStyleDefault
        )
    }

    private fun bindName(holder: LeagueViewHolder, league: League) {
        holder.nameView.text = league.name
    }

    private fun bindKindIcon(holder: LeagueViewHolder, league: League) {
        val kindIcon = holder.kindIcon
        // Public, private and second-round kinds each get their own icon. Both tournament kinds
        // share one icon and the game-mode title as their description.
        when (league.kind) {
            FantasyLeague.FantasyLeagueKind.PUBLIC_KIND -> {
                kindIcon.setImageResource(R.drawable.ic_leagues_managerleague_32)
                kindIcon.contentDescription = publicDesc
            }
            FantasyLeague.FantasyLeagueKind.PRIVATE_KIND -> {
                kindIcon.setImageResource(R.drawable.ic_leagues_friendleague_32)
                kindIcon.contentDescription = privateDesc
            }
            FantasyLeague.FantasyLeagueKind.SECOND_ROUND_KIND -> {
                kindIcon.setImageResource(R.drawable.ic_leagues_2_ndfriendleague_32)
                kindIcon.contentDescription = privateSecondRoundDesc
            }
            TorneRo.TorneRoKind.FANTASTIC_KIND, TorneRo.TorneRoKind.EVENT_KIND -> {
                kindIcon.setImageResource(R.drawable.ic_leagues_tornero_32)
                kindIcon.contentDescription = fantasticModeTitle
            }
        }
    }

    private fun bindSponsor(
        league: League,
        holder: LeagueViewHolder
    ) {
        ImageLoader.loadWithDescription(
            league.sponsorListItemLogoUrl,
            holder.sponsorIcon,
            league.sponsorName,
            sponsorDesc
        )
    }

    /**
     * A lower position number ranks higher. For example, position 3 with previous position 5 shows
     * the green up arrow and the raised description, while 7 after 5 shows the red down arrow.
     */
    private fun bindPositionChange(
        holder: LeagueViewHolder,
        league: League
    ) {
        val evolutionIcon = holder.evolutionIcon
        val finalPosition = league.teamPosition
        val positionChange = league.teamPreviousPosition

        // When both positions are known but equal, neither branch sets an image. The icon is still
        // made visible with whatever this holder showed before.
        if (finalPosition != null && positionChange != null) {
            if (finalPosition < positionChange) {
                evolutionIcon.setImageResource(R.drawable.ic_list_smallarrowup_green_16)
                evolutionIcon.contentDescription = raisedDesc
            } else if (finalPosition > positionChange) {
                evolutionIcon.setImageResource(R.drawable.ic_list_smallarrowdown_red_16)
                evolutionIcon.contentDescription = fallenDesc
            }
            evolutionIcon.visibility = View.VISIBLE
        } else {
            evolutionIcon.visibility = View.GONE
            evolutionIcon.contentDescription = null
        }
    }

    private fun bindContextMenu(holder: LeagueViewHolder, league: League) {
        holder.contextMenuButton.apply {
            // The league is stored as the button's tag, and the listener also receives the clicked
            // view with it.
            setTag(league)
            setDebouncedClickAction { this@SolnoBexAdapter.listener?.onContextMenuClick(it, league) }
        }
    }

    private fun bindItemClick(holder: LeagueViewHolder, league: League) {
        holder.container.setDebouncedClickAction {
            listener?.onItemClick(league)
        }
    }

    private fun bindConflictIcon(
        holder: LeagueViewHolder,
        league: League
    ) {
        // INVISIBLE keeps the icon's space, so the layout does not shift between rows.
        holder.warningIcon.visibility =
            if (league.haveConflicts()) View.VISIBLE else View.INVISIBLE
    }

    private fun bindPremiumIcon(
        holder: LeagueViewHolder,
        league: League
    ) {
        // Both the adapter-wide flag and the league's own premium state must hold for the icon to
        // show.
        holder.premiumIcon.visibility =
            if (premiumLeaguesActive && league.isPremium()) View.VISIBLE else View.INVISIBLE
    }

    private fun bindMoney(
        holder: LeagueViewHolder,
        league: League
    ) {
        val moneyView = holder.moneyView

        // The money value is converted with toInt before formatting. A negative amount, for
        // example -1500, switches to moneyStyle; a non-negative one keeps the appearance from
        // applySelectionStyle.
        league.teamMoney?.toInt()?.also {
            if (it < 0) {
                moneyView.setTextAppearance(
                    moneyView.context,
                    moneyStyle
                )
            }
            moneyView.text = TextFormatUtils.formatMoney(it)
        } ?: run {
            moneyView.setTextAppearance(
                moneyView.context,
                titleStyleSelected
            )
            moneyView.text = "-"
        }
    }

    private fun bindPoints(
        holder: LeagueViewHolder,
        league: League
    ) {
        val pointsView = holder.pointsView

        // Null points show "-"; otherwise the raw number is shown without formatting.
        pointsView.text = league.teamPoints?.toString() ?: "-"
    }

    /**
     * Whatever value a caller passes, stable ids stay off, so RecyclerView does not rely on item
     * ids.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(false)
    }

    private fun bindRanking(
        league: League,
        holder: LeagueViewHolder
    ) {
        // FantasyLeague values are printed as plain numbers. Other leagues go through
        // NumberFormatter.formatCount. Each missing part becomes "-", so position 3 with 20
        // managers gives "3/20", and an unknown position gives "-/20".
        val finalPosition = if (league is FantasyLeague)
            league.teamPosition?.toString() ?: "-"
        else
            league.teamPosition?.let { NumberFormatter.formatCount(it) } ?: "-"

        val positionsCount = if (league is FantasyLeague)
            league.managersNumber?.toString() ?: "-"
        else
            league.managersNumber?.let { NumberFormatter.formatCount(it) } ?: "-"

        holder.rankView.text = "$finalPosition/$positionsCount"
    }

    /**
     * Implemented by the screen that owns the list. Calls only arrive while it is set through
     * setSolnoBexItemListener and the adapter has not been detached since.
     */
    interface SolnoBexItemListener {
        fun onItemClick(league: League)

        fun onContextMenuClick(view: View, league: League)

        fun onCollectionSet()
    }

}
