/*
 * Backs the tutorial screen. refreshStoreVisibility runs the in-app store check on an IO thread
 * and publishes the result through inAppStoreVisible, which observers read through the read-only
 * getInAppStoreVisible. The subscription is kept in the inherited disposables. TutorialScreen
 * lists the destinations that TutorialNavigator maps to activities.
 */
package com.zenvivex.laligafantasy.app.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase
import javax.inject.Inject

class TutorialViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase
) : NavigationViewModel<TutorialViewModel.TutorialScreen>(
    analyticsUseCase,
    userInteractionsUseCase
) {

    /**
     * Holds no value until the first refresh delivers one, so observers receive nothing before
     * that.
     */
    private val inAppStoreVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    fun getInAppStoreVisible(): LiveData<Boolean> = inAppStoreVisible

    fun refreshStoreVisibility() {
        // Uses postValue rather than setValue because the result arrives on an IO scheduler
        // thread.
        disposables.add(
            shouldShowInAppStoreUseCase.execute()
                .subscribeOn(Schedulers.io())
                .subscribe({ inAppStoreVisible.postValue(it) }) {
                    // Hide the store when the check fails
                    inAppStoreVisible.postValue(false)
                }
        )
    }

    /**
     * Each constant has one branch in TutorialNavigator.navigate, so adding a constant there
     * requires a new branch.
     */
    enum class TutorialScreen {
        MY_LEAGUES,
        STORE
    }
}
