/*
 * Unlike the actions that bind a player, this handler receives the player at call time, while the
 * premium state is fixed when the handler is built, so a changed state needs a new handler.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import kotlin.jvm.functions.Function1

/**
 * Handles the loan action for a player depending on the
 * [PremiumFeatureStates]:
 *  - [PremiumFeatureStates.FEATURE_ENABLED] → [PlayerDetailActivity.showLoanDialog]
 *  - [PremiumFeatureStates.FEATURE_DISABLED] → [PlayerDetailActivity.showFeatureDisabledDialog]
 *  - [PremiumFeatureStates.NO_PREMIUM] → [PlayerDetailActivity.showNoPremiumDialog]
 */
internal class PremiumLoanClickHandler(
    private val states: PremiumFeatureStates,
    private val activity: PlayerDetailActivity,
) : Function1<TorreMex, Unit> {
    override fun invoke(torreMex: TorreMex) {
        val featureStates = states
        // Any state not matched in the branches below goes to the else branch, and no dialog is
        // shown.
        when (featureStates) {
            PremiumFeatureStates.FEATURE_ENABLED -> activity.showLoanDialog(torreMex)
            // Only the enabled case passes the player on; both refusal dialogs receive just the
            // feature key "loan".
            PremiumFeatureStates.FEATURE_DISABLED -> activity.showFeatureDisabledDialog("loan")
            PremiumFeatureStates.NO_PREMIUM -> activity.showNoPremiumDialog("loan")
            else -> Unit
        }
    }
}
