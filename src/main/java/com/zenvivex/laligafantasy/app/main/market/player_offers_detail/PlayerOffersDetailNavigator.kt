/*
 * Carries out the steps of the offers-detail screen. FINISH_KO ends the activity with
 * RESULT_CANCELED. FINISH_OK ends it with RESULT_OK and an Intent holding three extras from the
 * view model's lastOperationResult. PLAYER_DETAIL opens PlayerDetailActivity with the extras of
 * the view model's navigation Intent, and IN_APP_REVIEW hands control to the activity's
 * requestInAppReview. The companion's keys let the calling screen read the returned extras.
 */
package com.zenvivex.laligafantasy.app.main.market.player_offers_detail

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zenvivex.laligafantasy.app.common.base.ActivityNavigator
import com.zenvivex.laligafantasy.app.main.market.player_offers_detail.PlayerOffersDetailViewModel.Step as PlayerOffersDetailStep
import com.zenvivex.laligafantasy.app.player_detail.activity.PlayerDetailActivity
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import javax.inject.Inject

class PlayerOffersDetailNavigator @Inject constructor() : ActivityNavigator() {

    private fun finishWithResult(
        source: PlayerOffersDetailActivity,
        viewModel: PlayerOffersDetailViewModel,
    ) {
        // This is read at finish time, so the returned extras reflect whatever operation the view
        // model recorded last.
        val lastOperationResult = viewModel.lastOperationResult

        val intent = Intent()
        intent.putExtra(
            KEY_EXTRA_INTENT_A_MARKET_OPERATION_WAS_MADE,
            lastOperationResult.aBelnoVioWasMade
        )
        intent.putExtra(KEY_EXTRA_INTENT_A_SALE_HAS_BEEN_MADE, lastOperationResult.aSaleWasMade)
        intent.putExtra(
            KEY_EXTRA_INTENT_MARKET_OPERATION_RESULT_MESSAGE,
            lastOperationResult.resultMessage
        )
        // setResult has to run before the activity finishes, or the caller never receives the
        // result.
        source.setResult(RESULT_OK, intent)
        source.finishAfterTransition()
    }

    private fun finishWithCancel(
        source: PlayerOffersDetailActivity,
    ) {
        // No data Intent is attached on cancel, so the caller finds none of the companion's keys.
        source.setResult(RESULT_CANCELED)
        source.finishAfterTransition()
    }

    private fun openPlayerDetail(
        source: PlayerOffersDetailActivity,
        viewModel: PlayerOffersDetailViewModel,
    ) {
        // This does nothing when the navigation data is null or its input is not an Intent, so
        // that input is never forwarded.
        viewModel.activityNavigationData?.let { navigationData ->
            if (navigationData.input is Intent) {
                // Only the input's extras are carried over to the new PlayerDetailActivity target,
                // and the original launcher and options are reused.
                val detailIntent = Intent(source, PlayerDetailActivity::class.java).apply {
                    this.putExtras(navigationData.input as Intent)
                }
                launchNavigation(
                    ActivityNavigationData(
                        navigationData.activityResultLauncher as ActivityResultLauncher<Intent>,
                        detailIntent,
                        navigationData.optionsCompat
                    )
                )
            }
        }
    }

    fun navigateToScreen(
        activity: PlayerOffersDetailActivity,
        viewModel: PlayerOffersDetailViewModel,
        screen: PlayerOffersDetailStep,
    ) {
        when (screen) {
            PlayerOffersDetailStep.FINISH_KO -> finishWithCancel(activity)
            PlayerOffersDetailStep.FINISH_OK -> finishWithResult(activity, viewModel)
            PlayerOffersDetailStep.PLAYER_DETAIL -> openPlayerDetail(activity, viewModel)
            PlayerOffersDetailStep.IN_APP_REVIEW -> activity.requestInAppReview()
        }
    }

    companion object {
        /**
         * These keys are read back by the screen that receives the result. Some stored values
         * differ in case from their constant names, so readers should use these constants rather
         * than retyped strings.
         */
        const val KEY_EXTRA_INTENT_A_MARKET_OPERATION_WAS_MADE =
            "KEY_EXTRA_INTENT_A_MARKET_OPERATION_WAS_MADE"

        const val KEY_EXTRA_INTENT_A_SALE_HAS_BEEN_MADE =
            "key_extra_intent_a_sale_has_been_made"

        const val KEY_EXTRA_INTENT_MARKET_OPERATION_RESULT_MESSAGE =
            "KEY_EXTRA_INTENT_MARKET_OPERATION_RESULT_MESSAGE"
    }

}
