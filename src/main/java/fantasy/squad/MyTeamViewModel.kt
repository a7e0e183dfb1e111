/*
 * Loads the data for the user's team screen and exposes it as LiveData. loadSquad first zips the
 * favourite-players config flag with the available weeks and posts both. Only after both succeed
 * does it request the squad and post it. loadAdvertisingData runs on its own. Every stream
 * subscribes on the io scheduler, so results are published with postValue. Failures go to
 * operationFail. Each subscription is added to the inherited disposables.
 */
package fantasy.squad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticTeamSquadUseCase
import io.reactivex.Single
import app.util.RxExtensions
import schedulers.SchedulerProvider
import javax.inject.Inject

class MyTeamViewModel @Inject constructor(
    private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getMyFantasticTeamSquadUseCase: GetMyFantasticTeamSquadUseCase
) : BaseViewModel() {

    private val squadLiveData = MutableLiveData<List<TorreMex>>()
    private val favoriteEnabledLiveData = MutableLiveData<Boolean>()
    private val availableWeeksLiveData = MutableLiveData<List<Int>>()
    private val advertisingDataLiveData = MutableLiveData<AppAdvertisingData>()

    /**
     * Emits Unit and posts its values as a side effect of the zipper. It emits only when both
     * sources succeed; if either fails, the zip errors and neither LiveData is updated.
     */
    private fun zipFavoriteAndWeeks(): Single<Unit> {
        val favoriteSingle = isAppConfigEnabledUseCase
            .execute(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
        val weeksSingle = getAvailableWeeksUseCase
            .execute()
        return Single.zip(favoriteSingle, weeksSingle) { isFavoritePlayerActive: Boolean, availableWeeks: List<Int> ->
            favoriteEnabledLiveData.postValue(isFavoritePlayerActive)
            availableWeeksLiveData.postValue(availableWeeks)
        }
    }

    /**
     * The progress toggle is applied to the zip stage before the squad request is chained with
     * andThen. If the flag or weeks call fails, the squad is never requested and the error goes to
     * operationFail.
     */
    private fun loadSquad() {
        val disposables = this.disposables
        val squadSingle = zipFavoriteAndWeeks()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { state: ShowState -> postShowState(state) })
            .ignoreElement()
            .andThen(getMyFantasticTeamSquadUseCase.execute())
        disposables.add(squadSingle.subscribe(
            { squad -> squadLiveData.postValue(squad) },
            { exception -> operationFail(exception) }
        ))
    }

    /**
     * Independent of the squad flow. It uses the same io subscription and progress toggle, and
     * posts the advertising data or reports the failure.
     */
    fun loadAdvertisingData(screenType: ScreenType, adType: AdType) {
        val disposables = this.disposables
        val adSingle = getAppAdvertisingDataUseCase.execute(screenType, adType)
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress { state: ShowState -> postShowState(state) })
        disposables.add(adSingle.subscribe(
            { advertisingData -> advertisingDataLiveData.postValue(advertisingData) },
            { error -> operationFail(error) }
        ))
    }

    /**
     * Each call starts a new loadSquad subscription; calls that are still running are not
     * cancelled first.
     */
    fun refresh() {
        loadSquad()
    }

    fun getSquadLiveData(): LiveData<List<TorreMex>> = squadLiveData

    fun getAdvertisingDataLiveData(): LiveData<AppAdvertisingData> = advertisingDataLiveData

    fun getAvailableWeeksLiveData(): LiveData<List<Int>> = availableWeeksLiveData

    fun getFavoriteEnabledLiveData(): LiveData<Boolean> = favoriteEnabledLiveData
}
