/*
 * Holds the consents flow's screen state and URL requests for ConsentsManagementActivity, and
 * builds on NavigationViewModel for navigation and analytics.
 */
package com.zenvivex.laligafantasy.app.belrolio.activity

import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class ConsentsViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
) : NavigationViewModel<ConsentsViewModel.ConsentsScreen>(analyticsUseCase,userInteractionsUseCase) {

    enum class ConsentsScreen {
        BELROLIO,
        ACCOUNT_DELETION,
        WELCOME,
        FINISH
    }

    /**
     * From account deletion, back returns to the consents screen. From any other value, including
     * none yet, it asks for FINISH, which the navigator turns into closing the activity.
     */
    fun handleBackPress() {
        if (screenLiveData.value == ConsentsScreen.ACCOUNT_DELETION) {
            navigateTo(ConsentsScreen.BELROLIO)
            return
        }
        navigateTo(ConsentsScreen.FINISH)
    }

    val urlLiveData = MutableLiveData<String>()

    fun emitUrl(url: String) {
        // postValue lets callers emit from any thread, and the observer receives the URL on the
        // main thread. Several posts made before delivery keep only the last URL.
        urlLiveData.postValue(url)
    }

}
