/*
 * Extends NavigationViewModel with its own Step enum, whose values CreateProfileActivity forwards
 * to CreateProfileNavigator. Its only added behaviour is logout, which runs LogoutUseCase on the
 * io scheduler and then emits FINISH.
 */
package com.zenvivex.laligafantasy.app.create_profile.activity

import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import schedulers.SchedulerProvider
import app.util.RxExtensions
import javax.inject.Inject

class CreateProfileViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val logoutUseCase: LogoutUseCase
) : NavigationViewModel<CreateProfileViewModel.Step>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * WELCOME and FINISH have no branch of their own in CreateProfileNavigator. Both open
     * WelcomeActivity.
     */
    enum class Step {
        WELCOME,
        ENTER_PHONE_NUMBER,
        CHOOSE_FAVOURITE_CLUB,
        CHOOSE_COUNTRY,
        FINISH
    }

    /**
     * Progress is reported through postShowState while logging out. FINISH follows on both
     * success and error.
     */
    fun logout() {
        disposables.add(
            logoutUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                // The flow finishes whether the logout succeeds or fails
                .subscribe({ navigateTo(Step.FINISH) }, {
                    // The error is posted before FINISH, so it is reported even though the flow
                    // then leaves.
                    postError(it!!)
                    navigateTo(Step.FINISH)
                })
        )
    }

    /**
     * Back never returns to an earlier step here. Every back press starts a logout and ends the
     * flow.
     */
    fun onBackPressed() {
        logout()
    }
}
