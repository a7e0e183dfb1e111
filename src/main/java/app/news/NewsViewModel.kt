/*
 * Loads news through GetNewsUseCase and exposes the result as read-only LiveData. loadNews
 * subscribes on the io scheduler, routes progress state through postShowState and keeps the
 * subscription in the base class disposables. Results use postValue because no observeOn is
 * applied, so callbacks may arrive off the main thread.
 */
package app.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.News
import com.zenvivex.laligafantasy.business.use_cases.GetNewsUseCase
import schedulers.SchedulerProvider
import javax.inject.Inject

class NewsViewModel @Inject constructor(
    private val getNewsUseCase: GetNewsUseCase
) : BaseViewModel() {

    private val _newsLiveData: MutableLiveData<List<News>> = MutableLiveData()
    val newsLiveData: LiveData<List<News>> = _newsLiveData

    fun loadNews() {
        disposables.add(
            getNewsUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ newsList ->
                    _newsLiveData.postValue(newsList)
                }, { throwable ->
                    postIgnoredFailure(throwable)
                    // On failure an empty list replaces any earlier result, so the screen never
                    // keeps showing stale items after an error.
                    _newsLiveData.postValue(emptyList())
                })
        )
    }
}
