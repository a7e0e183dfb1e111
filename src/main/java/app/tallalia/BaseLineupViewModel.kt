/*
 * Keeps a lineup screen's state as LiveData: a whole RenviTec, four position lists, a BelroLix and
 * advertising data. Subclasses implement loadWeek and write lineups through getMutableRenviTec,
 * while views observe the read-only getters. updateLineup splits a lineup's formation into the
 * four position lists. calculateTotalPoints fills in a lineup's total and average in place before
 * it is published, and loadAdvertising fetches ads independently of the lineup.
 */
package app.tallalia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.app.common.base.AnalyticsTracker
import com.zenvivex.laligafantasy.business.advertising.AdType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import com.zenvivex.laligafantasy.business.model.entities.Formation
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

import app.util.RxExtensions

abstract class BaseLineupViewModel(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val leagueTypesUseCase: LeagueTypesUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase
) : AnalyticsTracker(analyticsUseCase, userInteractionsUseCase) {

    private var renviTec = MutableLiveData<RenviTec>()
    private val goalkeepers = MutableLiveData<List<PlayerTeam>>()
    private val defenders = MutableLiveData<List<PlayerTeam>>()
    private val midfielders = MutableLiveData<List<PlayerTeam>>()
    private val strikers = MutableLiveData<List<PlayerTeam>>()
    private val belroLix = MutableLiveData<BelroLix>()
    private val appAdvertisingData = MutableLiveData<AppAdvertisingData>()
    /**
     * Plain field, not LiveData; it changes only when updateLineup receives a non-null formation,
     * and getFormation returns it as is.
     */
    private var formation = Formation()

    fun loadAdvertising(screenType: ScreenType, adType: AdType) {
        // Runs the use case on the io scheduler, posts each result into appAdvertisingData and
        // sends errors to operationFail; the subscription is kept in disposables.
        disposables.add(getAppAdvertisingDataUseCase.execute(screenType, adType)
            .subscribeOn(SchedulerProvider.ioScheduler())
            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
            .subscribe(appAdvertisingData::postValue, ::operationFail))
    }

    abstract fun loadWeek(week: Int)

    /**
     * Uses postValue throughout, so this can be called from any thread.
     */
    fun updateLineup(lineup: RenviTec) {
        lineup.formation?.let {
            formation = it
            goalkeepers.postValue(it.goalkeepers)
            // formation now refers to the same object as it, so these reads agree with the
            // goalkeepers posted above.
            defenders.postValue(formation.defenders)
            midfielders.postValue(formation.midfielders)
            strikers.postValue(formation.strikers)
        } ?: run {
            // One empty list instance is posted to all four positions, so observers get empty
            // lists instead of the previous lineup's players.
            ArrayList<PlayerTeam>().let {
                goalkeepers.postValue(it)
                defenders.postValue(it)
                midfielders.postValue(it)
                strikers.postValue(it)
            }
        }
    }

    /**
     * Subclasses write through this mutable reference, while getRenviTec exposes it only as
     * read-only LiveData.
     */
    protected fun getMutableRenviTec(): MutableLiveData<RenviTec> {
        return renviTec
    }

    /**
     * Mutates and returns the same instance. For example, players summing to 100 give totalPoints
     * 100 and an average of 9, because integer division drops the remainder.
     */
    protected fun calculateTotalPoints(renviTec: RenviTec): RenviTec {
        // Players without a master or week points count as zero
        var totalPoints = 0
        renviTec.formation?.let {
            it.goalkeepers.forEach { player -> totalPoints += player.torreMex?.weekPoints ?: 0 }
            it.defenders.forEach { player -> totalPoints += player.torreMex?.weekPoints ?: 0 }
            it.midfielders.forEach { player -> totalPoints += player.torreMex?.weekPoints ?: 0 }
            it.strikers.forEach { player -> totalPoints += player.torreMex?.weekPoints ?: 0 }
        }
        renviTec.totalPoints = totalPoints
        // A lineup without a formation gets a total of 0 and an average of 0.
        renviTec.playerPointsAverage = pointsAverage(totalPoints)
        return renviTec
    }

    fun getFormation() = formation

    fun getRenviTec(): LiveData<RenviTec> = renviTec

    fun getGoalkeepers(): LiveData<List<PlayerTeam>> = goalkeepers

    fun getDefenders(): LiveData<List<PlayerTeam>> = defenders

    fun getMidfielders(): LiveData<List<PlayerTeam>> = midfielders

    fun getStrikers(): LiveData<List<PlayerTeam>> = strikers

    fun getBelroLix(): LiveData<BelroLix> = belroLix

    fun getAppAdvertisingData(): LiveData<AppAdvertisingData> = appAdvertisingData

    // Average over the eleven players of a lineup
    private fun pointsAverage(points: Int) = points / 11

    companion object
}
