/*
 * Holds the state of the upgrade-to-premium suggestion screen: the premium league configuration
 * options, whether the user is a league admin, and the store product for the upgrade. loadData
 * starts three independent Rx subscriptions on the IO scheduler. Each is wrapped so that
 * postShowState toggles progress while it runs. Each posts its result into a private
 * MutableLiveData that is exposed read-only through a LiveData getter. Subscriptions go into the
 * inherited disposables, and navigation is requested through navigateTo with a Screen value.
 */
package com.zenvivex.laligafantasy.app.main.braletra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.store.StoreProduct
import com.zenvivex.laligafantasy.business.use_cases.GetAllPremiumLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetPremiumLeagueUpgradesProductInfoUseCase
import app.util.RxExtensions
import schedulers.SchedulerProvider
import javax.inject.Inject

open class UpgradeToPremiumSuggestViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val allConfigurationsUseCase: GetAllPremiumLeagueConfigurationsUseCase,
    private val isAdminUseCase: IsLeagueAdminUserUseCase,
    private val productInfoUseCase: GetPremiumLeagueUpgradesProductInfoUseCase
) : NavigationViewModel<UpgradeToPremiumSuggestViewModel.Screen>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * Backing field for configurationOptions; only this class posts to it, and observers see it
     * through the read-only getter.
     */
    private var _configurationOptions: MutableLiveData<List<LeagueConfigurationOption>> =
        MutableLiveData()
    val configurationOptions: LiveData<List<LeagueConfigurationOption>>
        get() = _configurationOptions

    private var _isAdmin: MutableLiveData<Boolean> = MutableLiveData()
    val isAdmin: LiveData<Boolean>
        get() = _isAdmin

    private val _productInfo: MutableLiveData<StoreProduct> = MutableLiveData()
    val productInfo: LiveData<StoreProduct>
        get() = _productInfo

    /**
     * On error the throwable goes to operationFail and isAdmin keeps its previous value, or none
     * if it was never set.
     */
    private fun loadIsAdmin() {
        disposables.add(
            isAdminUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    _isAdmin::postValue,
                    ::operationFail
                )
        )
    }

    /**
     * As with the admin flag, a failure leaves configurationOptions unchanged and only reports
     * through operationFail.
     */
    private fun loadConfigurations() {
        disposables.add(
            allConfigurationsUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    _configurationOptions::postValue,
                    ::operationFail
                )
        )
    }

    private fun loadProductInfo() {
        disposables.add(
            productInfoUseCase
                .execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe(
                    { product -> _productInfo.postValue(product) },
                    {
                        operationFail(it)
                        // Unlike the other two loads, a failure also posts null, so productInfo
                        // observers get an explicit "no product" update instead of no update.
                        _productInfo.postValue(null)
                    }
                )
        )
    }

    /**
     * None of the three loads waits for another, so their results can arrive in any order;
     * observers should not assume one value is present when another arrives.
     */
    open fun loadData() {
        loadConfigurations()
        loadIsAdmin()
        loadProductInfo()
    }

    open fun close() {
        // Only FINISH is requested here; the navigator answers it by finishing the activity.
        navigateTo(Screen.FINISH)
    }

    /**
     * Targets the screen's navigator handles in navigate.
     */
    enum class Screen(private val value: Int) {
        BRIREFEN_CONFIGURATIONS(1), STORE(2), FINISH(3)
    }

}
