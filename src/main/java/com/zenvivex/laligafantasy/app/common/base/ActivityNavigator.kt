/*
 * Holds the screen-navigation helpers that the app's navigators inherit; they are protected
 * extensions on BaseActivity or Activity, so only subclasses can call them on an activity they are
 * given. Forward moves pair the start call with a slide-from-right transition, and finishing moves
 * use slide-from-left. The auto-navigation starters first copy push or deeplink parameters into
 * the Intent's extras through putAutoNavigationExtras. requestInAppReview chains the Play review
 * request into startReviewFlow, which launches the flow and then logs its completion through
 * onReviewFlowFinished.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.model.entities.AutoNavigationParams

/**
 * Only logs completion; the task's outcome is not inspected, so it logs the same way whatever the
 * flow result was.
 */
private fun ReviewManager.onReviewFlowFinished(baseActivity: BaseActivity, task: Task<Void>) {
    Logger.d("${this.javaClass.simpleName} - showInAppReviewDialog(${baseActivity.javaClass.simpleName}) - In App review flow has completed!")
}

/**
 * Called from requestInAppReview's completion listener; request.result is read only after
 * isSuccessful is checked, and a failed request is only logged, never retried.
 */
private fun ReviewManager.startReviewFlow(baseActivity: BaseActivity, request: Task<ReviewInfo>) {
    if (request.isSuccessful) {
        val flow = this.launchReviewFlow(baseActivity, request.result)
        flow.addOnCompleteListener {
            this.onReviewFlowFinished(baseActivity, it)
        }
    } else {
        Logger.e("${this.javaClass.simpleName} - showInAppReviewDialog(${baseActivity.javaClass.simpleName}) - Error while requesting a review flow")
    }
}

open class ActivityNavigator {
    /**
     * overridePendingTransition runs after startActivity so the slide replaces the default
     * transition for this launch.
     */
    protected fun BaseActivity.startScreen(intentScreen: Intent) {
        startActivity(intentScreen)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    protected fun BaseActivity.startScreenForResult(intentScreen: Intent, requestCode: Int) {
        startActivityForResult(intentScreen, requestCode)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Unlike the plain variants, neither options helper calls overridePendingTransition.
     */
    protected fun BaseActivity.startScreenForResultWithOptions(
        intentScreen: Intent,
        requestCode: Int,
        options: Bundle?,
    ) {
        startActivityForResult(intentScreen, requestCode, options)
    }

    protected fun BaseActivity.startScreenWithOptions(intentScreen: Intent, options: Bundle) {
        startActivity(intentScreen, options)
    }

    protected fun Activity.startScreenAndFinish(intentScreen: Intent) {
        startActivity(intentScreen)
        finish()
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Uses the backward slide pair, and sets the transition before finish, whereas
     * startScreenAndFinish finishes first.
     */
    protected fun Activity.startAutoNavigationAndFinish(
        intentScreen: Intent,
        autoNavigationParams: AutoNavigationParams?,
    ) {
        startActivity(intentScreen.putAutoNavigationExtras(autoNavigationParams))
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        finish()
    }

    protected fun BaseActivity.startAutoNavigationForResult(
        intentScreen: Intent,
        requestCode: Int,
        autoNavigationParams: AutoNavigationParams?,
    ) {
        startActivityForResult(intentScreen.putAutoNavigationExtras(autoNavigationParams), requestCode)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    // Deeplink extras are only added when the push branch did not set a fantastic team id.
    protected fun Intent.putAutoNavigationExtras(autoNavigationParams: AutoNavigationParams?): Intent {
        // Every push extra is written only when pushType is non-null; with no pushType the push
        // fields are ignored entirely. Null params leave the Intent unchanged.
        autoNavigationParams?.pushParams?.also {
            it.pushType?.also { pushType ->
                this.putExtra("type", pushType.code)
                it.pushLeagueId?.also { leagueId ->
                    this.putExtra("league_id", leagueId)
                }
                it.pushPlayerId?.also { playerId ->
                    this.putExtra("player_id", playerId)
                }
                it.pushTorreMexId?.also { masterId ->
                    this.putExtra("player_master_id", masterId)
                }
                it.pushPlayerManagerName?.also { managerName ->
                    this.putExtra("player_manager_name", managerName)
                }
                it.pushLeagueName?.also { leagueName ->
                    this.putExtra("league_name", leagueName)
                }
                it.notificationId?.also { notificationId ->
                    this.putExtra("notification_error", notificationId)
                }
                it.reportMsg?.also { reportMsg ->
                    this.putExtra("report_msg", reportMsg)
                }
                it.amIReported?.also { amIReported ->
                    this.putExtra("am_i_reported", amIReported)
                }
                it.pushTeamId?.also { teamId ->
                    this.putExtra("team_id", teamId)
                }
                it.buyerTeamId?.also { buyerTeamId ->
                    this.putExtra("buyer_team_id", buyerTeamId)
                }
                it.sellerTeamId?.also { sellerTeamId ->
                    this.putExtra("seller_team_id", sellerTeamId)
                }
                it.leagueToImportId?.also { leagueId ->
                    this.putExtra("league_to_import_id", leagueId)
                }
                it.conservedLeagueId?.also { leagueId ->
                    this.putExtra("conserved_league_id", leagueId)
                }
                // Shares the "leagueDefinitionId" key with the deeplink branch, as sponsorId
                // shares "sponsorId"; when both branches run, putExtra replaces the push values
                // with the deeplink ones.
                it.torneRoDefinitionId?.also { leagueId ->
                    this.putExtra("leagueDefinitionId", leagueId)
                }
                it.sponsorId?.also { sponsorId ->
                    this.putExtra("sponsorId", sponsorId)
                }
                it.fantasticTeamId?.also { clTeamId ->
                    this.putExtra("clTeamId", clTeamId)
                    return this
                }
            }
        }
        // Runs when pushParams or its pushType is null, or when no fantasticTeamId was written;
        // deeplink extras are likewise skipped without an autoNavigationType.
        autoNavigationParams?.deeplinkData?.also {
            it.autoNavigationType?.also { autoNavigationType ->
                this.putExtra("deeplink_type", autoNavigationType.code)
                it.leagueToken?.also { leagueToken ->
                    this.putExtra("deeplink_league_token", leagueToken)
                }
                it.leagueDefinitionId?.also { leagueDefinitionId ->
                    this.putExtra("leagueDefinitionId", leagueDefinitionId)
                }
                it.sponsorId?.also { sponsorId ->
                    this.putExtra("sponsorId", sponsorId)
                }
            }
        }
        // Returns the same mutated Intent so callers can pass the result straight to
        // startActivity.
        return this
    }

    /**
     * The review request is asynchronous; this returns at once, and the flow starts later from the
     * completion listener.
     */
    protected fun BaseActivity.requestInAppReview() {
        val review = ReviewManagerFactory.create(this)
        review.requestReviewFlow()
            .addOnCompleteListener {
                review.startReviewFlow(this@requestInAppReview, it)
            }
    }

    /**
     * Does nothing when no result launcher is set; input and options are passed through unchanged.
     */
    protected fun <I : Any?> launchNavigation(data: ActivityNavigationData<I>) {
        data.activityResultLauncher?.launch(data.input, data.optionsCompat)
    }

    protected fun BaseActivity.finishScreen() {
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * The result is set before finish so it is delivered to the caller that started this screen
     * for a result.
     */
    protected fun BaseActivity.finishScreenWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * replace removes any fragment already in the container; the fade animations apply to both the
     * entering and the leaving fragment.
     */
    protected fun BaseActivity.replaceFragment(fragment: Fragment, frameLayoutContainer: Int) {
        supportFragmentManager.commit {
            setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            replace(frameLayoutContainer, fragment)
        }
    }
}
