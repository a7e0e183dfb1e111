/*
 * Feeds a spinner with formation labels and styles premium entries in its dropdown by the user's
 * premium feature state. Position 0 is a header row collapsed to zero height, so spinner position
 * n maps to tacticalFormations[n - 1].
 */
package app.lineup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView

import androidx.core.content.ContextCompat

import app.forms.setRelativeCompoundDrawablesIntrinsic

import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates

class TacticalFormationAdapter(
    context: Context,
    tacticalFormationsAsStrings: List<String>,
    private val tacticalFormations: List<TacticalFormation>,
    private val tacticsPremiumFeatureState: PremiumFeatureStates
) :
    ArrayAdapter<String?>(
        context,
        R.layout.fantasy_spinner_header,
        tacticalFormationsAsStrings
    ) {
    private val premiumCrownIcon = ContextCompat.getDrawable(context, R.drawable.ic_premium_crown)
    private val disabledTextColor = ContextCompat.getColor(context, R.color.text_light_400)
    private val enabledTextColor = ContextCompat.getColor(context, R.color.text_light_1000)

    init {
        setDropDownViewResource(R.layout.fantasy_spinner_dropdown_item)
    }

    /**
     * Takes a spinner position, not a formation index: position 3 reads tacticalFormations[2], and
     * position 0 would index -1 and throw.
     */
    fun isPremiumAt(itemPosition: Int) = tacticalFormations[itemPosition - 1].isPremium

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Passing null instead of convertView inflates every row fresh, so the zero height and
        // colours set on one row never carry over to another.
        var view = super.getDropDownView(position, null, parent) as CheckedTextView

        if (position == 0) { // hide the header item
            view.height = 0
            return view
        }

        if (tacticalFormations[position - 1].isPremium) {
            // Free formations keep the layout's default look. A premium one is greyed out when the
            // feature is disabled and gets a crown for non-premium users. In any other state it
            // uses the enabled colour.
            when (tacticsPremiumFeatureState) {
                PremiumFeatureStates.FEATURE_DISABLED -> {
                    view.setTextColor(disabledTextColor)
                }
                PremiumFeatureStates.NO_PREMIUM -> {
                    view.setRelativeCompoundDrawablesIntrinsic(start = premiumCrownIcon)
                }
                else -> {
                    view.setTextColor(enabledTextColor)
                }
            }
        }

        return view
    }
}
