/*
 * Fills one player card's view holder from a TorreMex plus flags, loan data, clause data and
 * button options that the chained setters store in private fields. bind() then pushes that state
 * into the views in a fixed order. The captain and bench steps run after the lined-up step and can
 * hide what earlier steps showed. The final branch picks either a dimmed loan row or the market
 * row with value and clause. Each step sets visibility and alpha for both outcomes, so a holder
 * bound again does not keep what an earlier card left on it.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.view.View
import androidx.core.util.Pair
import app.forms.getColor
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.setDebouncedClickListener
import app.dialogs.ImageLoader
import app.fantasy.ui.PlayerSummaryViewHolder
import app.fantasy.ui.TransitionsListener
import app.util.PlayerStatsUtils
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.PrivoRaData
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationData
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationType
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.TorreMexStats
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import org.apache.commons.lang3.StringUtils
import java.util.Locale

/**
 * Fills one PlayerSummaryViewHolder from a TorreMex and the options set through the chained
 * setters below. Nothing reaches the views until bind() is called, so every setter must run before
 * it.
 */
class PlayerCardBinder(
    private var itemViewHolder: PlayerSummaryViewHolder,
    private var torreMex: TorreMex?
) {

    private var secondaryButtonClickListener: View.OnClickListener? = null
    private var primaryButtonClickListener: View.OnClickListener? = null

    /**
     * Week numbers handed to PlayerStatsUtils.filterStatsByWeeks in bindLastStats; empty unless
     * setAvailableFixtures is called.
     */
    private var availableFixtures: List<Int> = listOf()

    private var showLastStats = true
    /**
     * Public and without a chained setter, so callers assign it directly. It only matters in the
     * non-loan branch, where bindMarketValue needs both this flag and a non-null market value.
     */
    var showPrice = true
    private var favoritePlayerEnabled = false
    private var privateLeague = false
    private var inPlayersBench = false
    private var linedUp = false
    private var captain = false
    private var teamId: String? = null

    /**
     * A null primary text hides the primary button. The secondary button is hidden for null or
     * empty text, so an empty primary text still shows a button with an empty label.
     */
    private var primaryButtonText: CharSequence? = null
    private var secondaryButtonText: CharSequence? = null

    private var primaryButtonType: FantasyButtonV2.FantasyButtonV2Status? = null

    private var itemClickListener: TransitionsListener? = null

    private var redStrokeEnabled = false
    private var privoRa: PrivoRaData? = null
    /**
     * Chooses the branch at the end of bind(): true shows the loan row and hides the market row
     * and clause.
     */
    private var inLoan = false
    private var loanOperation: LoanOperationData? = null
    private var loanDuration: Int? = null

    /**
     * Resolved once per binder and reused on every bindPrivoRa call.
     */
    private val unlockIcon = getDrawable(R.drawable.ic_lock_open_green)
    /**
     * Loaded together with unlockIcon when the binder is constructed, so the resources must be
     * reachable at that point.
     */
    private val lockIcon = getDrawable(R.drawable.ic_lock_close_red)
    private val whiteColor = getColor(R.color.fantasy_white)

    fun setInPlayersBench(isPlayerInPlayersBench: Boolean): PlayerCardBinder {
        this.inPlayersBench = isPlayerInPlayersBench
        return this
    }

    fun setCaptain(isPlayerCaptain: Boolean): PlayerCardBinder {
        this.captain = isPlayerCaptain
        return this
    }

    fun setLinedUp(isLinedUp: Boolean): PlayerCardBinder {
        this.linedUp = isLinedUp
        return this
    }

    fun setPrivateLeague(isPrivateLeague: Boolean): PlayerCardBinder {
        this.privateLeague = isPrivateLeague
        return this
    }

    fun setFavoritePlayerEnabled(isFavoritePlayerEnabled: Boolean): PlayerCardBinder {
        this.favoritePlayerEnabled = isFavoritePlayerEnabled
        return this
    }

    fun setAvailableFixtures(availableFixtures: List<Int>): PlayerCardBinder {
        this.availableFixtures = availableFixtures
        return this
    }

    fun setShowLastStats(shouldShowLastStats: Boolean): PlayerCardBinder {
        this.showLastStats = shouldShowLastStats
        return this
    }

    fun setPrivoRa(privoRaData: PrivoRaData): PlayerCardBinder {
        this.privoRa = privoRaData
        return this
    }

    fun setPlayerTeamId(playerTeamId: String?): PlayerCardBinder {
        this.teamId = playerTeamId
        return this
    }

    /**
     * A null argument is ignored and keeps any earlier value, so this setter cannot clear a loan
     * operation.
     */
    fun setLoanOperation(loanOperation: LoanOperationData?): PlayerCardBinder {
        if (loanOperation != null) {
            this.loanOperation = loanOperation
        }
        return this
    }

    /**
     * Null keeps the previous duration. If none was ever set, bindLoanText falls back to 1.
     */
    fun setLoanDuration(loanDuration: Int?): PlayerCardBinder {
        if (loanDuration != null) {
            this.loanDuration = loanDuration
        }
        return this
    }


    /**
     * Null leaves inLoan as it was, which is false for a fresh binder.
     */
    fun setInLoan(inLoan: Boolean?): PlayerCardBinder {
        if (inLoan != null) {
            this.inLoan = inLoan
        }
        return this
    }

    fun setItemClickListener(listener: TransitionsListener?) = apply {
        itemClickListener = listener
    }

    fun setPrimaryButton(
        text: CharSequence?,
        action: View.OnClickListener?,
        type: FantasyButtonV2.FantasyButtonV2Status? = FantasyButtonV2.FantasyButtonV2Status.ENABLED
    ): PlayerCardBinder {
        primaryButtonText = text
        primaryButtonClickListener = action
        primaryButtonType = type
        return this
    }

    fun setSecondaryButton(
        text: CharSequence?,
        action: View.OnClickListener?
    ): PlayerCardBinder {
        secondaryButtonText = text
        secondaryButtonClickListener = action
        return this
    }

    fun setRedStrokeEnabled(showRedStroke: Boolean) = apply {
        redStrokeEnabled = showRedStroke
    }


    /**
     * Order matters: bindCaptainState and bindBenchState both run after bindLinedUpState and can
     * hide its icon. bindBenchState runs last, so a player flagged both captain and bench ends
     * with the bench badge shown and the captain badge hidden.
     */
    fun bind() {
        bindPlayerId()
        bindPlayerImage()
        bindClubBadge()
        bindNickname()
        bindTotalPoints()
        bindPosition()
        bindStatus()
        bindTeamId()
        bindRedStroke()
        bindAveragePoints()
        bindClickable()
        bindPrimaryButton()
        bindLastStats()
        bindSecondaryButton()
        bindLinedUpState()
        bindFavoriteIcon()
        bindCaptainState()
        bindBenchState()

        // The two branches mirror each other. Loaned cards dim the photo and status, fill the loan
        // row and hide the third row. The other branch restores full alpha, fills the market value
        // and clause, and swaps the containers back.
        if (inLoan) {
            showLoanedView()
        } else {
            undimViews()
            bindMarketValue()
            bindPrivoRa()
            itemViewHolder.loanDataContainer.visibility = View.GONE
            itemViewHolder.thirdRowContainer.visibility = View.VISIBLE
        }
    }

    private fun showLoanedView() {
        dimViews()
        bindLoanText()
        bindLoanManager()
        itemViewHolder.thirdRowContainer.visibility = View.GONE
        itemViewHolder.loanDataContainer.visibility = View.VISIBLE
    }

    private fun undimViews() {
        itemViewHolder.playerStatus.alpha = 1f
        itemViewHolder.playerPhoto.alpha = 1f
    }

    private fun dimViews() {
        itemViewHolder.playerStatus.alpha = 0.4f
        itemViewHolder.playerPhoto.alpha = 0.4f
    }

    private fun bindLoanText() {
        // The day count is formatted with the device's default locale. Example: loanDuration 3
        // puts 3 into the player_loaned_matchday pattern, and a missing duration shows 1.
        itemViewHolder.loanFirstColumnText.text =
            String.format(Locale.getDefault(), getString2(R.string.player_loaned_matchday), loanDuration ?: 1)
        // Any type other than OUTGOING, including a null loanOperation, gets the incoming icon and
        // description.
        if (loanOperation?.loanOperationType == LoanOperationType.OUTGOING) {
            itemViewHolder.loanFirstColumnIcon.setImageDrawable(getDrawable(R.drawable.ic_playercard_status_onloan_out_16))
            itemViewHolder.loanFirstColumnIcon.contentDescription = getString2(R.string.blind_desc_loan_out)
        } else {
            itemViewHolder.loanFirstColumnIcon.setImageDrawable(getDrawable(R.drawable.ic_playercard_status_onloan_in_16))
            itemViewHolder.loanFirstColumnIcon.contentDescription = getString2(R.string.blind_desc_loan_in)
        }
    }

    private fun bindLoanManager() {
        ImageLoader.loadWithPlaceholder(
            loanOperation?.involvedManagerAvatar,
            itemViewHolder.loanSecondColumnIcon,
            R.drawable.img_placeholder_user
        )
        // With no loan operation the alias is null and the avatar goes to the loader as null.
        itemViewHolder.loanSecondColumnText.text = loanOperation?.involvedManagerAlias
    }

    private fun bindPrivoRa() {
        // Only an enabled feature shows the clause column. A null privoRa or any other state makes
        // the icon INVISIBLE, so it still takes up its layout space.
        if (privoRa?.featureState == EnablingState.ENABLED) {
            // The equality check above only passes when privoRa is non-null, so the !! holds here.
            val clause = privoRa!!
            // OPEN and IN_24H_BLOCK_OPEN show the green open lock. Every other state, including
            // null, shows the red closed lock.
            itemViewHolder.marketSecondColumnIcon.setImageDrawable(
                if (clause.playerState == MarketDataForPlayer.PrivoRaStateForPlayer.OPEN
                    || clause.playerState == MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_OPEN
                ) unlockIcon else lockIcon
            )

            // A running clause block shows its countdown, otherwise the clause value is shown
            clause.timeLeft?.takeIf { time -> time > 0 }?.let { timeLeft ->
                itemViewHolder.privoRaCountdown.startCountDown(timeLeft)
                itemViewHolder.privoRaCountdown.visibility = View.VISIBLE
                itemViewHolder.marketValueText.visibility = View.GONE
            } ?: run {
                // Reached when timeLeft is null, zero or negative. The text colour is reset to
                // white because this step shares marketValueText with the countdown toggle.
                itemViewHolder.marketValueText.text = TextFormatUtils.formatNumber(clause.value)
                itemViewHolder.marketValueText.setTextColor(whiteColor)
                itemViewHolder.marketValueText.visibility = View.VISIBLE
                itemViewHolder.privoRaCountdown.visibility = View.GONE
            }

            itemViewHolder.marketSecondColumnIcon.visibility = View.VISIBLE
        } else {
            itemViewHolder.marketSecondColumnIcon.visibility = View.INVISIBLE
        }
    }

    private fun bindPlayerImage() {
        // Always asks for the transparent 256x256 variant; a missing chain of images passes null
        // to the loader with the player placeholder.
        val imageUrl = torreMex?.playerImages?.transparent?.image256x256
        ImageLoader.loadWithPlaceholder(
            imageUrl,
            itemViewHolder.playerPhoto,
            R.drawable.ic_placeholder_player
        )
    }

    private fun bindNickname() {
        val name = torreMex?.nickname
        itemViewHolder.playerName.text = name
    }

    private fun bindPosition() {
        itemViewHolder.positionBadge.setPlayerPosition(PlayerPosition.getType(torreMex?.positionId))
    }

    private fun bindStatus() {
        // The raw status string is turned into a PlayerStatus by PlayerStatus.fromString, and the
        // status view draws that result.
        itemViewHolder.playerStatus.setPlayerStatus(PlayerStatus.fromString(torreMex?.playerStatus))
    }

    private fun bindTotalPoints() {
        itemViewHolder.fantasyPointsText.text = torreMex?.totalPoints.toString()
    }

    private fun bindClubBadge() {
        val badgeUrl = torreMex?.club?.badgeColorUrl
        ImageLoader.loadWithPlaceholder(
            badgeUrl,
            itemViewHolder.clubBadge,
            R.drawable.img_placeholder_club_badge,
            torreMex?.club?.name,
            getString2(R.string.blind_desc_player_club)
        )
    }

    private fun bindPlayerId() {
        // Writes the player id into the holder's badgeText property.
        itemViewHolder.badgeText = torreMex?.id
    }

    private fun bindTeamId() {
        // Null or empty teamId leaves subtitle untouched, so it keeps whatever value the holder
        // already had.
        if (StringUtils.isNotEmpty(teamId)) {
            itemViewHolder.subtitle = teamId
        }
    }

    private fun bindAveragePoints() {
        val averagePoints = torreMex?.averagePoints
        if (averagePoints != null) {
            itemViewHolder.pointsAverageContainer.visibility = View.VISIBLE
            // Uses grouping and two decimals in the default locale. Example: 1234.5 becomes
            // "1,234.50" with English separators.
            itemViewHolder.pointsAverageText.text = String.format(Locale.getDefault(), "%,.2f", averagePoints)
        } else {
            itemViewHolder.pointsAverageContainer.visibility = View.GONE
        }
    }

    private fun bindMarketValue() {
        val marketValue = torreMex?.marketValue
        // Icon and text are made INVISIBLE rather than GONE, so the market row keeps its width
        // when the price is hidden.
        if (marketValue != null && showPrice) {
            itemViewHolder.marketFirstColumnIcon.setImageDrawable(getDrawable(R.drawable.ic_money_yellow))
            itemViewHolder.marketFirstColumnIcon.contentDescription = getString2(R.string.blind_desc_my_team_money)
            itemViewHolder.marketFirstColumnText.text = TextFormatUtils.formatNumber(torreMex?.marketValue)
            itemViewHolder.marketFirstColumnIcon.visibility = View.VISIBLE
            itemViewHolder.marketFirstColumnText.visibility = View.VISIBLE
        } else {
            itemViewHolder.marketFirstColumnIcon.visibility = View.INVISIBLE
            itemViewHolder.marketFirstColumnText.visibility = View.INVISIBLE
        }
    }

    private fun bindClickable() {
        // Without a listener the container is only marked not clickable; the transition pairs are
        // built at click time, not at bind time.
        if (itemClickListener != null) {
            itemViewHolder.container.setDebouncedClickAction {
                // Views shared with the detail screen in the transition
                val transitionNames = mutableListOf<Pair<View, String>>(
                    Pair(itemViewHolder.background, itemViewHolder.background.transitionName),
                    Pair(itemViewHolder.photoAndBadgeContainer, itemViewHolder.photoAndBadgeContainer.transitionName),
                    Pair(itemViewHolder.playerName, itemViewHolder.playerName.transitionName),
                    Pair(itemViewHolder.positionBadge, itemViewHolder.positionBadge.transitionName),
                    Pair(itemViewHolder.pointsContainer, itemViewHolder.pointsContainer.transitionName),
                    Pair(itemViewHolder.playerStatus, itemViewHolder.playerStatus.transitionName),
                    Pair(itemViewHolder.pointsAverageContainer, itemViewHolder.pointsAverageContainer.transitionName)
                )

                // Added only under the same flag that lets bindFavoriteIcon draw the star, so the
                // transition includes the favourite view only when it can show something.
                if (favoritePlayerEnabled) transitionNames.add(
                    Pair(itemViewHolder.favoritePlayerStatus, itemViewHolder.favoritePlayerStatus.transitionName)
                )

                // The pairs go to the listener as one array.
                itemClickListener?.onTransitionsReady(transitionNames.toTypedArray())
            }
            itemViewHolder.container.isClickable = true
        } else {
            itemViewHolder.container.isClickable = false
        }
    }

    private fun bindSecondaryButton() {
        // StringUtils.isEmpty treats both null and a zero-length CharSequence as empty.
        if (StringUtils.isEmpty(secondaryButtonText)) {
            itemViewHolder.secondaryButton.visibility = View.GONE
        } else {
            itemViewHolder.secondaryButton.apply {
                setLabel(secondaryButtonText?.toString())
                setDebouncedClickListener(secondaryButtonClickListener)
                visibility = View.VISIBLE
            }
        }
    }

    private fun bindLastStats() {
        if (showLastStats) {
            itemViewHolder.lastStats.visibility = View.VISIBLE
            // Fantastic week points take precedence, then the last stats, then all stats
            val stats = torreMex?.fantasticWeekPoints?.map {
                TorreMexStats(it.weekNumber, it.points)
            } ?: torreMex?.lastStats ?: torreMex?.stats.orEmpty()
            // The filtered stats and the privateLeague flag go to the stats view, which draws
            // them.
            val playersFilteredStats = PlayerStatsUtils.filterStatsByWeeks(stats, availableFixtures)
            itemViewHolder.lastStats.bindLastStats(playersFilteredStats, privateLeague)
        } else {
            itemViewHolder.lastStats.visibility = View.GONE
        }
    }

    private fun bindPrimaryButton() {
        // Only null hides the button. The optional button type is stored by setPrimaryButton and
        // not applied in this step.
        if (primaryButtonText == null) {
            itemViewHolder.primaryButton.visibility = View.GONE
        } else {
            itemViewHolder.primaryButton.apply {
                setLabel(primaryButtonText?.toString())
                setDebouncedClickListener(primaryButtonClickListener)
                visibility = View.VISIBLE
            }
        }
    }

    private fun bindRedStroke() {
        itemViewHolder.cardStroke.visibility = if (redStrokeEnabled) View.VISIBLE else View.GONE
    }

    private fun bindLinedUpState() {
        itemViewHolder.linedUpIcon.visibility = if (linedUp) View.VISIBLE else View.GONE
    }


    private fun bindFavoriteIcon() {
        // isFavorite == true treats a null torreMex or a null flag as not favourite. The null
        // background then clears a star left by an earlier bind.
        val icon = if (favoritePlayerEnabled && torreMex?.isFavorite == true) {
            getDrawable(R.drawable.ic_star_filled)
        } else null

        itemViewHolder.favoritePlayerStatus.background = icon
    }

    private fun bindCaptainState() {
        // A captain hides the lined-up icon and bench badge. bindBenchState runs afterwards and
        // can still hide the captain badge again.
        itemViewHolder.captainBadge.visibility = if (captain) View.VISIBLE else View.GONE
        if (captain) {
            itemViewHolder.linedUpIcon.visibility = View.GONE
            itemViewHolder.benchBadge.visibility = View.GONE
        }
    }

    private fun bindBenchState() {
        // The bench flag overrides both the lined-up icon and the captain badge, because this is
        // the last state step in bind().
        itemViewHolder.benchBadge.visibility = if (inPlayersBench) View.VISIBLE else View.GONE
        if (inPlayersBench) {
            itemViewHolder.linedUpIcon.visibility = View.GONE
            itemViewHolder.captainBadge.visibility = View.GONE
        }
    }
}
