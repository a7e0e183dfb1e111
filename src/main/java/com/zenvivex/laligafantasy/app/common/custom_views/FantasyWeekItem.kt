/*
 * Week cell for a player-detail week selector. bind takes one TorreMexStats, styles the cell for
 * selection and the ideal-eleven mark, writes the points label and animates a coloured bar whose
 * height grows with the points. Drawables, colours, the fixture abbreviation and display metrics
 * are loaded once at construction and reused on every bind. Rebinding the view for another week
 * therefore only swaps cached values. Selection and the mark choose between three cached
 * backgrounds or none. Points decide the bar colour and whether the number sits above or inside
 * the bar.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.dialogs.AnimationHelper
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.TorreMexStats
import app.binding.PlayerDetailWeeksWeekSelectorViewBinding
import java.lang.ref.WeakReference
import java.util.Locale

class FantasyWeekItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs) {

    private var binding: PlayerDetailWeeksWeekSelectorViewBinding? = null
    private var neutralColor: Int = 0
    private var negativePointsColor: Int = 0
    private var zeroPointsColor: Int = 0
    private var positivePointsColor: Int = 0
    private lateinit var fixtureAbbreviationString: String
    private var unselectedTextColor: Int
    private var selectedTextColor: Int
    // Read on each bar update to turn the dp height into pixels; get() returns null once the
    // metrics object has been collected.
    private lateinit var displayMetricsWeakReference: WeakReference<DisplayMetrics>

    // Cache de backgrounds com diferentes bordas
    private var neutralBackground: Drawable? = null
    private var neutralWithSecondaryBorderBackground: Drawable? = null
    private var secondaryBorderBackground: Drawable? = null
    private var redRoundedBackground: Drawable? = null

    // Cache de cores
    private var grayColor: Int = 0
    private var blackColor: Int = 0

    init {
        initViews(context)
        neutralColor = ContextCompat.getColor(context, R.color.neutrals_000)
        negativePointsColor = ContextCompat.getColor(context, R.color.primary_0)
        zeroPointsColor = ContextCompat.getColor(context, R.color.secondary_2)
        positivePointsColor = ContextCompat.getColor(context, R.color.secondary_0)
        fixtureAbbreviationString = context.getString(R.string.fixture_abbreviation)
        unselectedTextColor = ContextCompat.getColor(context, R.color.neutrals_000)
        selectedTextColor = ContextCompat.getColor(context, R.color.text_light_1000)
        displayMetricsWeakReference = WeakReference(context.resources.displayMetrics)
    }

    private fun initViews(context: Context) {
        binding = PlayerDetailWeeksWeekSelectorViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Pré-carrega e cacheia os backgrounds
        neutralBackground = ContextCompat.getDrawable(context, R.drawable.shape_rect_neutrals_000)
        neutralWithSecondaryBorderBackground =
            ContextCompat.getDrawable(context, R.drawable.shape_rect_neutrals_000_with_secondary_2_border)
        secondaryBorderBackground = ContextCompat.getDrawable(context, R.drawable.shape_rect_secondary_2_border)
        redRoundedBackground = ContextCompat.getDrawable(context, R.drawable.shape_red_rounded_corners)

        fixtureAbbreviationString = context.getString(R.string.fixture_abbreviation)

        // Cacheia as cores
        grayColor = ContextCompat.getColor(context, R.color.gray_100)
        blackColor = ContextCompat.getColor(context, R.color.black)

        displayMetricsWeakReference = WeakReference(context.resources.displayMetrics)
    }

    private val viewBinding: PlayerDetailWeeksWeekSelectorViewBinding
        get() = binding!!

    private fun updateSelectionStyle(
        torreMexStats: TorreMexStats,
        shouldShowIdealElevenMarkIfProceed: Boolean
    ) {
        val binding = viewBinding
        val isSelected = torreMexStats.isSelected
        // A null isInIdealFormation counts as false. The border appears only when the caller
        // allows it and the stats also mark the player as in the ideal formation.
        val shouldShowIdealElevenMark =
            shouldShowIdealElevenMarkIfProceed && torreMexStats.isInIdealFormation == true

        if (isSelected) {
            // Selected cells get the filled neutral background, adding the secondary border when
            // the mark applies. The bar label stays in the unselected colour here.
            binding.rootLayout.background = if (shouldShowIdealElevenMark) {
                neutralWithSecondaryBorderBackground

            } else {
                neutralBackground
            }
            binding.weekNumber.setTextColor(selectedTextColor)
            binding.pointsAboveBar.setTextColor(selectedTextColor)
            binding.pointsBar.setTextColor(unselectedTextColor)
        } else {
            // Unselected cells get only the border, or no background at all.
            binding.rootLayout.background = if (shouldShowIdealElevenMark) {
                secondaryBorderBackground
            } else {
                null
            }
            binding.weekNumber.setTextColor(unselectedTextColor)
            binding.pointsAboveBar.setTextColor(unselectedTextColor)
            binding.pointsBar.setTextColor(unselectedTextColor)
        }
        // The label is the abbreviation string followed by the week number, and a null week is
        // shown as 0.
        binding.weekNumber.text = String.format(
            Locale.getDefault(),
            "%s%d",
            fixtureAbbreviationString,
            (torreMexStats.weekNumber ?: 0)
        )
    }


    private fun setupColorBar(
        torreMexStats: TorreMexStats
    ) {
        val points = torreMexStats.weekPoints
        val backgroundColor: Int
        // Heights are in dp. Missing, zero and negative points all get the 4 dp minimum and are
        // told apart only by colour. Thirty or more points caps the bar at 54.
        val barHeight = if (points == null || points == 0) {
            backgroundColor = zeroPointsColor
            4
        } else {
            when {
                points < 0 -> {
                    backgroundColor = negativePointsColor
                    4
                }

                points >= 30 -> {
                    backgroundColor = positivePointsColor
                    54
                }

                else -> {
                    backgroundColor = positivePointsColor
                    // Integer scaling in two steps truncates twice. For example, 15 points gives
                    // 50 percent and 27 dp, while 1 point gives 3 percent and 1 dp, which is then
                    // raised to 4 below.
                    val percentage = (points * 100) / 30
                    (54 * percentage) / 100
                }
            }
        }

        // This floors the scaled range too, so every bar is at least 4 dp tall before it is
        // converted to pixels.
        val finalBarHeightPx = barHeight.coerceAtLeast(4)
        // Despite its name, heightInDp holds the pixel value that applyDimension returns,
        // truncated to an Int.
        val heightInDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            finalBarHeightPx.toFloat(),
            displayMetricsWeakReference.get()
        ).toInt()

        // Aplica a cor de fundo
        viewBinding.pointsBar.setBackgroundColor(backgroundColor)
        // AnimationHelper.animateHeight is called with the pixel height on every bind.
        AnimationHelper.animateHeight(viewBinding.pointsBar, heightInDp, 4, 500)
    }

    private fun setupWeekPoints(torreMexStats: TorreMexStats) {
        val binding = viewBinding
        val points = torreMexStats.weekPoints

        if (points != null) {
            // Up to 12 points, negatives included, the number is shown above the bar and the bar
            // text is cleared. From 13 points it is written inside the bar and the upper label is
            // hidden. For scale, 12 points gives a 21 dp bar and 13 gives 23 dp.
            if (points <= 12) {
                binding.pointsAboveBar.text = points.toString()
                binding.pointsAboveBar.visibility = View.VISIBLE
                binding.pointsBar.text = ""
            } else {
                binding.pointsBar.text = points.toString()
                binding.pointsAboveBar.visibility = View.GONE
            }
        } else {
            // Missing points show a dash above the bar.
            binding.pointsAboveBar.text = "-"
            binding.pointsAboveBar.visibility = View.VISIBLE
        }
    }

    // Style, labels and bar are applied in that order, and each step reads only the given stats
    // and the cached resources.
    fun bind(torreMexStats: TorreMexStats, shouldShowIdealElevenMarkIfPresent: Boolean) {
        updateSelectionStyle(torreMexStats, shouldShowIdealElevenMarkIfPresent)
        setupWeekPoints(torreMexStats)
        setupColorBar(torreMexStats)
    }

    companion object

}
