/*
 * A fixed-height row that shows one manager's ranking entry: position, points, team value, name,
 * avatar, an optional live score, movement arrows, a status badge and an optional popup menu. Both
 * constructors inflate the layout into this FrameLayout, set the row height and hide the menu
 * button, so every other method can rely on the binding through getViewBinding. Public methods
 * return the item itself so calls chain: a style, then one of the two setRankingInformation
 * overloads, then menu and click listeners. Menu button visibility is shared state, and whichever
 * of hideMenuButton or showMenuButton runs last decides it.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.binding.PlayerRankingItemBinding
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik

class FantasyPlayerRankingItem : FrameLayout {

    private companion object;

    /**
     * Set once by inflateBinding from a constructor; getViewBinding throws if it is still null.
     */
    private var binding: PlayerRankingItemBinding? = null

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding(context)
    }

    private fun applyItemHeight(
        item: FantasyPlayerRankingItem,
        context: Context
    ) {
        // Replaces any layout params with plain ViewGroup.LayoutParams of full width and the
        // dimension's pixel height, truncated to an Int by toInt.
        item.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimension(R.dimen.player_ranking_item_height).toInt()
        )
    }

    private fun getViewBinding(): PlayerRankingItemBinding {
        return binding!!
    }

    private fun inflateBinding(context: Context) {
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child, and
        // binding.root is that child rather than this view.
        binding = PlayerRankingItemBinding.inflate(LayoutInflater.from(context), this, true)
        applyItemHeight(this, context)
        // INVISIBLE keeps the button's space in the layout, so rows with and without a menu line
        // up; setMenuOptions makes it visible.
        hideMenuButton()
    }

    /**
     * Unlike applyLightStyle, this leaves the menu button's tint and visibility unchanged.
     */
    fun applyDarkStyle(): FantasyPlayerRankingItem {
        return this.getViewBinding().run {
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.background_cards_700))
            playerName.setTextAppearance(context, R.style.Title_S_text_dark_white)
            position.setTextAppearance(context, R.style.Label_M_text_dark_white)
            playerScore.setTextAppearance(context, R.style.GamePoints_neutrals_000)
            this@FantasyPlayerRankingItem
        }
    }

    fun applyLightStyle(): FantasyPlayerRankingItem {
        return this.getViewBinding().run {
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.neutrals_000))
            playerName.setTextAppearance(context, R.style.Title_S_text_light_1000)
            position.setTextAppearance(context, R.style.Label_M_text_light_1000)
            playerScore.setTextAppearance(context, R.style.GamePoints_text_light_1000)
            ImageViewCompat.setImageTintList(
                contextMenuButton,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.neutrals_1000))
            )
            // Hides the button again, so setMenuOptions must be called after this style for the
            // menu to show.
            this@FantasyPlayerRankingItem.hideMenuButton()
            this@FantasyPlayerRankingItem
        }
    }

    fun setRankingInformation(
        ranking: FantasyRanking,
        isLivePointVisible: Boolean = false
    ): FantasyPlayerRankingItem = getViewBinding().run {
        // The badge is only set for a non-null team; a row bound earlier keeps its old badge when
        // team is null.
        ranking.team?.let {
            applyTeamBadge(this@FantasyPlayerRankingItem, it)
        }
        position.text = TextFormatUtils.formatNumber(ranking.position)
        playerScore.text = TextFormatUtils.formatNumber(ranking.points)
        teamValue.text = TextFormatUtils.formatNumber(ranking.team?.teamValue)
        playerName.text = ranking.team?.manager?.name
        playerAvatar.loadImage(
            url = ranking.team?.manager?.avatar
        )
        // Arrows are only updated by this overload; the NorneVik overload never touches them.
        updatePositionArrows(
            this@FantasyPlayerRankingItem,
            ranking
        )

        // Both branches set liveScore visibility, so a reused row never keeps a live score from a
        // previous bind.
        if (isLivePointVisible) {
            showRankingLiveScore(
                this@FantasyPlayerRankingItem,
                ranking
            )
        } else {
            hideRankingLiveScore(item = this@FantasyPlayerRankingItem)
        }

        this@FantasyPlayerRankingItem
    }

    /**
     * Fills the same views from a NorneVik but sets no badge and no arrows, so any badge or arrows
     * from an earlier FantasyRanking bind stay as they were.
     */
    fun setRankingInformation(
        ranking: NorneVik,
        isCurrentWeekLive: Boolean = false
    ): FantasyPlayerRankingItem =
        getViewBinding().run {
            position.text = TextFormatUtils.formatNumber(ranking.position)
            playerScore.text = TextFormatUtils.formatNumber(ranking.points)
            teamValue.text = TextFormatUtils.formatNumber(ranking.teamValue)
            playerName.text = ranking.managerName
            playerAvatar.loadImage(
                url = ranking.managerAvatar
            )

            if (isCurrentWeekLive) {
                showFantasticLiveScore(
                    this@FantasyPlayerRankingItem,
                    ranking
                )
            } else {
                hideFantasticLiveScore(
                    this@FantasyPlayerRankingItem
                )
            }

            this@FantasyPlayerRankingItem
        }

    /**
     * Each call builds a new PopupMenu with the options in list order and replaces the button's
     * click listener. An empty list still shows the button.
     */
    fun setMenuOptions(options: List<Pair<CharSequence, (item: FantasyPlayerRankingItem) -> Unit>>): FantasyPlayerRankingItem {
        val menu = PopupMenu(context, getViewBinding().contextMenuButton)
        options.forEach {
            menu.addMenuOption(
                text = it.first,
                item = this,
                onOptionClick = it.second
            )
        }
        getViewBinding().contextMenuButton.setOnClickListener {
            menu.show()
        }
        // Shows the button even when applyLightStyle or an admin team hid it earlier.
        return this.showMenuButton()
    }

    fun setOnItemClickListener(
        onClickListener: (item: FantasyPlayerRankingItem, List<Pair<View, String>>) -> Unit
    ): FantasyPlayerRankingItem =
        this.apply {
            // The callback gets the root paired with its transitionName, ready for a
            // shared-element transition; a root without a transitionName gives no pair.
            getViewBinding().root.setOnClickListener {
                // The callback gets this item, not the clicked root view.
                onClickListener(
                    this,
                    listOfNotNull(
                        getViewBinding().root.transitionName?.let { getViewBinding().root to it }
                    )
                )
            }
        }

    // Admins get the admin badge, warned teams the sanction badge; admins have no menu button
    private fun applyTeamBadge(item: FantasyPlayerRankingItem, team: Team) {
        // isAdmin is checked first, so a team that is both admin and warned gets the admin badge;
        // a null hasBeenWarned counts as not warned.
        val badge = when {
            team.isAdmin -> R.drawable.ic_admin
            team.hasBeenWarned == true -> R.drawable.ic_playercard_status_sanctioned_16
            else -> null
        }
        item.getViewBinding().apply {
            // With no badge, userStatus keeps whatever visibility and image it had before.
            badge?.let {
                userStatus.visibility = View.VISIBLE
                userStatus.setImageDrawable(ContextCompat.getDrawable(item.context, it))
            }
        }
        if (team.isAdmin) {
            item.hideMenuButton()
        }
    }

    // Shows the up or down arrow when the position changed since the previous ranking
    private fun updatePositionArrows(item: FantasyPlayerRankingItem, ranking: FantasyRanking) {
        // Missing positions become -1, and a missing previous position leaves both arrows
        // unchanged.
        val currentPosition = ranking.position ?: -1
        val lastPosition = ranking.previousPosition ?: -1
        item.getViewBinding().apply {
            // For example, position 3 with previous 5 shows the up arrow and hides the down arrow,
            // and 7 with previous 5 does the reverse. Equal positions skip the block and keep the
            // arrows from any earlier bind.
            if (lastPosition != -1 && lastPosition != currentPosition) {
                arrowUp.visibility =
                    if (currentPosition < lastPosition) View.VISIBLE else View.GONE
                arrowDown.visibility =
                    if (currentPosition <= lastPosition) View.GONE else View.VISIBLE
            }
        }
    }

    private fun showRankingLiveScore(item: FantasyPlayerRankingItem, ranking: FantasyRanking) {
        item.getViewBinding().liveScore.apply {
            visibility = View.VISIBLE
            text = TextFormatUtils.formatNumber(ranking.livePoints)
        }
    }

    private fun hideRankingLiveScore(item: FantasyPlayerRankingItem) {
        item.getViewBinding().liveScore.visibility = View.GONE
    }

    private fun showFantasticLiveScore(item: FantasyPlayerRankingItem, ranking: NorneVik) {
        item.getViewBinding().liveScore.apply {
            visibility = View.VISIBLE
            text = TextFormatUtils.formatNumber(ranking.livePoints)
        }
    }

    private fun hideFantasticLiveScore(item: FantasyPlayerRankingItem) {
        item.getViewBinding().liveScore.visibility = View.GONE
    }

    private fun PopupMenu.addMenuOption(
        text: CharSequence,
        item: FantasyPlayerRankingItem,
        onOptionClick: (item: FantasyPlayerRankingItem) -> Unit
    ): PopupMenu {
        // Returning true marks the click as handled, so the menu does not pass it on.
        menu.add(text).setOnMenuItemClickListener {
            onOptionClick(item)
            true
        }
        return this
    }

    private fun hideMenuButton(): FantasyPlayerRankingItem {
        getViewBinding().contextMenuButton.visibility = View.INVISIBLE
        return this
    }

    private fun showMenuButton(): FantasyPlayerRankingItem {
        getViewBinding().contextMenuButton.visibility = View.VISIBLE
        return this
    }
}
