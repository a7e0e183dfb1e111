/*
 * Holds the state for a rival-team screen. Tab selection, the upgrade-suggestion flag, privoRa
 * availability and error text are exposed as read-only LiveData backed by private mutable fields.
 * League admin status and the premium league upgrade count are loaded through use cases on the io
 * scheduler, show progress through postShowState, and land in plain public vars. Buyout clause
 * checks feed privoRaAvailable, and navigation goes through NavigationViewModel using
 * NavigationTarget values. Every subscription is added to disposables, and every LiveData update
 * uses postValue so it can be called from background threads.
 */
package com.zenvivex.laligafantasy.app.main.standings.rival_team.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.NavigationViewModel
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasDoneMoreThanNBuyoutClausesUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import javax.inject.Inject
import app.util.RxExtensions
import schedulers.SchedulerProvider

class GarnoBexViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val checkBuyoutClausesUseCase: CheckIfUserHasDoneMoreThanNBuyoutClausesUseCase,
    private val updateBuyoutClausesUseCase: UpdateUserHasDoneMoreThanNBuyoutClausesUseCase,
    private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    private val getPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase
) : NavigationViewModel<GarnoBexViewModel.NavigationTarget>(analyticsUseCase, userInteractionsUseCase) {

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var garnoBexId: String
    private var _tabIndex = MutableLiveData<Int>()
    private val _showUpgradeSuggest = MutableLiveData<Boolean>()
    lateinit var garnoBexName: String
    /**
     * These are plain vars rather than LiveData, so nothing is notified when the async loads write
     * them. Until a load completes, readers see the defaults false and 0.
     */
    var isLeagueAdmin = false
    var hasLeagueContext = false
    var premiumLeaguesUpgradeCount = 0
    private val _privoRaAvailable = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String>()


    val tabIndex: LiveData<Int>
        get() = _tabIndex
    val showUpgradeSuggest: LiveData<Boolean>
        get() = _showUpgradeSuggest

    val privoRaAvailable: LiveData<Boolean>
        get() = _privoRaAvailable

    val errorMessage: LiveData<String>
        get() = _errorMessage

    /**
     * When the flag is true the status is forced to false without calling the use case. Otherwise
     * the result arrives later, and on failure operationFail runs while the previous value stays.
     */
    private fun checkLeagueAdminStatus(comesFromScreenWithoutLeagueContext: Boolean) {
        if (comesFromScreenWithoutLeagueContext) {
            isLeagueAdmin = false
        } else {
            disposables.add(isLeagueAdminUserUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe(
                    { this.isLeagueAdmin = it },
                    ::operationFail
                ))
        }
    }

    /**
     * Only PREMIUM_LEAGUES_UPGRADE items are counted. For example, amounts 2 and 3 of that type
     * plus 5 of another type sum to 5. An empty list gives 0.
     */
    private fun loadPurchasedPremiumUpgrades(comesFromScreenWithoutLeagueContext: Boolean) {
        if (comesFromScreenWithoutLeagueContext) {
            premiumLeaguesUpgradeCount = 0
        } else {
            disposables.add(getPurchasedConsumablesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .map { purchasedConsumables ->
                    purchasedConsumables.sumOf { consumableItem ->
                        if (consumableItem.consumableItemType == FantasyStoreConsumableItemType.PREMIUM_LEAGUES_UPGRADE) {
                            consumableItem.amountAvailable
                        } else 0
                    }
                }
                .subscribe(
                    { this.premiumLeaguesUpgradeCount = it },
                    ::operationFail
                ))
        }
    }

    /**
     * An error is posted as false rather than reported, so observers get a value on failure as
     * well as on success.
     */
    fun checkBuyoutClauses() {
        disposables.add(
            checkBuyoutClausesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { _privoRaAvailable.postValue(it) },
                    { _privoRaAvailable.postValue(false) }
                )
        )
    }

    /**
     * hasLeagueContext is read once here, so it must be set before this call. The two requests run
     * concurrently, and either may finish first.
     */
    fun loadLeagueData() {
        checkLeagueAdminStatus(hasLeagueContext)
        loadPurchasedPremiumUpgrades(hasLeagueContext)
    }

    /**
     * A null showState or any state other than SHOW sends FINISH.
     */
    fun finishIfNotShown() {
        if (this.showState.value != ShowState.SHOW) {
            this.navigateTo(NavigationTarget.FINISH)
        }
    }

    private fun markUpgradeSuggestShown() {
        _showUpgradeSuggest.postValue(true)
    }

    /**
     * The success result is dropped, and errors go to operationFailIgnored instead of
     * operationFail.
     */
    fun updateBuyoutClauses() {
        disposables.add(
            updateBuyoutClausesUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    {},
                    ::operationFailIgnored
                )
        )
    }

    /**
     * Only ever posts true. Nothing in this class resets the flag to false.
     */
    fun onUpgradeSuggestShown() {
        markUpgradeSuggestShown()
    }

    /**
     * The index is posted as given, with no range check.
     */
    fun selectTab(index: Int) {
        _tabIndex.postValue(index)
    }

    fun showError(message: String) {
        _errorMessage.postValue(message)
    }

    /**
     * Within this class only FINISH is sent, by finishIfNotShown.
     */
    enum class NavigationTarget {
        MAKE_DIRECT_BUY_OFFER,
        MAKE_BUY_OFFER,
        EDIT_BUY_OFFER,
        PLAYER_DETAIL,
        IN_APP_REVIEW,
        PAY_BUYOUT_CLAUSE,
        MARKET_MY_OPERATIONS,
        MAKE_LOAN_OFFER,
        EDIT_LOAN_OFFER,
        BRALETRA,
        BRIREFEN_CONFIGURATIONS,
        FINISH

    }

}
