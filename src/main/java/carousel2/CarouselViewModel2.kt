/*
 * Publishes carousel cards and a deeplink-saved signal through read-only LiveData backed by
 * private mutable holders. Both public methods subscribe to a use case on the IO scheduler and
 * pass progress through RxExtensions.toggleActivityProgress into postShowState. Each subscription
 * is added to the inherited disposables, and errors from either method go to operationFail.
 */
package carousel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.DeeplinkData
import com.zenvivex.laligafantasy.business.model.entities.store.CarouselCard
import com.zenvivex.laligafantasy.business.use_cases.deeplink.SaveDeeplinkDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetCarouselCardsUseCase

import app.util.RxExtensions

/**
 * ViewModel that loads the carousel cards and saves the deeplink data of a card.
 */
class CarouselViewModel2(
    private val getCarouselCardsUseCase: GetCarouselCardsUseCase,
    private val saveDeeplinkDataUseCase: SaveDeeplinkDataUseCase
) : BaseViewModel() {
    
    private val _cards = MutableLiveData<List<CarouselCard>>()
    /**
     * Callers observe this, and only this class writes to _cards.
     */
    val cards: LiveData<List<CarouselCard>>
        get() = _cards
    
    private val _deeplinkSaved = MutableLiveData<Boolean>()
    val deeplinkSaved: LiveData<Boolean>
        get() = _deeplinkSaved
    
    /**
     * Loads carousel cards
     */
    fun loadCarouselCards() {
        disposables.add(getCarouselCardsUseCase.execute()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                // Uses postValue because results arrive on an IO thread and setValue throws off
                // the main thread. If several posts happen before the main thread runs, observers
                // get only the last one.
                _cards.postValue(it)
            }, {
                operationFail(it)
            }))
    }
    
    /**
     * Saves deeplink data and signals when it has been stored
     */
    fun saveDeeplinkData(deeplinkData: DeeplinkData) {
        disposables.add(saveDeeplinkDataUseCase.execute(deeplinkData)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                // Only true is ever posted, so each successful save sends true again and observers
                // cannot tell one save from the next by value.
                _deeplinkSaved.postValue(true)
            }, {
                operationFail(it)
            }))
    }
}
