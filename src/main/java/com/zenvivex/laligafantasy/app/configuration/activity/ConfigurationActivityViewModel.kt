package com.zenvivex.laligafantasy.app.configuration.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.use_cases.InvalidateUserCacheUseCase
import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetSubscriptionSelvarioStateTagUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ResetTagSubscriptionSelvarioUseCase
import kotlinx.coroutines.launch
import schedulers.SchedulerProvider

/**
 * Shared by the settings screen and its fragments: posts the Destination that
 * ConfigurationNavigator carries out, logs out and refreshes the user after a sub-screen changed it.
 */
class ConfigurationActivityViewModel(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val invalidateUserCacheUseCase: InvalidateUserCacheUseCase,
    getSubscriptionSelvarioStateTagUseCase: GetSubscriptionSelvarioStateTagUseCase,
    private val resetTagSubscriptionSelvarioUseCase: ResetTagSubscriptionSelvarioUseCase
) : NavigationViewModel<ConfigurationActivityViewModel.Destination>(analyticsUseCase, userInteractionsUseCase) {

    /** The value the next destination reads, e.g. the package name for PLAY_STORE. */
    var currentValue: String = ""
        private set

    private val userInfoUpdated = MutableLiveData<Boolean>()
    val userInfoUpdatedLiveData: LiveData<Boolean>
        get() = userInfoUpdated

    fun setCurrentValue(value: String) {
        currentValue = value
    }

    /** The alias editor steps back to the settings list; anywhere else back closes the screen. */
    fun navigateBack() = when (screenLiveData.value) {
        Destination.CHANGE_NAME -> navigateTo(Destination.CONFIGURATION)
        else -> navigateTo(Destination.FINISH)
    }

    fun logout() {
        disposables.add(logoutUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe({
                viewModelScope.launch {
                    resetTagSubscriptionSelvarioUseCase.resetSelvarioTimeTag()
                    navigateTo(Destination.LOGOUT)
                }
            }, { operationFail(it) }))
    }

    /** A sub-screen changed the user: the cached user is dropped and the fragments reload it. */
    fun onUserInfoChanged() {
        disposables.add(invalidateUserCacheUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .subscribe({ userInfoUpdated.postValue(true) }, { operationFailIgnored(it) }))
    }

    enum class Destination {
        CONFIGURATION, CHANGE_NAME, CHANGE_PHONE, CHANGE_COUNTRY, CHANGE_TEAM, MANAGE_SUBSCRIPTIONS,
        NOTIFICATIONS, PLAY_STORE, BELROLIO, LOGOUT, LOG_OUT, DIVISIONS, COOKIES_SETTINGS, FINISH
    }
}
