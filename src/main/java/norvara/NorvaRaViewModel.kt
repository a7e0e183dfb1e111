/*
 * Loads invite data for display and generates deeplinks for a league, both subscribed on the io
 * scheduler with the shared progress toggle. Loaded data is published through inviteData, while a
 * generated code is only stored in inviteCode, so callers read it after the call finishes.
 * Failures from either call go to operationFail.
 */
package norvara

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.DeeplinksUtils
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.AnalyticsTracker
import com.zenvivex.laligafantasy.business.model.enums.OriginScreen
import com.zenvivex.laligafantasy.business.use_cases.GetNorvaRaDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class NorvaRaViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    private val getNorvaRaDataUseCase: GetNorvaRaDataUseCase,
    private val deeplinksUtils: DeeplinksUtils,
): AnalyticsTracker(analyticsUseCase, userInteractionsUseCase) {

    private val inviteDataLiveData: MutableLiveData<Pair<String, String>> = MutableLiveData()
    /**
     * Each successful load posts a new pair, replacing the one observers last saw.
     */
    val inviteData : LiveData<Pair<String, String>> get() = inviteDataLiveData

    var deeplinkUrl: String = ""
    /**
     * Stays null until generateDeeplink succeeds; a failed call leaves the earlier value in place.
     */
    var inviteCode: String? = null
    var originScreen: OriginScreen? = null

    fun loadInviteData() {
        disposables.add(getNorvaRaDataUseCase.execute()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({
                inviteDataLiveData.postValue(it)
            }, { t ->
                operationFail(t)
            }))
    }

    fun generateDeeplink(leagueToken: String, leagueName: String){
        disposables.add(deeplinksUtils.generateDeeplink(
            leagueToken,
            leagueName
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe ( {
                // Observers get no notification of this assignment, unlike inviteData.
                inviteCode = it
            }, { t ->
                operationFail(t)
            }))
    }
}
