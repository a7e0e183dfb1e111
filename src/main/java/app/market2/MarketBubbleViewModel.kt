/*
 * Backs the market bubble screen by loading the current league, two feature flags, the team's
 * finances and tutorial state through use cases, and exposing each result as read-only LiveData.
 * init starts the league load and refreshFeatures. refreshFeatures zips the two flag queries,
 * applies both, and loads team finance only after that succeeds; the finance result may then
 * trigger the negative-balance check and the saving of that notification as shown. Work is
 * subscribed on the io scheduler, results are delivered with postValue, and every subscription is
 * added to the inherited disposables.
 */
package app.market2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.TeamFinance
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import com.zenvivex.laligafantasy.business.model.enums.TutorialTypes
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowNegativeBalanceNotificationUseCase
import io.reactivex.Single
import javax.inject.Inject

class MarketBubbleViewModel @Inject constructor(
    private val saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
    private val getTutorialsUseCase: GetTutorialsUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val shouldShowNegativeBalanceNotificationUseCase: ShouldShowNegativeBalanceNotificationUseCase,
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
) : BaseViewModel() {

    /**
     * Each private MutableLiveData is written only inside this class, and the public getters
     * expose it as LiveData so observers cannot post to it.
     */
    private val fantasyLeatgueLiveData = MutableLiveData<FantasyLeague>()
    val fantasyLeague: LiveData<FantasyLeague>
        get() = fantasyLeatgueLiveData

    private val belroLixLiveData = MutableLiveData<BelroLix>()
    private val teamFinanceLiveData = MutableLiveData<TeamFinance>()
    private val showStateLiveData = MutableLiveData<ShowState>()
    private val cyvaVanTutorialLiveData = MutableLiveData<Boolean>()

    private val selectedIndexLiveData = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int>
        get() = selectedIndexLiveData

    private val pageIndexLiveData = MutableLiveData<Int>()
    private val privoRaStateLiveData = MutableLiveData<EnablingState>()
    private val cyvaVanEnabledLiveData = MutableLiveData<Boolean>()
    private val messageLiveData = MutableLiveData<String>()
    val bubbleMessage: LiveData<String>
        get() = messageLiveData
    val cyvaVanEnabled: LiveData<Boolean>
        get() = cyvaVanEnabledLiveData
    val privoRaState: LiveData<EnablingState>
        get() = privoRaStateLiveData

    val teamFinance: LiveData<TeamFinance>
        get() = teamFinanceLiveData

    val negativeBalanceState: LiveData<ShowState>
        get() = showStateLiveData

    val cyvaVanTutorial: LiveData<Boolean>
        get() = cyvaVanTutorialLiveData

    val pageIndex: LiveData<Int>
        get() = pageIndexLiveData

    /**
     * Called only from applyCyvaVanFlag. When the flag is false, nothing is subscribed, so no
     * progress toggle and no post happen.
     */
    private fun loadCyvaVanTutorial(isFavoritePlayerEnabled: Boolean) {
        if (isFavoritePlayerEnabled) {
            disposables.add(
                getTutorialsUseCase.getIsTutorialCompleted(TutorialTypes.MARKET_MARKET_BUBBLE_SEARCH_FAVORITE_PLAYERS)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(RxExtensions.toggleActivityProgress(::postShowState))
                    .subscribe({ isCompleted ->
                        // The tutorial is shown only while it has not been completed
                        cyvaVanTutorialLiveData.postValue(!isCompleted)
                    }, ::operationFail),
            )
        }
    }

    private fun loadFantasyLeague() {
        // The emitted league is cast to FantasyLeague in map. If the cast throws, the error
        // reaches operationFail and nothing is posted to fantasyLeague.
        disposables.add(getCurrentLeagueUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .map { it as FantasyLeague }
            .subscribe(fantasyLeatgueLiveData::postValue, ::operationFail))
    }

    private fun loadFeatureFlags(): Single<Unit> {

        val privoRa = isLeagueConfigurationActiveUseCase.execute("privoRa")
            .subscribeOn(SchedulerProvider.io())

        val cyvaVan = isAppConfigEnabledUseCase.execute(AppConfigTypes.FLAG_FAVORITE_PLAYERS)
            .subscribeOn(SchedulerProvider.io())

        // Single.zip waits for both flag queries and calls the combiner once with both booleans.
        // If either query fails, the combiner never runs and the zipped Single errors. The
        // combiner yields Unit because that is what applyCyvaVanFlag returns.
        return Single.zip(
            privoRa,
            cyvaVan
        ) { isPrivoRaActive, isFavoritePlayerActive ->
            applyPrivoRaState(isPrivoRaActive)
            // This runs inside the zip combiner, so any tutorial subscription it starts is created
            // before refreshFeatures' success callback calls loadTeamFinance.
            applyCyvaVanFlag(isFavoritePlayerActive)
        }

    }

    private fun applyPrivoRaState(enabled: Boolean) {
        // Maps the boolean to a state: true gives ENABLED and false gives DISABLED.
        privoRaStateLiveData.postValue(if (enabled) EnablingState.ENABLED else EnablingState.DISABLED)
    }

    private fun applyCyvaVanFlag(enabled: Boolean) {
        cyvaVanEnabledLiveData.postValue(enabled)
        // The tutorial is only queried when the flag is on. When it is off,
        // cyvaVanTutorial keeps whatever value it had before.
        loadCyvaVanTutorial(enabled)
    }

    private fun loadTeamFinance() {
        disposables.add(getMyTeamFinanceUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({ teamFinance ->
                val currentBudget = teamFinance.component1()
                val bidAmount = teamFinance.component2()

                teamFinanceLiveData.postValue(teamFinance)
                // For example, 500000 and 650000 give -150000 to check. If the first component is
                // null, the safe call yields null and no check is made.
                checkNegativeBalance(availableBalance = currentBudget?.minus(bidAmount))
            }, ::operationFail))
    }

    private fun checkNegativeBalance(availableBalance: Int?) {
        // Whether to warn is decided by the use case from the balance, and this code only acts on
        // the boolean it returns. Errors go to operationFailIgnored rather than operationFail.
        availableBalance?.let {
            val disposable = shouldShowNegativeBalanceNotificationUseCase.execute(availableBalance)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ shouldShowNotification ->
                    if (shouldShowNotification) {
                        // The notification is recorded as shown before SHOW is posted. The save
                        // runs as its own subscription, so the post does not wait for it to
                        // finish.
                        markNotificationShown(InAppNotificationTypes.WARNING_MARKET_NEGATIVE_BALANCE)
                        // SHOW is the only value this class ever posts to negativeBalanceState.
                        showStateLiveData.postValue(ShowState.SHOW)
                    }
                }, ::operationFailIgnored)
            disposables.add(disposable)
        }
    }

    private fun markNotificationShown(types: InAppNotificationTypes) {
        val disposable = saveInAppNotificationShownUseCase.execute(types)
            .subscribeOn(SchedulerProvider.io())
            .subscribe({}, {})
        disposables.add(disposable)
    }

    /**
     * Each call starts a new flag load and, on success, a new finance load, adding more
     * subscriptions to disposables. If the flag zip fails, team finance is not loaded.
     */
    fun refreshFeatures() {
        disposables.add(
            loadFeatureFlags()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({ loadTeamFinance() }, ::operationFail)
        )
    }

    fun init() {
        // The league load and the feature chain run independently, and neither waits for the
        // other.
        loadFantasyLeague()
        refreshFeatures()
    }

    fun setPageIndex(pageIndex: Int) {
        // postValue delivers on the main thread later, so rapid calls can collapse into the last
        // value.
        pageIndexLiveData.postValue(pageIndex)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndexLiveData.postValue(index)
    }

    /**
     * Completing the tutorial does not update cyvaVanTutorial, so observers keep the last
     * posted value until it is loaded again.
     */
    fun completeCyvaVanTutorial() {
        // Failures here go to operationFailIgnored rather than operationFail.
        val disposable = getTutorialsUseCase.setTutorialCompleted(
            TutorialTypes.MARKET_MARKET_BUBBLE_SEARCH_FAVORITE_PLAYERS
        )
            .subscribeOn(SchedulerProvider.io())
            .compose(RxExtensions.toggleActivityProgress(::postShowState))
            .subscribe({}, ::operationFailIgnored)
        disposables.add(disposable)
    }

    fun showMessage(message: String) {
        messageLiveData.postValue(message)
    }


}
