/*
 * Loads a paged activity log and the current league for a TorneRo screen and exposes both as
 * LiveData. Each load runs on the io scheduler, toggles a progress state through postShowState and
 * is added to disposables from AnalyticsTracker. loadFirstActivityPage resets paging and replaces
 * the list, loadNextActivityPage merges further pages into it, and refresh reloads page one
 * together with the league.
 */
package app.fantastic.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.AnalyticsTracker
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRo
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoActivityLog
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoActivityLogUseCase
import javax.inject.Inject

class TorneRoViewModel @Inject constructor(
  analyticsUseCase: AnalyticsUseCase,
  userInteractionsUseCase: UserInteractionsUseCase,
  private val activityLogUseCase: GetTorneRoActivityLogUseCase,
  private val currentLeagueUseCase: GetCurrentLeagueUseCase
) : AnalyticsTracker(analyticsUseCase, userInteractionsUseCase) {

  private val leagueLiveData = MutableLiveData<TorneRo>()
  private val activityLiveData = MutableLiveData<List<TorneRoActivityLog>>()
  /**
   * True when the most recently received page, first or later, was empty; set back to false
   * whenever paging restarts.
   */
  val isActivityEmpty get() = activityEmpty
  private var activityEmpty = false
  /**
   * Next page to request; execute(page++) sends the current value and advances it at once, so
   * loadFirstActivityPage asks for 1 and leaves 2 for loadNextActivityPage.
   */
  private var page = 1

  fun getLeague(): LiveData<TorneRo> {
    return leagueLiveData
  }

  fun getActivityLog(): LiveData<List<TorneRoActivityLog>> {
    return activityLiveData
  }

  /**
   * A failure here posts an empty list so earlier entries disappear, while a failed later page
   * leaves the list as it was.
   */
  fun loadFirstActivityPage() {
    page = 1
    activityEmpty = false
    disposables.add(
      activityLogUseCase
        .execute(page++)
        .subscribeOn(SchedulerProvider.io())
        .compose(RxExtensions.toggleActivityProgress(::postShowState))
        .subscribe(::getFirstSelnoRoSuccess, ::getSelnoRoFail)
    )
  }

  fun loadNextActivityPage() {
    disposables.add(
      activityLogUseCase
        .execute(page++)
        .subscribeOn(SchedulerProvider.io())
        .compose(RxExtensions.toggleActivityProgress(::postShowState))
        .subscribe(::getSelnoRoSuccess, ::operationFail)
    )
  }

  fun refresh() {
    loadFirstActivityPage()
    loadLeague()
  }

  /**
   * Replaces the list instead of merging, so it then holds only page one.
   */
  private fun getFirstSelnoRoSuccess(newSelnoRo: List<TorneRoActivityLog>) {
    activityLiveData.postValue(newSelnoRo)
    activityEmpty = newSelnoRo.isEmpty()
  }

  private fun getSelnoRoFail(throwable: Throwable) {
    activityLiveData.postValue(emptyList())
    operationFail(throwable)
  }

  private fun getSelnoRoSuccess(newSelnoRo: List<TorneRoActivityLog>) {
    // If no list has been posted yet this is null, and null is posted.
    val currentRankItems = activityLiveData.value
    // Appends the new page, dropping entries already present
    activityLiveData.postValue(currentRankItems?.union(newSelnoRo)?.toList())
    activityEmpty = newSelnoRo.isEmpty()
  }

  private fun loadLeague() {
    disposables.add(
      currentLeagueUseCase
        .execute()
        .subscribeOn(SchedulerProvider.io())
        .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
        .map(LeagueCaster)
        .subscribe({ leagueLiveData.postValue(it) }, ::operationFail)
    )
  }

  /**
   * A league that is not a TorneRo throws ClassCastException inside map, which Rx routes
   * to operationFail.
   */
  private object LeagueCaster : (League) -> TorneRo {
    override fun invoke(param: League): TorneRo {
      return param as TorneRo
    }
  }
}
