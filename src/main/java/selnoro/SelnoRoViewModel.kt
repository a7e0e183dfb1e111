/*
 * Keeps a paged list of log entries and the current fantasy league for a screen, loading both
 * through use cases on the scheduler from SchedulerProvider and publishing them as LiveData.
 * loadFirstSelnoRo restarts paging at page 1 and replaces the list, while loadNextSelnoRo requests
 * the following page and merges it into what is already shown. The page counter and the empty-page
 * flag are shared by both paths, so loadFirstSelnoRo (or refresh) should run before
 * loadNextSelnoRo. Every request is added to disposables and wrapped with the same progress toggle
 * through postShowState.
 */
package selnoro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.app.common.base.AnalyticsTracker
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.SelnoRoLog
import com.zenvivex.laligafantasy.business.use_cases.GetSelnoRoLogUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase

import io.reactivex.functions.Consumer

import javax.inject.Inject

import app.util.RxExtensions

class SelnoRoViewModel @Inject constructor(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        private val selnoRoLogUseCase: GetSelnoRoLogUseCase,
        private val currentLeagueUseCase: GetCurrentLeagueUseCase
) : AnalyticsTracker(analyticsUseCase, userInteractionsUseCase) {

    /**
     * Written with postValue throughout, since the subscriptions deliver results off the main
     * thread.
     */
    private val selnoRoLog = MutableLiveData<List<SelnoRoLog>>()
    private val currentLeague = MutableLiveData<FantasyLeague>()
    /**
     * Number of the next page to request. loadFirstSelnoRo sends 1 and leaves it at 2, then each
     * loadNextSelnoRo sends the current value and advances it, giving 2, 3 and so on.
     */
    private var page = 1
    /**
     * True when the most recent page that arrived had no entries, as reported by isListEmpty.
     */
    private var listEmpty: Boolean = false

    private fun getFirstSelnoRoSuccess(newSelnoRoLog: List<SelnoRoLog>) {
        selnoRoLog.postValue(newSelnoRoLog)
        listEmpty = newSelnoRoLog.isEmpty()
    }

    private fun getSelnoRoFail(throwable: Throwable) {
        // A failed first load still publishes an empty list, so observers receive a value instead
        // of keeping stale entries.
        selnoRoLog.postValue(ArrayList())
        operationFail(throwable)
    }

    // Appends the next page to the loaded entries, skipping ones already present
    private fun getSelnoRoSuccess(newSelnoRoLog: List<SelnoRoLog>) {
        selnoRoLog.also {
            // union keeps the existing entries in order and adds only new ones not equal to any
            // already present. If nothing has been loaded yet, value is null and null is posted.
            it.postValue(it.value?.union(newSelnoRoLog)?.toList())
        }
        listEmpty = newSelnoRoLog.isEmpty()
    }

    fun isListEmpty() = listEmpty

    private fun loadCurrentLeague() {
        // A result that is not a FantasyLeague makes the cast in map throw, which reaches the
        // error consumer.
        disposables.add(
                currentLeagueUseCase.execute()
                        .subscribeOn(SchedulerProvider.scheduler())
                        .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                        .map { it as FantasyLeague }
                        .subscribe(
                                Consumer { currentLeague.postValue(it) },
                                Consumer { operationFail(it) }
                        )
        )
    }

    fun getCurrentLeague(): LiveData<FantasyLeague> = currentLeague

    fun getSelnoRoLog(): LiveData<List<SelnoRoLog>> = selnoRoLog

    /**
     * Resets the counter and flag before the request, so a reload always starts from page 1.
     */
    fun loadFirstSelnoRo() {
        page = 1
        listEmpty = false
        disposables.add(
                selnoRoLogUseCase
                        .execute(page++)
                        .subscribeOn(SchedulerProvider.scheduler())
                        .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                        .subscribe(
                                Consumer { getFirstSelnoRoSuccess(it) },
                                Consumer { getSelnoRoFail(it) }
                        )
        )
    }

    /**
     * Starts two independent requests, so the list and the league may arrive in either order.
     */
    fun refresh() {
        loadFirstSelnoRo()
        loadCurrentLeague()
    }

    /**
     * On failure only operationFail runs: the list is left as it was, and page has already
     * advanced, so later calls do not request the failed page again.
     */
    fun loadNextSelnoRo() {
        disposables.add(
                selnoRoLogUseCase
                        .execute(page++)
                        .subscribeOn(SchedulerProvider.scheduler())
                        .compose(RxExtensions.toggleActivityProgress(this::postShowState))
                        .subscribe(
                                Consumer { getSelnoRoSuccess(it) },
                                Consumer { operationFail(it) }
                        )
        )
    }
}
