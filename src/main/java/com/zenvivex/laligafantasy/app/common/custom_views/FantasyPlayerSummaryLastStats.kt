/*
 * Renders up to five recent weekly scores as a row of labels with coloured bars, filling fixed
 * slots of a layout that is inflated into this LinearLayout at construction. Callers pass the
 * stats list to bindLastStats, which routes each entry by its position to the matching slot. For
 * each slot, setWeekPoints writes the label and styleWeekBar sets the bar height, the colour and
 * an optional ideal-formation border. Colours are resolved once when the view is built. An empty
 * list only clears the root background.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import binding.FantasyPlayerSummaryLastStatsBinding
import app.forms.getColor
import app.forms.getDrawable
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.TorreMexStats

class FantasyPlayerSummaryLastStats @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Nullable, but set in init and never cleared in this class, so the non-null assertion in
     * viewBinding holds for the whole life of the view.
     */
    private var binding: FantasyPlayerSummaryLastStatsBinding? = null

    /**
     * Resolved once at construction from the inflating context, and every later bind reuses these
     * values.
     */
    private val secondary0Color = ContextCompat.getColor(context, R.color.secondary_0)
    private val secondary2Color = ContextCompat.getColor(context, R.color.secondary_2)
    private val primary0Color = ContextCompat.getColor(context, R.color.primary_0)
    private val borderDrawable = R.drawable.shape_rect_secondary_2_border

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        this.binding =
            FantasyPlayerSummaryLastStatsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val viewBinding get() = this.binding!!

    private fun clearBackground(){
        viewBinding.root.setBackgroundColor(getColor(android.R.color.transparent))
    }

    private fun styleWeekBar(
        vFirstWeekBg: View,
        clInIdealFormationBorder: ConstraintLayout,
        lastStat: TorreMexStats,
        isPrivateLeague: Boolean
    ){
        // Positive points set the bar height in dp; empty, zero and negative weeks use a minimal bar
        val (backgroundColor, weekHeight) =
            when{
                lastStat.weekPoints == null || lastStat.weekPoints == 0 -> {
                    secondary2Color to 1F
                }
                lastStat.weekPoints!! < 0 -> {
                    primary0Color to 1F
                }
                else -> {
                    // Integer arithmetic brings points*100/20/5 back to the point value itself.
                    // For example, 7 gives 700/20 = 35, then 35/5 = 7, so a 7-point week draws a
                    // 7dp bar.
                    secondary0Color to (lastStat.weekPoints!! * 100 / MAXIMUM_POINTS_HEIGHT / 5).toFloat()
                }
            }
        // Assigning layoutParams again, instead of only changing the height in place, makes the
        // view request a new layout so the new height takes effect.
        vFirstWeekBg.layoutParams = vFirstWeekBg.layoutParams.also {
            it.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, weekHeight, resources?.displayMetrics).toInt()
        }
        vFirstWeekBg.setBackgroundColor(backgroundColor)
        // This step only ever sets the border drawable, and nothing in this class resets it.
        if (isPrivateLeague
            && lastStat.isInIdealFormation == true
        ) {
            clInIdealFormationBorder.background = getDrawable(borderDrawable)
        }
    }

    private fun setWeekPoints(tvWeekPoints: TextView, lastStat: TorreMexStats) {
        // A null score shows a dash, while zero prints as 0, even though both get the same minimal
        // bar.
        tvWeekPoints.text = lastStat.weekPoints?.toString() ?: "-"
    }

    fun bindLastStats(
        lastStats: List<TorreMexStats>,
        isPrivateLeague: Boolean
    ) {
        // With no stats, the slots keep whatever the layout or an earlier bind put in them; only
        // the root background is set to the transparent system colour.
        if( lastStats.isEmpty() ){
            clearBackground()
            return
        }
        // Position decides the slot: entries 0 to 4 fill the first to fifth slots, entries past
        // the fifth are ignored, and a shorter list leaves the later slots untouched.
        lastStats.forEachIndexed { index, lastStat ->
            when (index){
                0 -> {
                    setWeekPoints(viewBinding.firstWeekPoints, lastStat)
                    styleWeekBar(viewBinding.firstWeekBackground,
                        viewBinding.firstWeekContainer, lastStat, isPrivateLeague)

                }
                1 -> {
                    setWeekPoints(viewBinding.secondWeekPoints, lastStat)
                    styleWeekBar(viewBinding.secondWeekBackground,
                        viewBinding.secondWeekContainer, lastStat, isPrivateLeague)

                }
                2 -> {
                    setWeekPoints(viewBinding.thirdWeekPoints, lastStat)
                    styleWeekBar(viewBinding.thirdWeekBackground,
                        viewBinding.thirdWeekContainer, lastStat, isPrivateLeague)

                }
                3 -> {
                    setWeekPoints(viewBinding.fourthWeekPoints, lastStat)
                    styleWeekBar(viewBinding.fourthWeekBackground,
                        viewBinding.fourthWeekContainer, lastStat, isPrivateLeague)

                }
                4 -> {
                    setWeekPoints(viewBinding.fifthWeekPoints, lastStat)
                    styleWeekBar(viewBinding.fifthWeekBackground,
                        viewBinding.fifthWeekContainer, lastStat, isPrivateLeague)

                }
            }
        }


    }

    companion object{
        private const val MAXIMUM_POINTS_HEIGHT = 20
    }
}
