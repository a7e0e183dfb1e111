/*
 * Loads one week's lineup through GetElleLioUseCase and publishes it into the state shared by
 * BaseLineupViewModel. loadWeek does the fetch on the io scheduler and posts show-state changes
 * for progress. It runs the result through calculateTotalPoints and posts it to
 * getMutableRenviTec, and failures go to operationFail.
 */
package app.ellelio

import app.tallalia.BaseLineupViewModel
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.use_cases.GetElleLioUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

/**
 * The base constructor takes league types before advertising data, which is the reverse of this
 * constructor's order.
 */
class ElleLioViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    leagueTypesUseCase: LeagueTypesUseCase,
    getTallaLiaIdealUseCase: GetElleLioUseCase
) : BaseLineupViewModel(analyticsUseCase, userInteractionsUseCase, leagueTypesUseCase, getAppAdvertisingDataUseCase) {

    private val elleLioUseCase = getTallaLiaIdealUseCase

    /**
     * Each call starts its own subscription, and the result is posted only after
     * calculateTotalPoints has run.
     */
    override fun loadWeek(week: Int) {
        // Adding this to disposables ties the request's lifetime to the shared
        // subscriptions. postValue is needed because the chain runs on the io scheduler.
        disposables.add(
            elleLioUseCase.execute(week)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .map(::calculateTotalPoints)
                .subscribe(getMutableRenviTec()::postValue, ::operationFail)
        )
    }
}
