/*
 * Shows one month's division standing as a progress bar, marks for the downgrade and upgrade
 * thresholds, the user's rounded average and avatar, and a line saying whether the user is
 * promoted, demoted or stays. setDivisionsData stores the month, the rounded average and both
 * thresholds, then fills the texts and the bar. The marks and the avatar are placed by pixel, so
 * their placement waits for onGlobalLayout, once the bar has a measured width. The view hides
 * itself when the current division has neither threshold.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.Month
import app.binding.DivisionProgressBarBinding
import app.dialogs.ImageLoader
import math.rounding.checkedRoundFloat
import app.forms.dpToPx
import app.util.TextFormatUtils

class FantasyDivisionProgress(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), ViewTreeObserver.OnGlobalLayoutListener {
    private var binding: DivisionProgressBarBinding? = null
    /**
     * binding is set once in init and never cleared, so viewBinding is non-null from construction
     * on.
     */
    private val viewBinding get() = binding!!
    private var month: Month? = null
    private var rawRoundedAverage: Int? = null
    /**
     * The average reads as 0 until setDivisionsData runs, or when the month has no average.
     */
    private val roundedAverage get() = rawRoundedAverage ?: 0
    private var upgradePoints: Int? = null
    private var downgradePoints: Int? = null
    /**
     * Holds the clamped 1..99 value; setProgress sets it before the layout listener is added,
     * because the avatar placement reads it with !!.
     */
    private var progressBarProgress: Int? = null

    private val fantasyWhiteColor = ContextCompat.getColor(context, R.color.fantasy_white)
    private val primaryColor = ContextCompat.getColor(context, R.color.primary_0)
    private val secondaryColor = ContextCompat.getColor(context, R.color.secondary_0)

    private val blindDescNextRanking = context.getString(R.string.blind_desc_next_ranking)
    private val promotedTo = context.getString(R.string.promoted_to)
    private val remainIn = context.getString(R.string.remain_in)
    private val demoteTo = context.getString(R.string.demote_to)
    private val comeBackAfterDivisionStart = context.getString(R.string.come_back_after_division_start)
    private val needPointsDivision = context.getString(R.string.need_points_division)
    private val safeDivision = context.getString(R.string.safe_division)
    private val promoteDivision = context.getString(R.string.promote_division)

    init {
        inflateBinding(context)
    }

    /**
     * Clamps the average into 1..99 so the bar and the avatar stay inside the track; for example 0
     * becomes 1, 57 stays 57 and 120 becomes 99.
     */
    private fun progressPercent(): Int =
        when {
            roundedAverage <= 1 -> 1
            roundedAverage >= 99 -> 99
            else -> roundedAverage
        }

    /**
     * Branch order matters: a missing average comes first, then promotion, then demotion, then the
     * top division (no next) measured against the downgrade line, then the upgrade line, and
     * finally plain staying.
     */
    private fun setProgressTexts() {
        val totalWeeks = month?.stats?.weeks?.size ?: 0
        val playedWeeks = month?.stats?.weeks?.count { it.weekPoints != null } ?: 0

        when {
            month?.stats?.average == null -> {
                // Uses week 1 when the month lists no weeks.
                val firstWeekNumber = month?.stats?.weeks?.firstOrNull()?.weekNumber ?: 1
                viewBinding.nextDivisionText.text = join(comeBackAfterDivisionStart, firstWeekNumber.toString())
            }
            // For example, with upgradePoints 60 an average of 65 is promoted, and the text shows
            // the gap against the upgrade line over the weeks still unplayed.
            upgradePoints != null && roundedAverage >= upgradePoints!! -> {
                viewBinding.nextDivisionText.text = join(promotedTo, month?.divisions?.next?.name)
                viewBinding.pointsToNextDivision.text = TextFormatUtils.formatChain(needPointsDivision,
                    pointsNeeded(playedWeeks, totalWeeks, upgradePoints!!, roundedAverage),
                    totalWeeks - playedWeeks,
                    promoteDivision)
            }
            // Only reached when the average is below the upgrade line or there is none; for
            // example, with downgradePoints 40 an average of 35 is demoted.
            downgradePoints != null && roundedAverage < downgradePoints!! -> {
                viewBinding.nextDivisionText.text = join(demoteTo, month?.divisions?.previous?.name)
                viewBinding.pointsToNextDivision.text = TextFormatUtils.formatChain(needPointsDivision,
                    pointsNeeded(playedWeeks, totalWeeks, downgradePoints!!, roundedAverage),
                    totalWeeks - playedWeeks,
                    safeDivision)
            }
            // With no next division there is nothing to reach, so the gap shown is the one to the
            // downgrade line.
            month?.divisions?.next == null && downgradePoints != null -> {
                viewBinding.nextDivisionText.text = join(remainIn, month?.divisions?.current?.name)
                viewBinding.pointsToNextDivision.text = TextFormatUtils.formatChain(needPointsDivision,
                    pointsNeeded(playedWeeks, totalWeeks, downgradePoints!!, roundedAverage),
                    totalWeeks - playedWeeks,
                    safeDivision)
            }
            upgradePoints != null -> {
                viewBinding.nextDivisionText.text = join(remainIn, month?.divisions?.current?.name)
                viewBinding.pointsToNextDivision.text = TextFormatUtils.formatChain(needPointsDivision,
                    pointsNeeded(playedWeeks, totalWeeks, upgradePoints!!, roundedAverage),
                    totalWeeks - playedWeeks,
                    promoteDivision)
            }
            else -> {
                viewBinding.nextDivisionText.text = join(remainIn, month?.divisions?.current?.name)
            }
        }
    }

    private fun join(before: String, after: String?) = "$before $after"

    // Points for the whole month at the division threshold, minus the points earned so far at the current average
    private fun pointsNeeded(playedWeeks: Int, totalWeeks: Int, divisionPoints: Int, midPoints: Int) =
        totalWeeks * divisionPoints - midPoints * playedWeeks

    private fun inflateBinding(context: Context) {
        // Attaching to this view makes the inflated layout its child.
        binding = DivisionProgressBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Maps points onto the 99-step scale of the bar, plus an 8 dp lead; for example, width 990 px
     * and 40 points give 8 dp + 400 px.
     */
    private fun calcMargin(points: Int, progressBarWidth: Int) =
        8.dpToPx() + (progressBarWidth * points) / 99

    private fun setDowngradeMark(points: Int, progressBarWidth: Int) {
        val downgradeParams = viewBinding.downgradeMarkContainer.layoutParams as LayoutParams
        downgradeParams.marginStart = calcMargin(points, progressBarWidth)
        // The params are assigned back so the changed margin is applied.
        viewBinding.downgradeMarkContainer.layoutParams = downgradeParams
        viewBinding.downgradeMarkPoints.text = points.toString()
    }

    private fun setUpgradeMark(points: Int, progressBarWidth: Int) {
        val upgradeParams = viewBinding.upgradeMarkContainer.layoutParams as LayoutParams
        upgradeParams.marginStart = calcMargin(points, progressBarWidth)
        viewBinding.upgradeMarkContainer.layoutParams = upgradeParams
        viewBinding.upgradeMarkPoints.text = points.toString()
    }

    /**
     * The else branch uses upgradePoints with !!, which holds because this runs only from the
     * listener, and setDivisionsData adds that listener only when at least one threshold is
     * non-null.
     */
    private fun setDowngradeAndUpgradeMarksPositionAndText(progressBarWidth: Int) {
        when {
            downgradePoints != null && upgradePoints != null -> {
                setDowngradeMark(downgradePoints!!, progressBarWidth)
                setUpgradeMark(upgradePoints!!, progressBarWidth)
            }
            downgradePoints != null -> {
                setDowngradeMark(downgradePoints!!, progressBarWidth)
                viewBinding.upgradeMarkContainer.visibility = GONE
            }
            else -> {
                setUpgradeMark(upgradePoints!!, progressBarWidth)
                viewBinding.downgradeMarkContainer.visibility = GONE
            }
        }
    }

    /**
     * Called only when an upgrade line exists; falls back to the badge placeholder drawable.
     */
    private fun loadNextDivisionBadge() {
        ImageLoader.loadWithError(
            month?.divisions?.next?.images?.small,
            viewBinding.nextDivisionIcon,
            month?.divisions?.previous?.name,
            R.drawable.img_placeholder_club_badge,
            blindDescNextRanking
        )
    }

    /**
     * Uses the same tests as setProgressTexts: the secondary colour at or above the upgrade line,
     * the primary colour below the downgrade line, and white otherwise.
     */
    private fun loadUserProgressColorAndText() {
        viewBinding.userProgressPoints.setTextColor(
            when {
                upgradePoints != null && roundedAverage >= upgradePoints!! -> secondaryColor
                downgradePoints != null && roundedAverage < downgradePoints!! -> primaryColor
                else -> fantasyWhiteColor
            })
        viewBinding.userProgressPoints.text = roundedAverage.toString()
    }

    private fun setProgressBarProgress() {
        // The max of 99 matches the divisor of 99 in calcMargin and in the avatar margin, so
        // marks, bar and avatar share one scale.
        viewBinding.progressBar.max = 99
        // The animated setProgress overload exists from API 24 (N) on, and older devices set the
        // value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            viewBinding.progressBar.setProgress(progressBarProgress!!, true)
        else
            viewBinding.progressBar.progress = progressBarProgress!!
    }

    private fun setUserAvatarPosition(progressBarWidth: Int) {
        val userImageOffset = context.resources.getDimension(R.dimen.screen_division_progress_bar_user_profile_picture_margin_offset).toInt().dpToPx()
        val userImageParams = viewBinding.userProgressContainer.layoutParams as LayoutParams

        // Tests the unclamped average, so any average above 99 pins the avatar to the parent's end
        // rather than placing it by margin.
        if (roundedAverage > 99) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewBinding.container)
            constraintSet.clear(viewBinding.userProgressContainer.id, ConstraintSet.START)
            constraintSet.connect(viewBinding.userProgressContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            constraintSet.applyTo(viewBinding.container)
            userImageParams.marginEnd = userImageOffset
        } else {
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewBinding.container)
            constraintSet.clear(viewBinding.userProgressContainer.id, ConstraintSet.END)
            constraintSet.connect(viewBinding.userProgressContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            constraintSet.applyTo(viewBinding.container)
            // For example, a progress of 50 on a 990 px bar puts the avatar offset + 500 px from
            // the start.
            userImageParams.marginStart = userImageOffset + progressBarProgress!! * progressBarWidth / 99
        }
        viewBinding.userProgressContainer.layoutParams = userImageParams
    }

    /**
     * The listener must be added after progressBarProgress is set, because onGlobalLayout reads
     * it.
     */
    private fun setProgress() {
        if (upgradePoints != null) loadNextDivisionBadge()
        progressBarProgress = progressPercent()
        setProgressBarProgress()
        loadUserProgressColorAndText()
        Logger.d("WARNING_DIVISIONS --> setProgressRelatedViews")
        viewBinding.progressBar.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * The main entry point: rounds the average with checkedRoundFloat and takes both thresholds
     * from the current division.
     */
    fun setDivisionsData(month: Month) {
        this.month = month
        rawRoundedAverage = month.stats?.average?.let { checkedRoundFloat(it) } ?: 0
        upgradePoints = month.divisions?.current?.upgradePoints
        downgradePoints = month.divisions?.current?.downgradePoints
        Logger.d("WARNING_DIVISIONS --> setDivisionsData")
        // When both thresholds are missing, no texts are set and no layout listener is added.
        if (upgradePoints == null && downgradePoints == null) visibility = GONE
        else {
            setProgressTexts()
            setProgress()
        }
    }

    /**
     * Separate from setDivisionsData, and usable any time after construction since the binding
     * exists from init.
     */
    fun setUserAvatar(userAvatarUrl: String?) {
        viewBinding.avatar.loadImage(userAvatarUrl)
    }

    /**
     * The width is 0 until the bar is laid out, so the listener stays registered until a positive
     * width arrives. It then places the marks and the avatar once and removes itself, and each
     * call to setDivisionsData adds it again.
     */
    override fun onGlobalLayout() {
        val progressBarWidth = viewBinding.progressBar.width
        Logger.d("WARNING_DIVISIONS --> addOnGlobalLayoutListener --> progressBarWidth = $progressBarWidth")
        if (progressBarWidth > 0) {
            setDowngradeAndUpgradeMarksPositionAndText(progressBarWidth)
            setUserAvatarPosition(progressBarWidth)
            viewBinding.progressBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    companion object
}
