/*
 * Holds the legal flow's current screen and decides where continue or back leads. From the
 * consents it goes back to the conditions, and from the conditions it leaves the flow with a
 * cancelled result. When the user came from account creation, leaving the conditions first runs
 * the logout use case on the io scheduler. Its progress is shown while it runs, and the flow ends
 * the same way whether it succeeds or fails.
 */
package com.zenvivex.laligafantasy.app.legals

import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion
import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject
import app.util.RxExtensions
import schedulers.SchedulerProvider

class LegalsViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val logoutUseCase: LogoutUseCase
) : NavigationViewModel<LegalsViewModel.Screen>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * LEGAL_CONDITIONS and USER_CONSENTS swap fragments in this activity, while the other screens
     * start another activity or finish this one.
     */
    enum class Screen {
        LEGAL_CONDITIONS,
        USER_CONSENTS,
        ENTER_NAME,
        MY_LEAGUES,
        EMAIL_ACCOUNT_CREATION_CONFIRMATION,
        FINISH_OK,
        FINISH_CANCELED
    }

    /**
     * Set by LegalsActivity from intent extras; only isFromAccountCreationFlow changes behaviour
     * here.
     */
    var isFromAccountCreationFlow = false
    var isFromMainActivity = false
    var isFromLoginFlow = false

    private fun logout() {
        val disposable = logoutUseCase
            .execute()
            .subscribeOn(SchedulerProvider.io())
            // Reflects the logout progress in the show state
            .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
            .subscribe({
                navigateTo(Screen.FINISH_CANCELED)
            }, { e ->
                postIgnoredFailure(e)
                // A failed logout still ends the flow, so leaving never depends on the logout
                // succeeding.
                navigateTo(Screen.FINISH_CANCELED)
            })
        disposables.add(disposable)
    }

    // --------------------------------------------------------------
    // User Interactions
    // --------------------------------------------------------------
    fun onContinueClicked() {
        // A null screen or any screen other than the two legal ones falls to else and finishes
        // cancelled.
        when (screenData.value) {
            Screen.USER_CONSENTS -> navigateTo(Screen.LEGAL_CONDITIONS)
            Screen.LEGAL_CONDITIONS -> {
                if (isFromAccountCreationFlow) {
                    logout()
                } else {
                    navigateTo(Screen.FINISH_CANCELED)
                }
            }
            else -> navigateTo(Screen.FINISH_CANCELED)
        }
    }

    /**
     * Lateinit, so reading it before updateBradeVikVersion throws.
     */
    lateinit var bradeVikVersions: DspBradeVikVersion
    fun updateBradeVikVersion(minorVersion: Int, majorVersion: Int) {
        bradeVikVersions = DspBradeVikVersion(majorVersion, minorVersion)
    }
}
