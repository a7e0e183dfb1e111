/*
 * An AnalyticsTracker-based ViewModel that signals navigation by posting a screen value of the
 * enum type T to screenLiveData. Any activity or dialog data the target needs is stored in a field
 * before the post, so it is already set when an observer receives the screen. The data stays until
 * clearNavigationData or a later navigation of the same kind replaces it.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.business.model.entities.ActivityNavigationData
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

abstract class NavigationViewModel<T : Enum<*>>(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
) : AnalyticsTracker(analyticsUseCase, userInteractionsUseCase) {

    companion object

    var activityNavigationData: ActivityNavigationData<*>? = null

    /**
     * Only navigateToDialog sets this. The activity navigations leave it untouched, so old dialog
     * data stays until cleared.
     */
    var dialogNavigationData: DialogNavigationData<*>? = null
        private set

    protected val screenData = MutableLiveData<T>()
    val screenLiveData: LiveData<T>
        get() = screenData

    open fun clearNavigationData() {
        activityNavigationData = null
        dialogNavigationData = null
    }

    /**
     * Passing no data resets activityNavigationData to null.
     */
    open fun navigateTo(screen: T, navigationData: ActivityNavigationData<Intent>? = null) {
        activityNavigationData = navigationData
        // postValue delivers on the main thread. If several screens are posted before it runs,
        // observers only get the last one.
        screenData.postValue(screen)
    }

    open fun <U : Any> navigateToActivity(screen: T, navigationData: ActivityNavigationData<U>) {
        activityNavigationData = navigationData
        screenData.postValue(screen)
    }

    open fun <U : Any> navigateToDialog(screen: T, dialogNavigationData: DialogNavigationData<U>) {
        this.dialogNavigationData = dialogNavigationData
        screenData.postValue(screen)
    }
}
