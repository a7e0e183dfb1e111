/*
 * Adapter that shows a list of carousel cards in one of two layouts: event cards, which show a
 * match between a local and a visitor team, and regular cards for league game modes. setCollection
 * stores a copy of each incoming card and redraws everything. getItemViewType turns each card's
 * cardType into a layout code, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder sends the row to the event or the regular binder, which casts the holder to the
 * expected type. Card text is picked by the current language with an English fallback, and taps on
 * a card's container go to the optional listener. Backgrounds and icons are resolved once at
 * construction and shared by every row.
 */
package com.zenvivex.laligafantasy.app.main.my_leagues.cards_carousel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import app.binding.CarouselCardRegularBinding
import app.binding.ItemCarouselEventBinding
import app.dialogs.DateFormatter
import app.dialogs.ImageLoader
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.util.LocaleUtils
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.store.CarouselCard
import com.zenvivex.laligafantasy.business.model.entities.store.CarouselItemTypes
import javax.inject.Inject

class CardsCarouselRvAdapter @Inject constructor(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the getCopy result for each card given to setCollection; it starts empty, so
     * getItemCount returns 0 until the first call.
     */
    private var cards = listOf<CarouselCard>()
    /**
     * Stays null until setOnCardClickListener runs; the safe calls in the click handlers make taps
     * before that do nothing.
     */
    private var listener: OnCardClickListener? = null
    /**
     * Resolved once when the adapter is built; the same drawable objects are assigned to the
     * header of every regular row.
     */
    private val greenBackground = getDrawable(R.drawable.shape_rounded_top_corners_solid_green)
    private val blueBackground = getDrawable(R.drawable.shape_rounded_top_corners_solid_blue)
    /**
     * Badge for FANTASTIC regular cards; managerLeagueIcon is used for every other regular type.
     */
    private val torneRoIcon = getDrawable(R.drawable.ic_leagues_tornero_32)
    private val managerLeagueIcon = getDrawable(R.drawable.ic_leagues_managerleague_32)

    fun setOnCardClickListener(listener: OnCardClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so code 1 (EVENT) inflates the event layout and any
        // other code, including REGULAR's 0, gets the regular layout.
        return if (viewType == CarouselViewType.EVENT.code) {
            val itemBinding = ItemCarouselEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CarouselEventItemViewHolder(itemBinding)
        } else {
            val itemBinding = CarouselCardRegularBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CarouselRegularItemViewHolder(itemBinding)
        }
    }

    /**
     * Replaces every row and redraws the whole list with no per-item diff; the lint warning for
     * notifyDataSetChanged is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCollection(newCollection: List<CarouselCard>) {
        copyCollection(newCollection)
        notifyDataSetChanged()
    }

    private fun copyCollection(newCollection: List<CarouselCard>) {
        // Each card goes through getCopy; an empty input leaves cards empty and the carousel shows
        // no rows.
        cards = newCollection.map {
            it.getCopy()
        }
    }

    override fun getItemCount(): Int = cards.size

    override fun getItemViewType(position: Int): Int {
        val eventCard = cards[position]
        // Only EVENT maps to code 1, and FANTASTIC and all other types map to 0; this must agree
        // with the test in onBindViewHolder so the binders' casts succeed.
        return if (eventCard.cardType == CarouselItemTypes.EVENT) CarouselViewType.EVENT.code else CarouselViewType.REGULAR.code
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = cards[position]

        // Uses the same cardType test as getItemViewType, so the holder made for this position is
        // the type the chosen binder casts to.
        if (item.cardType == CarouselItemTypes.EVENT) {
            bindEventItem(holder, item)
        } else {
            bindRegularItem(item, holder)
        }

    }

    private fun bindEventItem(holder: RecyclerView.ViewHolder, item: CarouselCard) {
        // Unchecked cast; it holds because onCreateViewHolder builds a CarouselEventItemViewHolder
        // for every EVENT position.
        val upcomingEvent = holder as CarouselEventItemViewHolder

        bindEventBadges(item.eventMatchDefinition, upcomingEvent)
        bindEventTeamNames(item.eventMatchDefinition, upcomingEvent)
        bindEventSponsorLogo(item, upcomingEvent)
        bindEventText(item, upcomingEvent)
        bindEventDate(item, upcomingEvent)

        // The click action is set on every bind, so a recycled view reports the card now bound to
        // it rather than the earlier one.
        upcomingEvent.container.setDebouncedClickAction {
            listener?.onCardClick(item)
        }
    }

    private fun bindRegularItem(
        item: CarouselCard,
        holder: RecyclerView.ViewHolder
    ) {
        val regularCard = holder as CarouselRegularItemViewHolder

        bindRegularText(item, regularCard)
        bindRegularGameMode(item, regularCard)
        bindRegularSponsorLogo(item, regularCard)
        bindRegularImage(item, regularCard)

        regularCard.container.setDebouncedClickAction {
            listener?.onCardClick(item)
        }
    }

    private fun bindEventBadges(
        eventItem: FantasticEventMatchDefinition?,
        holder: CarouselEventItemViewHolder
    ) {
        // The null-safe chain passes a null URL when the match definition or team is missing; the
        // club-badge placeholder is given for that case.
        ImageLoader.loadWithPlaceholder(
            eventItem?.localTeam?.badgeColoredUrl,
            holder.localTeamBadge,
            R.drawable.img_placeholder_club_badge
        )

        ImageLoader.loadWithPlaceholder(
            eventItem?.visitorTeam?.badgeColoredUrl,
            holder.visitorTeamBadge,
            R.drawable.img_placeholder_club_badge
        )
    }

    private fun bindEventTeamNames(
        eventItem: FantasticEventMatchDefinition?,
        holder: CarouselEventItemViewHolder
    ) {
        // Names are written only when present, so a missing name leaves whatever text the view
        // held from an earlier bind.
        eventItem?.localTeam?.name?.let {
            holder.localTeamName.text = it
        }

        eventItem?.visitorTeam?.name?.let {
            holder.visitorTeamName.text = it
        }
    }

    private fun bindEventDate(item: CarouselCard, holder: CarouselEventItemViewHolder) {
        // The date may be null here; it goes to formatDateTimeLine unchanged.
        holder.matchDateTime.text = DateFormatter.formatDateTimeLine(item.eventMatchDefinition?.date)
    }

    private fun bindEventText(item: CarouselCard, holder: CarouselEventItemViewHolder) {
        // find returns the first entry whose lang equals LocaleUtils.getLanguage2(), so later
        // duplicates for the same language are ignored.
        val text = item.text?.find {
            it?.lang == LocaleUtils.getLanguage2()
        }

        if (text != null) {
            holder.matchDescription.text = text.body
            holder.headerText.text = text.header
        } else {
            // Falls back to the ENGLISH_US language entry; if neither entry exists, the
            // description and header keep their current text.
            val textEn = item.text?.find {
                it.lang == LocaleUtils.Language.ENGLISH_US.isoLanguage
            }

            if (textEn != null) {
                holder.matchDescription.text = textEn.body
                holder.headerText.text = textEn.header
            }
        }
    }

    private fun bindEventSponsorLogo(
        eventCard: CarouselCard?,
        holder: CarouselEventItemViewHolder
    ) {
        val logoUrl = eventCard?.fantasticSponsor?.assets?.logo

        // GONE drops the whole sponsor frame from the layout, so cards without a logo leave no
        // empty space for it.
        if (logoUrl == null) {
            holder.sponsorContainer.visibility = View.GONE
        } else {
            holder.sponsorContainer.visibility = View.VISIBLE
            ImageLoader.loadImage(logoUrl, holder.sponsorLogo)
        }
    }

    private fun bindRegularText(item: CarouselCard, holder: CarouselRegularItemViewHolder) {
        val text = item.text?.find {
            it?.lang == LocaleUtils.getLanguage2()
        }

        if (text != null) {
            holder.matchDescription.text = text.body
            holder.headerText.text = text.header
        } else {
            val textEn = item.text?.find {
                // Same lookup order as the event text: current language first, then the ENGLISH_US
                // entry.
                it?.lang == LocaleUtils.Language.ENGLISH_US.isoLanguage
            }

            if (textEn != null) {
                holder.matchDescription.text = textEn.body
                holder.headerText.text = textEn.header
            } else {
                // Both fields are emptied when no usable text exists, so a recycled row shows no
                // text left from another card.
                holder.matchDescription.text = ""
                holder.headerText.text = ""
            }
        }

        // FANTASTIC cards get the green header and every other regular type gets the blue one.
        holder.headerText.background = if(item.cardType == CarouselItemTypes.FANTASTIC) greenBackground else blueBackground
    }

    private fun bindRegularImage(item: CarouselCard, holder: CarouselRegularItemViewHolder) {
        holder.leagueBadge.setImageDrawable(if(item.cardType == CarouselItemTypes.FANTASTIC) torneRoIcon else managerLeagueIcon)
    }

    private fun bindRegularGameMode(item: CarouselCard, holder: CarouselRegularItemViewHolder) {
        // The title depends only on cardType: FANTASTIC uses the fantastic game-mode string and
        // all other types use the fantasy one.
        holder.title.text =
            if(item.cardType == CarouselItemTypes.FANTASTIC) getString2(R.string.fantastic_league_game_mode_title) else getString2(
                R.string.fantasy_league_game_mode_title
            )
    }

    private fun bindRegularSponsorLogo(item: CarouselCard, holder: CarouselRegularItemViewHolder) {
        // FANTASTIC cards take the logo from fantasticSponsor and other types from belroLix; a
        // null at any step yields no logo.
        val logoUrl = if (item.cardType == CarouselItemTypes.FANTASTIC) {
            item.fantasticSponsor?.assets?.logo
        } else {
            item.belroLix?.assets?.logo
        }

        // Unlike the event layout, only the logo view itself is hidden here, not a surrounding
        // container.
        if(logoUrl == null){
            holder.sponsorLogo.visibility = View.GONE
        } else {
            holder.sponsorLogo.visibility = View.VISIBLE
            ImageLoader.loadImage(logoUrl, holder.sponsorLogo)
        }
    }

    /**
     * Holds references to the event layout's views, found once at inflation, so binding only sets
     * their content.
     */
    inner class CarouselEventItemViewHolder(itemBinding: ItemCarouselEventBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val container = itemBinding.clCarouselCardEventContainer
        val headerText = itemBinding.tvCarouselCardEventHeaderText
        val localTeamBadge = itemBinding.ivCarouselCardEventLocalTeamBadge
        val visitorTeamBadge = itemBinding.ivCarouselCardEventVisitorTeamBadge
        val localTeamName = itemBinding.tvCarouselCardEventLocalTeamName
        val visitorTeamName = itemBinding.tvCarouselCardEventVisitorTeamName
        val sponsorContainer = itemBinding.flCarouselCardEventSponsorContainer
        val sponsorLogo = itemBinding.ivCarouselCardEventSponsorLogo
        val matchDescription = itemBinding.tvCarouselCardEventMatchDescription
        val matchDateTime = itemBinding.tvCarouselCardEventMatchDateTime
    }

    /**
     * Holds references to the regular layout's views; title and leagueBadge are set only for
     * regular cards.
     */
    inner class CarouselRegularItemViewHolder(itemBinding: CarouselCardRegularBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val container = itemBinding.containerLayout
        val headerText = itemBinding.headerText
        val leagueBadge = itemBinding.leagueBadge
        val title = itemBinding.titleText
        val sponsorLogo = itemBinding.sponsorLogo
        val matchDescription = itemBinding.matchDescriptionText
    }

    /**
     * Codes returned by getItemViewType and compared in onCreateViewHolder; REGULAR is the default
     * for any code that is not EVENT.
     */
    private enum class CarouselViewType(val code: Int){
        REGULAR(0),
        EVENT(1)
    }

    /**
     * Receives the copy of the tapped card, called through setDebouncedClickAction on the card's
     * container.
     */
    interface OnCardClickListener {
        fun onCardClick(card: CarouselCard)
    }
}
