/*
 * Loads the user's team and the current sponsor through two independent Rx streams on the io
 * scheduler. Each stream toggles the shared progress state through postShowState and publishes its
 * result with postValue, which may run off the main thread. Failures go to operationFail, which
 * feeds the error stream. The two results can arrive in either order.
 */
package app.myteam.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import javax.inject.Inject

class TeamPresentationViewModel @Inject constructor(
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase
) : BaseViewModel() {

    /**
     * Holds the latest team; callers see it only through the read-only teamLiveData.
     */
    private val mutableTeamLiveData: MutableLiveData<Team> = MutableLiveData()

    private val mutableBelroLixLiveData: MutableLiveData<BelroLix> = MutableLiveData()
    val belroLixLiveData: LiveData<BelroLix> get() = mutableBelroLixLiveData

    val teamLiveData: LiveData<Team> get() = mutableTeamLiveData

    /**
     * Every call adds a new subscription to disposables, so calling it twice runs two loads and
     * posts two values.
     */
    fun loadMyTeam() {
        disposables.add(
            getMyTeamUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ myTeamPair ->
                    mutableTeamLiveData.postValue(myTeamPair)
                }, { throwable ->
                    operationFail(throwable)
                })
        )
    }

    /**
     * Fetches the current league's sponsor data and posts it to belroLixLiveData; a failure goes
     * to operationFail just as in loadMyTeam.
     */
    fun loadLeagueTypes() {
        disposables.add(
            leagueTypesUseCase.getCurrentLeagueBelroLix()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ sponsorUrls ->
                    mutableBelroLixLiveData.postValue(sponsorUrls)
                }, { throwable ->
                    operationFail(throwable)
                })
        )
    }
}
