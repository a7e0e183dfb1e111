/*
 * Loads a week's best-profitable lineup on the io scheduler, adds total points and publishes it
 * through the lineup state kept by BaseLineupViewModel.
 */
package app.lineup.bestprofitable

import io.reactivex.schedulers.Schedulers
import app.tallalia.BaseLineupViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.use_cases.GetBestProfitableUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

/**
 * Constructor order differs from the base: advertising comes before league types here and after
 * them in the super call.
 */
class BestProfitableViewModel @Inject constructor(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        leagueTypesUseCase: LeagueTypesUseCase,
        private val bestProfitableUseCase: GetBestProfitableUseCase
) : BaseLineupViewModel(analyticsUseCase, userInteractionsUseCase, leagueTypesUseCase, getAppAdvertisingDataUseCase) {

    override fun loadWeek(week: Int) {
        // With no observeOn, calculateTotalPoints and the result or error callback run on the
        // emitting thread; earlier loads are not disposed here, so overlapping calls each post
        // when they finish.
        disposables.add(
                bestProfitableUseCase.execute(week)
                        .subscribeOn(Schedulers.io())
                        .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                        .map(this::calculateTotalPoints)
                        .subscribe(getMutableRenviTec()::postValue, this::operationFail)
        )
    }
}
