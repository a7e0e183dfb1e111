/*
 * Fills a RecyclerView with TorneRoDefinition items, showing FantasticEventMatchDefinition items
 * as match rows and other definitions as league cards. getItemViewType picks a view type code from
 * each item's runtime class, onCreateViewHolder builds the matching holder for that code, and
 * onBindViewHolder fills it in and wires its click. Clicks from both kinds of row go to the one
 * listener stored by setItemClickListener. The Boolean passed with each click is true for events
 * and false for leagues. Items of any other type fall through to BaseRvAdapter.
 */
package app.create_league.fantastic_type

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCreateLeagueCard
import app.binding.ChooseFantasticEventItemBinding
import app.dialogs.DateFormatter
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition

import javax.inject.Inject

/**
 * The no-argument injectable constructor lets the injector create the adapter, and the items come
 * from the list inherited from BaseRvAdapter.
 */
class TorneRoAdapter @Inject constructor() : BaseRvAdapter<TorneRoDefinition>() {

    /**
     * getItemViewType returns these codes and onCreateViewHolder switches on them, so they must
     * stay distinct from any code the base adapter returns for its fallback.
     */
    private enum class ViewType(override val code: Int) : BaseRvAdapter.FantasyRvItemType {
        FANTASTIC_LEAGUE(2),
        EVENT(3)
    }

    /**
     * This stays null until setItemClickListener is called, and the safe calls in the click
     * lambdas drop clicks made before then.
     */
    private var itemListener: ItemClickListener? = null

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setItemClickListener(itemListener: ItemClickListener) {
        this.itemListener = itemListener
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Events are tested first because a FantasticEventMatchDefinition is also a
            // TorneRoDefinition (it is passed as one to onItemClicked). Testing the league
            // type first would render events as plain league cards.
            list[position] is FantasticEventMatchDefinition -> ViewType.EVENT.code
            // Any TorneRoDefinition that is not an event ends up here as a league card.
            list[position] is TorneRoDefinition -> ViewType.FANTASTIC_LEAGUE.code
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.FANTASTIC_LEAGUE.code -> {
                // The card is built in code rather than inflated from a layout, in fantastic game
                // mode.
                val card = FantasyCreateLeagueCard(parent.context, FantasyCreateLeagueCard.CardType.GAME_MODE_FANTASTIC)
                LeagueViewHolder(card)
            }
            ViewType.EVENT.code -> {
                // attachToRoot is false because RecyclerView attaches the item view itself, while
                // parent is still passed so the root gets layout params from it.
                val eventItemBinding = ChooseFantasticEventItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EventViewHolder(eventItemBinding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class LeagueViewHolder(val card: FantasyCreateLeagueCard) :
        RecyclerView.ViewHolder(card)

    /**
     * Caches the child views once per holder, so binding does not look them up again each time the
     * holder is recycled.
     */
    inner class EventViewHolder(itemBinding: ChooseFantasticEventItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val itemContainer: ConstraintLayout = itemBinding.clChooseFantasticEventButtonItemContainer
        val localTeamBadge: ImageView = itemBinding.ivChooseFantasticEventLocalTeamBadge
        val visitorTeamBadge: ImageView = itemBinding.ivChooseFantasticEventVisitorTeamBadge
        val localTeamName: TextView = itemBinding.tvChooseFantasticEventLocalTeamName
        val visitorTeamName: TextView = itemBinding.tvChooseFantasticEventVisitorTeamName
        val sponsorLogo: ImageView = itemBinding.ivChooseFantasticEventSponsorLogo
        val matchDescription: TextView = itemBinding.tvChooseFantasticEventMatchDescription
        val matchDate: TextView = itemBinding.tvChooseFantasticEventMatchDate
        val matchTime: TextView = itemBinding.tvChooseFantasticEventMatchTime
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LeagueViewHolder -> {
                // A LeagueViewHolder only exists for positions tagged FANTASTIC_LEAGUE, so the
                // item here is a TorneRoDefinition.
                val leagueDefinition = (list[position] as TorneRoDefinition)
                // A null description is set as empty text, so a recycled card does not keep the
                // previous item's description.
                holder.card.setDescription(leagueDefinition.description ?: "")
                    .setImageUrl(leagueDefinition.assets?.buttonImg)
                    .setOnContainerClick {
                        // Passing false tells the listener not to show the event dialog for a
                        // plain league.
                        itemListener?.onItemClicked(false, leagueDefinition)
                    }
            }
            is EventViewHolder -> {
                val eventDefinition = (list[position] as FantasticEventMatchDefinition)

                ImageLoader.loadImage(eventDefinition.localTeam?.badgeColoredUrl, holder.localTeamBadge)
                ImageLoader.loadImage(eventDefinition.visitorTeam?.badgeColoredUrl, holder.visitorTeamBadge)
                // A missing team sets null text, which a TextView shows as empty.
                holder.localTeamName.text = eventDefinition.localTeam?.name
                holder.visitorTeamName.text = eventDefinition.visitorTeam?.name

                ImageLoader.loadImage(eventDefinition.sponsor?.assets?.logo, holder.sponsorLogo)
                holder.matchDescription.text = eventDefinition.description
                // Date and time are separate fields, each formatted by its own DateFormatter call.
                holder.matchDate.text = DateFormatter.formatDateLocalized(eventDefinition.date)
                holder.matchTime.text = DateFormatter.formatTimeOf(eventDefinition.time)


                // Event rows use the debounced click helper, while league cards use the card's own
                // container click.
                holder.itemContainer.setDebouncedClickAction {
                    // The event is passed as a TorneRoDefinition together with true, which asks
                    // the listener to show the event dialog.
                    itemListener?.onItemClicked(true, eventDefinition)
                }

            } else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * The first argument separates event clicks (true) from league clicks (false), since both
     * deliver the item through the same parameter type.
     */
    interface ItemClickListener {
        fun onItemClicked(shouldShowEventDialog: Boolean, leagueDefinition: TorneRoDefinition)
    }
}
