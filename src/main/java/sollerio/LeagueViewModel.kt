/*
 * Loads the previous season's fantasy leagues and archives a chosen one, publishing results
 * through LiveData that the screen observes. The flag check in checkKeepLeaguesFlag gates the
 * normal load; refreshLeagues loads without it. A load first reads the current season and only
 * asks for leagues inside that season's duplication window. The caller sets selectedLeague before
 * calling archiveLastSeasonLeague. Every subscription goes into the inherited disposables, toggles
 * progress through postShowState and sends errors to operationFail.
 */
package sollerio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.SeasonResponse
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.LeagueNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.ArchiveLastSeasonLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentSeasonUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetSolleRioUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import schedulers.SchedulerProvider
import app.dialogs.DateFormatter
import app.util.RxExtensions
import io.reactivex.Single
import javax.inject.Inject

class LeagueViewModel @Inject constructor(private val currentSeasonUseCase: GetCurrentSeasonUseCase,
                                          private val solleRioUseCase: GetSolleRioUseCase,
                                          private val archiveLastSeasonLeagueUseCase: ArchiveLastSeasonLeagueUseCase,
                                          private val appConfigUseCase: IsAppConfigEnabledUseCase) : BaseViewModel() {

    /**
     * Holds the result of the latest load: either the leagues from solleRioUseCase or an empty
     * list when the window is closed.
     */
    private val leaguesLiveData = MutableLiveData<List<FantasyLeague>>()
    /**
     * Posted only when the window is open, and before the league request starts, so observers can
     * receive the season before the matching league list arrives.
     */
    private val seasonResponseLiveData = MutableLiveData<SeasonResponse>()

    /**
     * Receives the state emitted by the archive use case.
     */
    private val operationStateLiveData = MutableLiveData<OperationState>()
    /**
     * Must be set by the UI before archiveLastSeasonLeague; while it is null, archiving does
     * nothing and reports nothing.
     */
    var selectedLeague: FantasyLeague? = null

    fun getLeaguesLiveData(): LiveData<List<FantasyLeague>> {
        return leaguesLiveData
    }

    fun getOperationStateLiveData(): LiveData<OperationState> {
        return operationStateLiveData
    }

    /**
     * Private, so it runs only through refreshLeagues or a true keep-leagues flag.
     */
    private fun fetchLeagues() {
        disposables.add(
            currentSeasonUseCase.getCurrentSeason()
                .observeOn(SchedulerProvider.mainThread())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .flatMap { seasonResponse ->
                    val currentTimeMillis = System.currentTimeMillis()
                    // If either date fails to parse to null, the window test fails and the empty
                    // branch runs.
                    val minDate = DateFormatter.parseDate(seasonResponse.current.startDuplicationDate)
                    val maxDate = DateFormatter.parseDate(seasonResponse.current.endDuplicationDate)
                    // Last season's leagues are only offered while the current season's duplication period is open
                    return@flatMap if (minDate != null && maxDate != null &&
                            minDate.time < currentTimeMillis && maxDate.time > currentTimeMillis) {
                        seasonResponseLiveData.postValue(seasonResponse)
                        solleRioUseCase.execute()
                    } else {
                        // Posting an empty list replaces any earlier leagues, so the screen does
                        // not keep showing a stale list.
                        Single.just(emptyList())
                    }

                }
                .subscribe(
                    leaguesLiveData::postValue,
                    this::operationFail
                )
        )
    }

    fun refreshLeagues() {
        fetchLeagues()
    }

    /**
     * A false flag triggers no load and posts nothing to leaguesLiveData.
     */
    fun checkKeepLeaguesFlag(){
        disposables.add(
                appConfigUseCase.execute(AppConfigTypes.FLAG_KEEP_LEAGUES)
                        .observeOn(SchedulerProvider.mainThread())
                        .compose(RxExtensions.toggleActivityProgress(::postShowState))
                        .subscribe({
                            if (it) {
                                fetchLeagues()
                            }
                        }, this::operationFail)
        )
    }

    fun archiveLastSeasonLeague() {
        var leagueId: String? = null
        try {
            leagueId = selectedLeague?.id
        } catch (ex: LeagueNotFoundException) {
            operationFail(ex)
        }
        // The archive request is sent only when a league id was obtained.
        leagueId?.let {
            disposables.add(
                    archiveLastSeasonLeagueUseCase.execute(it)
                            .observeOn(SchedulerProvider.mainThread())
                            .compose(RxExtensions.toggleActivityProgress(::postShowState))
                            .subscribe(
                                    operationStateLiveData::postValue,
                                    this::operationFail
                            )
            )
        }
    }

    fun getSeasonResponseLiveDataPublic(): LiveData<SeasonResponse> {
        return seasonResponseLiveData
    }
}
