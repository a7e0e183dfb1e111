/*
 * Fills one player row of an operations list from a PlayerMarket's torreMex data, plus optional
 * extras supplied through chained setters. Each setter stores a value and returns the binder, so
 * callers configure it fluently and then call bind(). bind() reads the stored state once and
 * pushes it into the views held by OperationItemViewHolder. Setters called after bind() change
 * nothing on screen until bind() runs again. Optional parts such as the clause row, countdown,
 * button, operation value and counter are hidden when their data is missing, while photo, badge,
 * position, name, points and status are written on every bind.
 */
package app.fantasy.ui

import android.util.Pair
import android.view.View
import app.dialogs.ImageLoader
import app.forms.getColor
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.setDebouncedClickListener
import utils.StringUtils
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.PrivoRaData
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.entities.TimeLeft
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus

class OperationItemBinder(private val itemViewHolder: OperationItemViewHolder, playerMarket: PlayerMarket) {

    /**
     * Resources are resolved once per binder, at construction, and reused by bindPrivoRa.
     */
    private val unlockedIcon = getDrawable(R.drawable.ic_lock_open_green)
    private val lockedIcon = getDrawable(R.drawable.ic_lock_close_red)
    private val fantasyWhiteColor = getColor(R.color.fantasy_white)

    /**
     * Only this part of playerMarket is kept. It may be null, and every read of it goes through a
     * safe call.
     */
    private val torreMex = playerMarket.torreMex
    private var itemClickListener: TransitionCallback? = null
    private var operationsCount: String? = null
    private var operationTitle: String? = null
    private var operationValue: Int? = null
    private var buttonText: CharSequence? = null
    private var buttonClickListener: View.OnClickListener? = null
    private var timeLeft: TimeLeft? = null
    private var privoRa: PrivoRaData? = null
    private var onTimeLeftOver: (() -> Unit)? = null

    /**
     * Order matters where two steps touch the same view. bindOperationTitle and bindOperationValue
     * both set operationValueContainer's visibility, so the later one, driven by operationValue,
     * decides it: a title with a null value leaves the container GONE.
     */
    fun bind() {
        bindPlayerPhoto()
        bindClubBadge()
        bindMarketValue()
        bindPosition()
        bindNickname()
        bindTotalPoints()
        bindStatus()
        bindTimeLeft()
        bindItemClick()
        bindOperationsCount()
        bindOperationTitle()
        bindOperationValue()
        bindButton()
        bindPrivoRa()
    }

    private fun bindPrivoRa() {
        itemViewHolder.run {
            // A null privoRa also fails the ENABLED test, so the clause row is hidden for a
            // missing clause, a disabled feature or a null value.
            if (privoRa?.featureState != EnablingState.ENABLED || privoRa?.value == null) {
                clauseContainer.visibility = View.GONE
                return
            }
            // The !! is needed because privoRa is a mutable property, so the compiler cannot
            // smart-cast it after the check above.
            val clause = privoRa!!

            // Only OPEN and IN_24H_BLOCK_OPEN show the unlocked icon; every other player state,
            // including null, shows the locked one.
            clauseStatusBadge.setImageDrawable(
                if (clause.playerState == MarketDataForPlayer.PrivoRaStateForPlayer.OPEN ||
                    clause.playerState == MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_OPEN
                ) unlockedIcon else lockedIcon
            )

            // A positive remaining time turns the value field into a countdown. Zero, negative or
            // null falls back to the formatted clause amount: a timeLeft of 0 shows the money
            // value in white.
            if (clause.timeLeft != null && clause.timeLeft!! > 0) {
                clauseValue.startCountDown(clause.timeLeft!!)
            } else {
                clauseValue.text = TextFormatUtils.formatMoney(clause.value)
                clauseValue.setTextColor(fantasyWhiteColor)
            }
            // The row is made visible only after its icon and value have been set.
            clauseContainer.visibility = View.VISIBLE
        }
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

    private fun bindPlayerPhoto() {
        val imageUrl = torreMex?.playerImages?.transparent?.image256x256
        val playerAvatarImageView = itemViewHolder.playerPhoto
        // A missing or empty URL skips the loader and sets the placeholder directly.
        if (StringUtils.isEmpty(imageUrl)) {
            playerAvatarImageView.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            ImageLoader.loadWithPlaceholder(imageUrl, playerAvatarImageView, R.drawable.ic_placeholder_player)
        }
    }

    private fun bindItemClick() {
        // Without a listener no click action is attached at all.
        if (itemClickListener != null)
            itemViewHolder.itemContainer.setDebouncedClickAction {
                // Shared-element views handed to the listener for the transition
                itemClickListener?.onTransitionViews(
                    arrayListOf(
                        Pair.create(itemViewHolder.background, itemViewHolder.background.transitionName),
                        Pair.create(itemViewHolder.photoAndBadgeContainer, itemViewHolder.photoAndBadgeContainer.transitionName),
                        Pair.create(itemViewHolder.headerContainer, itemViewHolder.headerContainer.transitionName),
                        Pair.create(itemViewHolder.playerPointsContainer, itemViewHolder.playerPointsContainer.transitionName),
                        Pair.create(itemViewHolder.playerStatus, itemViewHolder.playerStatus.transitionName)
                    )
                )
            }
    }

    private fun bindOperationTitle() {
        if (operationTitle != null) {
            itemViewHolder.operationValueContainer.visibility = View.VISIBLE
            itemViewHolder.operationValueTitle.text = operationTitle
        } else
            itemViewHolder.operationValueContainer.visibility = View.GONE
    }

    private fun bindOperationValue() {
        if (operationValue != null) {
            itemViewHolder.operationValueContainer.visibility = View.VISIBLE
            itemViewHolder.operationValueText.text = TextFormatUtils.formatMoney(operationValue)
        } else
            itemViewHolder.operationValueContainer.visibility = View.GONE
    }

    private fun bindOperationsCount() {
        // A null, empty or whitespace-only count hides the counter; otherwise the string is shown
        // as given.
        operationsCount.let {
            if (it.isNullOrBlank()) {
                itemViewHolder.operationsCount.visibility = View.GONE
            } else {
                itemViewHolder.operationsCount.text = operationsCount
                itemViewHolder.operationsCount.visibility = View.VISIBLE
            }
        }
    }

    private fun bindMarketValue() {
        if (torreMex?.marketValue == null) {
            // INVISIBLE rather than GONE keeps the container's space in the layout when the value
            // is missing.
            itemViewHolder.marketValueContainer.visibility = View.INVISIBLE
        } else {
            itemViewHolder.marketValueContainer.visibility = View.VISIBLE
            itemViewHolder.marketValue.text = TextFormatUtils.formatMoney(torreMex?.marketValue)
        }
    }

    private fun bindNickname() {
        itemViewHolder.playerName.run {
            text = torreMex?.nickname
        }
    }

    private fun bindPosition() {
        itemViewHolder.positionBadge.setPlayerPosition(
            PlayerPosition.getType(torreMex?.positionId)
        )
    }

    private fun bindStatus() {
        // The status view is made visible on every bind, whatever status PlayerStatus.fromString
        // returns.
        itemViewHolder.playerStatus.setPlayerStatus(PlayerStatus.fromString(torreMex?.playerStatus))
            .visibility = View.VISIBLE
    }

    private fun bindTotalPoints() {
        itemViewHolder.totalPoints.run {
            text = torreMex?.totalPoints.toString()
        }
    }

    private fun bindButton() {
        // An empty label hides the button. A non-empty label shows it even when
        // buttonClickListener is null.
        if (StringUtils.isEmpty(buttonText)) {
            itemViewHolder.primaryButton.visibility = View.GONE
        } else {
            itemViewHolder.primaryButton.run {
                setLabel(buttonText.toString())
                setDebouncedClickListener(buttonClickListener)
                visibility = View.VISIBLE
            }
        }
    }

    private fun bindTimeLeft() {
        // Copied into a local val because the property is a mutable var, which the compiler will
        // not smart-cast after the null check.
        val timeLeft = timeLeft
        if (timeLeft == null) {
            itemViewHolder.timeLeftContainer.visibility = View.GONE
        } else {
            // Time elapsed since the remaining time was calculated
            val timeSinceLoaded =
                System.currentTimeMillis() - timeLeft.whenWasTimeLeftCalculated
            // A TimeLeft whose own timeLeft is null hides the countdown, just as a missing
            // TimeLeft does.
            if (timeLeft.timeLeft != null) {
                // The countdown starts from the stored remaining time minus the time elapsed since
                // it was calculated, so both are treated as milliseconds like
                // System.currentTimeMillis. For example, 60000 computed 15000 ms ago starts at
                // 45000. A missing onTimeLeftOver is replaced by a no-op, so the countdown always
                // receives a callback.
                itemViewHolder.timeLeft.startCountDown(
                    timeLeft.timeLeft!! - timeSinceLoaded,
                    onTimeLeftOver ?: { }
                )
                itemViewHolder.timeLeftContainer.visibility = View.VISIBLE
            } else {
                itemViewHolder.timeLeftContainer.visibility = View.GONE
            }
        }
    }

    fun setPrivoRa(privoRaData: PrivoRaData): OperationItemBinder {
        privoRa = privoRaData
        return this
    }

    fun setItemClickListener(itemClickListener: TransitionCallback): OperationItemBinder {
        this.itemClickListener = itemClickListener
        return this
    }

    fun setOnTimeLeftOver(onTimeLeftForMakingOperationOver: () -> Unit): OperationItemBinder {
        onTimeLeftOver = onTimeLeftForMakingOperationOver
        return this
    }

    /**
     * Null or blank values hide the counter in bindOperationsCount.
     */
    fun setOperationsCount(operationsCount: String?): OperationItemBinder {
        this.operationsCount = operationsCount
        return this
    }

    fun setOperationTitle(operationTitle: String?): OperationItemBinder {
        this.operationTitle = operationTitle
        return this
    }

    fun setOperationValue(operationValue: Int?): OperationItemBinder {
        this.operationValue = operationValue
        return this
    }

    /**
     * Text and listener are stored together, but bindButton decides visibility by the text alone.
     */
    fun setButton(buttonText: String?, buttonClickListener: View.OnClickListener?): OperationItemBinder {
        this.buttonText = buttonText
        this.buttonClickListener = buttonClickListener
        return this
    }

    /**
     * Passing null clears a previously set TimeLeft, which hides the countdown on the next bind().
     */
    fun setTimeLeft(timeLeftForMakingOperations: TimeLeft?): OperationItemBinder {
        this.timeLeft = timeLeftForMakingOperations
        return this
    }
}
