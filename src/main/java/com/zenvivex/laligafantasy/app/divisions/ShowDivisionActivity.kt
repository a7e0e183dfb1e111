/*
 * Shows the current division for a month, with its previous and next divisions, the month's mean
 * score against the promotion and demotion thresholds, and one row per week. onCreate sets the
 * layout. onPostCreate then sizes the neighbour labels after the progress bar is laid out, wires
 * the toolbar and the view model, and asks the view model to load the month. Each Month the view
 * model emits goes to bindMonth, which passes it to the image, progress, colour, status and
 * week-row binders. Green marks values at or above upgradePoints, red marks values below
 * downgradePoints, and white marks everything else.
 */
package com.zenvivex.laligafantasy.app.divisions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar
import com.zenvivex.laligafantasy.app.common.base.BaseActivity2
import com.zenvivex.laligafantasy.app.common.utils.FantasyDateUtils
import app.dialogs.ImageLoader
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.Division
import com.zenvivex.laligafantasy.business.model.entities.DivisionImages
import com.zenvivex.laligafantasy.business.model.entities.Divisions
import com.zenvivex.laligafantasy.business.model.entities.Month
import core.shared.app.ViewIds
import core.shared.app.utils.TextFormatter
import core.shared.app.utils.resources.DrawableResources
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

class ShowDivisionActivity : BaseActivity2() {

    /**
     * Must be injected before onPostCreate calls setupViewModel, because reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var viewModelFactory: ShowDivisionViewModelFactory

    /**
     * Assigned in setupViewModel, so loadMonth in onPostCreate can only run after that call.
     */
    private lateinit var viewModel: ShowDivisionActivityViewModel

    /**
     * These colours are shared by the week rows, the user image border and the mean text: white
     * between thresholds, red under downgradePoints, green at or above upgradePoints.
     */
    private val whiteColor = DrawableResources.getColor(R.color.fantasy_white)
    private val redColor = DrawableResources.getColor(R.color.red)
    private val greenColor = DrawableResources.getColor(R.color.green)

    /**
     * Status prefixes, followed in bindStatusText by the short name of the next, current or
     * previous division.
     */
    private val promotedToText = DrawableResources.getString(R.string.promoted_to)
    private val remainInText = DrawableResources.getString(R.string.remain_in)
    private val demoteToText = DrawableResources.getString(R.string.demote_to)

    /**
     * Shown together with the first week's number when the month has no mean yet.
     */
    private val comeBackText = DrawableResources.getString(R.string.come_back_after_division_start)

    /**
     * Template that TextFormatter fills with the needed points, the remaining fixtures and either
     * safeDivisionText or promoteDivisionText.
     */
    private val needPointsText = DrawableResources.getString(R.string.need_points_division)
    private val fixtureAbbreviation = DrawableResources.getString(R.string.fixture_long_abbreviation)
    private val safeDivisionText = DrawableResources.getString(R.string.safe_division)
    private val promoteDivisionText = DrawableResources.getString(R.string.promote_division)

    /**
     * Accessibility descriptions passed along with the neighbour division images.
     */
    private val previousRankingDesc = DrawableResources.getString(R.string.blind_desc_previous_ranking)
    private val nextRankingDesc = DrawableResources.getString(R.string.blind_desc_next_ranking)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to exist here because every step in onPostCreate looks up views from it.
        setContentView(R.layout.show_division_activity)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Only registers a layout listener, so the margins are applied after the first layout pass
        // rather than now.
        adjustProgressMargins()
        setupToolbar()
        setupViewModel()
        // Starts the load; the result reaches bindMonth through the getMonth observer registered
        // in setupViewModel.
        viewModel.loadMonth()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen tracks it again.
        viewModel.trackScreen(ScreenType.USER_DIVISION)
    }

    /**
     * Redraws the whole screen from one Month. The thresholds and division name are only written
     * when a current division exists, and the mean and month name are always written.
     */
    private fun bindMonth(month: Month) {
        bindDivisionImages(month.divisions)
        bindProgress(month)
        bindMeanColor(month)
        bindStatusText(month)
        addWeekItems(month)
        month.divisions?.current?.let {
            findViewById<TextView>(ViewIds.tvUpgradePoints)?.text =
                "${it.upgradePoints}"
            findViewById<TextView>(ViewIds.tvDowngradePoints)?.text =
                "${it.downgradePoints}"

            findViewById<TextView>(ViewIds.tvCurrentDivisionName)?.text =
                it.shortName
        }
        findViewById<TextView>(ViewIds.tvMeanPoints)?.text =
            "${month.stats?.mean?.toInt()}"
        findViewById<TextView>(ViewIds.tvMonth)?.text =
            FantasyDateUtils.getMonthName(month.month)
    }

    /**
     * Places the previous and next division labels at one third of the progress bar's measured
     * width from each end, matching the three equal bands that bindProgress gives the bar.
     */
    private fun adjustProgressMargins() {
        findViewById<ProgressBar>(ViewIds.pbDivision).viewTreeObserver
            .addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val blId2 = findViewById<LinearLayout>(ViewIds.llPreviousDivision)
                    val blp2 =
                        blId2.layoutParams as RelativeLayout.LayoutParams
                    // For example, a bar whose measuredWidthAndState is 900 gives a start margin
                    // of 900 / 3 + 8 = 308 pixels, and the same value is used for the end margin
                    // below.
                    blp2.marginStart =
                        (findViewById<ProgressBar>(ViewIds.pbDivision).measuredWidthAndState / 3) + 8
                    findViewById<LinearLayout>(ViewIds.llPreviousDivision).layoutParams =
                        blp2

                    val blId1 = findViewById<LinearLayout>(ViewIds.llNextDivision)
                    val blp1 =
                        blId1.layoutParams as RelativeLayout.LayoutParams
                    blp1.marginEnd =
                        (findViewById<ProgressBar>(ViewIds.pbDivision).measuredWidthAndState / 3) + 8
                    findViewById<LinearLayout>(ViewIds.llNextDivision).layoutParams =
                        blp1
                    // Removing the listener makes the margins apply once instead of on every later
                    // layout pass.
                    findViewById<ProgressBar>(ViewIds.pbDivision).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            })
    }

    private fun setupToolbar() {
        // The toolbar back button takes the same path as the system back key, including the slide
        // animation.
        findViewById<FantasyToolbar>(ViewIds.toolbar).setBackButton({ v: View ->
            onBackPressed()
        }, getString(R.string.blind_desc_go_back))
    }

    private fun setupViewModel() {
        // The provider returns the same view model instance for this activity across configuration
        // changes, and the factory builds it the first time.
        viewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(ShowDivisionActivityViewModel::class.java)
        // The observers are bound to this activity's lifecycle, so values are delivered only while
        // it is active.
        viewModel.getErrors().observe(this) { e: Throwable ->
            handleError(e)
        }
        viewModel.getUserImage().observe(this) { imageUrl: String ->
            ImageLoader.loadUserImage(
                imageUrl,
                findViewById<CircleImageView>(ViewIds.civUserImage)
            )
        }
        viewModel.getMonth().observe(this) { month: Month ->
            bindMonth(month)
        }
    }

    /**
     * Inflates one row per week into llWeeks. Each row shows the fixture label and the points, and
     * its marker is coloured by the current division's thresholds.
     */
    private fun addWeekItems(month: Month) {
        // The stats and weeks list must be non-null here, or the !! throws a NullPointerException.
        month.stats?.weeks!!.forEach { weekWithPoints ->
            val inflater = LayoutInflater.from(this)
            val parentLayout: LinearLayout =
                findViewById(ViewIds.llWeeks)
            // Inflating with attachToRoot false picks up the parent's layout params without adding
            // the view, which addView does at the end of the loop.
            val view: View = inflater.inflate(
                R.layout.show_division_item,
                parentLayout, false
            )
            val fixtureDivisionItem =
                view.findViewById<TextView>(R.id.tvFixtureDivisionItem)
            val pointsDivisionItem =
                view.findViewById<TextView>(R.id.tvPointsDivisionitem)
            val showDivisionItem =
                view.findViewById<View>(R.id.vShowDivisionItem)
            weekWithPoints.week?.let {
                fixtureDivisionItem?.text =
                    "$fixtureAbbreviation ${it.toInt()}"
            }
            weekWithPoints.points?.let {
                val pointsToInt = it.toInt()
                // A negative points value is shown as a dash rather than as a number.
                if (pointsToInt < 0) {
                    pointsDivisionItem?.text = "-"
                } else {
                    pointsDivisionItem?.text = pointsToInt.toString()
                }
                // Only rows that have points are made visible and get the smaller fixture text, so
                // rows without points keep the layout defaults.
                pointsDivisionItem.visibility = View.VISIBLE
                fixtureDivisionItem?.textSize = 10f
                // With upgradePoints 60 and downgradePoints 40, 65 points is green, 35 is red and
                // 50 is white. Without a downgrade threshold, anything under the upgrade threshold
                // is white.
                if (month.divisions?.current?.upgradePoints != null && pointsToInt >= month.divisions?.current?.upgradePoints!!) {
                    showDivisionItem.setBackgroundColor(
                        greenColor
                    )
                } else if (month.divisions?.current?.downgradePoints != null) {
                    if (pointsToInt < month.divisions?.current?.downgradePoints!!) {
                        showDivisionItem.setBackgroundColor(
                            redColor
                        )
                    } else {
                        showDivisionItem.setBackgroundColor(
                            whiteColor
                        )
                    }
                } else {
                    showDivisionItem.setBackgroundColor(
                        whiteColor
                    )
                }
            }
            parentLayout.addView(view)
        }
    }

    /**
     * Loads the current division's medium image. Each neighbour container is hidden when that
     * neighbour is missing.
     */
    private fun bindDivisionImages(divisions: Divisions?) {
        val divisionImages: DivisionImages? = divisions?.current?.images
        // The grey shield drawable is passed to ImageLoader together with the medium image URL.
        ImageLoader.loadImage(divisionImages?.medium, findViewById<ImageView>(ViewIds.ivCurrentDivision), R.drawable.ic_shield_gray400_24)
        if (divisions?.previous != null) {
            val previous: Division? = divisions.previous
            ImageLoader.loadDivisionImage(
                previous?.images?.small,
                findViewById(ViewIds.ivPreviousDivision),
                previous?.name,
                previousRankingDesc
            )
        } else {
            findViewById<LinearLayout>(ViewIds.llPreviousDivision).visibility =
                View.GONE
        }
        if (divisions?.next != null) {
            val next = divisions.next
            ImageLoader.loadDivisionImage(
                next?.images?.small,
                findViewById(ViewIds.ivNextDivision),
                next?.name,
                nextRankingDesc
            )
        } else {
            findViewById<LinearLayout>(ViewIds.llNextDivision).visibility =
                View.GONE
        }
    }

    /**
     * Sets the status line and the "points needed" sentence from the mean. needPoints is the
     * threshold times the number of weeks, minus the truncated mean times the finished fixtures.
     */
    private fun bindStatusText(month: Month) {
        var needPoints: Int
        var pointsText = safeDivisionText
        if (month.stats?.mean != null) {
            val pts = month.stats.mean.toFloat()
            when {
                // Promotion is checked before demotion, so a mean that meets both thresholds
                // counts as promoted.
                month.divisions?.current?.upgradePoints != null && pts >= month.divisions?.current?.upgradePoints!! -> {
                    findViewById<TextView>(ViewIds.tvDivisionStatus)?.text =
                        "$promotedToText ${month.divisions?.next?.shortName}"
                    pointsText = promoteDivisionText
                    // For example, upgradePoints 60, four weeks, two finished fixtures and a mean
                    // of 70 give 60*4 - 70*2 = 100.
                    needPoints =
                        (month.divisions?.current?.upgradePoints!! * month.stats.weeks!!.size) - (pts.toInt() * month.finishedFixtures)
                }
                month.divisions?.current?.downgradePoints != null && pts < month.divisions?.current?.downgradePoints!! -> {
                    findViewById<TextView>(ViewIds.tvDivisionStatus)?.text =
                        "$demoteToText ${month.divisions?.previous?.shortName}"
                    needPoints =
                        (month.divisions?.current?.downgradePoints!! * month.stats.weeks!!.size) - (pts.toInt() * month.finishedFixtures)
                }
                else -> {
                    findViewById<TextView>(ViewIds.tvDivisionStatus)?.text =
                        "$remainInText ${month.divisions?.current?.shortName}"
                    // With no next division, the remain case counts toward downgradePoints and
                    // keeps safeDivisionText. This needs downgradePoints to be non-null, or the !!
                    // throws.
                    if (month.divisions?.next == null) {
                        needPoints =
                            (month.divisions?.current?.downgradePoints!! * month.stats.weeks!!.size) - (pts.toInt() * month.finishedFixtures)
                    } else {
                        pointsText = promoteDivisionText
                        // For example, upgradePoints 60, four weeks, two finished fixtures and a
                        // mean of 50 give 240 - 100 = 140 needed over the 2 remaining fixtures.
                        needPoints =
                            (month.divisions?.current?.upgradePoints!! * month.stats.weeks!!.size) - (pts.toInt() * month.finishedFixtures)
                    }
                }
            }
            findViewById<TextView>(ViewIds.tvNeededPoints)?.text =
                TextFormatter.format(
                    needPointsText,
                    arrayOf(
                        needPoints.toString(),
                        (month.stats.weeks!!.size -
                                month.finishedFixtures).toString(),
                        pointsText
                    )
                )
        } else {
            // Without a mean, the status names the first week's fixture number as the point when
            // the month can be shown.
            val comeBackFixture =
                month.stats?.weeks?.get(0)?.week
            findViewById<TextView>(ViewIds.tvDivisionStatus)?.text =
                "$comeBackText $comeBackFixture"
        }
    }

    /**
     * Maps the mean onto a bar split into three equal bands (below downgrade, between thresholds,
     * above upgrade) and moves the mean indicator to match.
     */
    private fun bindProgress(month: Month) {
        val upgradePoints = month.divisions?.current?.upgradePoints
        val downgradePoints = month.divisions?.current?.downgradePoints
        var divisionPlaces: Int
        var minColumn: Int
        // With upgradePoints 60 and downgradePoints 40, each band is 20 wide, minColumn is 20 and
        // max is 60, so a mean of 50 gives a progress of 30.
        if (upgradePoints != null && downgradePoints != null) {
            divisionPlaces = upgradePoints - downgradePoints
            minColumn = downgradePoints - divisionPlaces
        } else if (upgradePoints != null) {
            divisionPlaces = 20
            minColumn = upgradePoints - 40
        } else {
            divisionPlaces = 20
            minColumn = downgradePoints!! - 20
        }
        val pb = findViewById<ProgressBar>(ViewIds.pbDivision)
        pb.max = 3 * divisionPlaces
        // A missing mean counts as 0. ProgressBar keeps the stored progress within 0..max.
        pb.progress = (month.stats?.mean?.toInt() ?: 0) - minColumn
        val blId = findViewById<LinearLayout>(ViewIds.llMeanIndicator)
        val blp =
            blId.layoutParams as RelativeLayout.LayoutParams
        // Multiplying before dividing limits integer truncation. A width of 900 with progress 30
        // and max 60 gives 450 + 16 = 466.
        blp.leftMargin =
            (pb.measuredWidthAndState * pb.progress) / pb.max + 16
        findViewById<LinearLayout>(ViewIds.llMeanIndicator).layoutParams = blp
    }

    /**
     * Applies the threshold colour to the user image border and the mean text, using the same
     * rules as the week rows.
     */
    private fun bindMeanColor(month: Month) {
        if (month.stats?.mean != null) {
            val meanInt = month.stats.mean.toFloat()
            val color = when {
                month.divisions?.current?.upgradePoints != null && meanInt >= month.divisions?.current?.upgradePoints!! -> {
                    greenColor
                }
                month.divisions?.current?.downgradePoints != null -> {
                    if (meanInt < month.divisions?.current?.downgradePoints!!)
                        redColor
                    else
                        whiteColor
                }
                else -> {
                    whiteColor
                }
            }
            findViewById<CircleImageView>(ViewIds.civUserImage).borderColor =
                color
            findViewById<TextView>(ViewIds.tvMeanPoints).setTextColor(color)
        } else {
            // INVISIBLE keeps the image's space in the layout, so the surrounding views do not
            // shift.
            findViewById<CircleImageView>(ViewIds.civUserImage).visibility =
                View.INVISIBLE
        }
    }

    override fun onBackPressed() {
        finish()
        // Called right after finish so the closing activity slides out to the right.
        overridePendingTransition(
            R.anim.slide_from_left,
            R.anim.slide_to_right
        )
    }
}
