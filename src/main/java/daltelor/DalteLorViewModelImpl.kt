package daltelor

import androidx.lifecycle.MutableLiveData
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.Club
import com.zenvivex.laligafantasy.business.model.entities.FavouriteClub
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import schedulers.SchedulerProvider

/**
 * The favourite-club screen: lists the clubs with the user's favourite selected, lets the user pick
 * another one and saves it as the favourite on continue.
 */
class DalteLorViewModelImpl(
    private val getClubsUseCase: GetClubsUseCase
) : BaseViewModel() {

    val clubs = MutableLiveData<List<Club>>()
    val enablingState = MutableLiveData<EnablingState>()
    val operationState = MutableLiveData<OperationState>()
    val scrollPosition = MutableLiveData<Int>()

    var selectedClub: Club? = null
        private set

    /** Loads the clubs; the favourite one (order 1, its team id is the club's DSP id) comes selected. */
    fun refreshClubs() {
        disposables.add(
            Single.zip(
                getClubsUseCase.getClubs(),
                getClubsUseCase.getFavouriteClub().onErrorReturnItem(emptyList()),
                BiFunction { clubs: List<Club>, favourites: List<FavouriteClub> ->
                    val favouriteId = favourites.minByOrNull { it.order ?: Int.MAX_VALUE }?.teamId
                    clubs.map { club -> club.getCopy().apply { isSelected = favouriteId != null && dspId?.toString() == favouriteId } }
                })
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ list ->
                    selectedClub = list.firstOrNull { it.isSelected }
                    enablingState.postValue(if (selectedClub != null) EnablingState.ENABLED else EnablingState.DISABLED)
                    clubs.postValue(list)
                }, { operationFail(it) })
        )
    }

    /** Once the list shows, it scrolls to the selected club. */
    fun onClubsLoaded() {
        val position = clubs.value?.indexOfFirst { it.isSelected } ?: -1
        if (position >= 0) scrollPosition.postValue(position)
    }

    fun selectClub(clubId: String) {
        val list = clubs.value ?: return
        val updated = list.map { club -> club.getCopy().apply { isSelected = id == clubId } }
        selectedClub = updated.firstOrNull { it.isSelected }
        enablingState.value = if (selectedClub != null) EnablingState.ENABLED else EnablingState.DISABLED
        clubs.value = updated
    }

    /** Saves the selected club as the favourite; nothing is sent without a selection. */
    fun onContinue() {
        val dspId = selectedClub?.dspId ?: return
        disposables.add(
            getClubsUseCase.updateFavouriteClub(dspId)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ operationState.postValue(it) }, { operationFail(it) })
        )
    }
}
