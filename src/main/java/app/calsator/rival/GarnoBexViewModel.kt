/*
 * Exposes a squad of players fetched by team id, advertising data, a list of week numbers and a
 * favorite-players flag as read-only LiveData fed by RxJava use cases. loadGarnoBexSquad loads the
 * weeks and the flag together, and only after both succeed does it fetch the squad;
 * loadAdvertising runs on its own. Every result is published with postValue, every failure goes to
 * operationFail, and each subscription is added to disposables.
 */
package app.calsator.rival

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAFantasticTeamSquadUseCase

import io.reactivex.Single

import app.util.RxExtensions

import javax.inject.Inject

/**
 * All four use cases come from injection, either directly or through GarnoBexViewModelFactory.
 */
class GarnoBexViewModel @Inject constructor(
    private val availableWeeksUseCase: GetAvailableWeeksUseCase,
    private val appAdvertisingUseCase: GetAppAdvertisingDataUseCase,
    private val appConfigUseCase: IsAppConfigEnabledUseCase,
    private val fantasticSquadUseCase: GetAFantasticTeamSquadUseCase,
) : BaseViewModel() {
    /**
     * Set only by the first loadGarnoBexSquad call that gets a non-null id, and stays null until
     * then.
     */
    private var garnoBexId: String? = null

    private val _players: MutableLiveData<List<TorreMex>> = MutableLiveData()
    private val _advertisingData: MutableLiveData<AppAdvertisingData> = MutableLiveData()
    private val _availableWeeks: MutableLiveData<List<Int>> = MutableLiveData()
    private val _cyvaVanActive: MutableLiveData<Boolean> = MutableLiveData()

    val players: LiveData<List<TorreMex>> = _players
    val advertisingData: LiveData<AppAdvertisingData> = _advertisingData
    val availableWeeks: LiveData<List<Int>> = _availableWeeks
    val cyvaVanActive: LiveData<Boolean> = _cyvaVanActive

    /**
     * postValue lets this run on whatever thread the zip callback fires on, and the value reaches
     * observers later on the main thread.
     */
    private fun setFavoriteFlagValue(isCyvaVanEnabled: Boolean) {
        _cyvaVanActive.postValue(isCyvaVanEnabled)
    }

    private fun setAvailableWeeksValue(weeks: List<Int>) {
        _availableWeeks.postValue(weeks)
    }

    // Loads the available weeks and the favorite players flag together and publishes both.
    private fun getInitialData(): Single<Unit> = Single.zip(
        getAvailableWeeks(),
        getCyvaVanFlag(),
    ) { availableWeeks: List<Int>, isFavoritePlayerActive: Boolean ->
        setAvailableWeeksValue(availableWeeks)
        // Both values are posted only when both sources succeed; if either Single fails, neither
        // is posted and the error goes to the subscriber instead.
        setFavoriteFlagValue(isFavoritePlayerActive)
    }

    fun loadAdvertising(screenType: ScreenType, adType: AdType) {
        // This load is independent of the squad load, so ads may arrive before it, after it or
        // without it; an error calls operationFail and leaves advertisingData unchanged.
        disposables.add(getAdvertisingData(screenType, adType)
            .observeOn(SchedulerProvider.ui())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe({ data ->
                _advertisingData.postValue(data)
            }, { error ->
                operationFail(error)
            }))
    }

    /**
     * The default is read at call time, so a call with no argument reuses the stored id; for
     * example, loadGarnoBexSquad("a") and then loadGarnoBexSquad("b") loads "b" but keeps "a", and
     * a later loadGarnoBexSquad() loads "a" again.
     */
    fun loadGarnoBexSquad(fantasticGarnoBexId: String? = garnoBexId) {
        // The first team id is kept so later calls without an argument reload the same team.
        if (garnoBexId == null) {
            garnoBexId = fantasticGarnoBexId
        }
        // With no id given and none stored, the call does nothing, and no progress state is
        // posted.
        if (fantasticGarnoBexId != null) {
            // ignoreElement followed by andThen starts the squad request only after the initial
            // data completes; if that fails, the squad is never requested and the error reaches
            // operationFail.
            disposables.add(getInitialData()
                .observeOn(SchedulerProvider.ui())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .ignoreElement()
                .andThen(getRivalFantasticTeamSquad(fantasticGarnoBexId))
                .subscribe({ players ->
                    _players.postValue(players)
                }, { error ->
                    operationFail(error)
                }))
        }
    }

    private fun getRivalFantasticTeamSquad(id: String) =
        fantasticSquadUseCase.execute(id)

    private fun getAdvertisingData(screenType: ScreenType, adType: AdType) =
        appAdvertisingUseCase.execute(screenType, adType)

    private fun getAvailableWeeks(): Single<List<Int>> = availableWeeksUseCase.execute()

    /**
     * Its result becomes cyvaVanActive through getInitialData.
     */
    private fun getCyvaVanFlag(): Single<Boolean> =
        appConfigUseCase.execute(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
}
