/*
 * Loads news on request and exposes it to observers as read-only LiveData. loadNews runs the use
 * case on an IO thread, passes postShowState to RxExtensions.toggleActivityProgress, and posts the
 * list. It keeps the subscription in the base class's disposables.
 */
package app.news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.News
import com.zenvivex.laligafantasy.business.use_cases.GetNewsUseCase

class NewsViewModel(private val getNewsUseCase: GetNewsUseCase) : BaseViewModel() {

    /**
     * Private so that only this view model writes the list; news exposes it read-only.
     */
    private val newsLiveData = MutableLiveData<List<News>>()
    val news: LiveData<List<News>>
        get() = newsLiveData

    fun loadNews() {
        // postValue is needed because results arrive off the main thread, and errors go to
        // operationFailIgnored. Each call adds a new subscription.
        disposables.add(getNewsUseCase.execute()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe(newsLiveData::postValue, ::operationFailIgnored))
    }
}
