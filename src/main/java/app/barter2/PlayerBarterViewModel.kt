/*
 * Extends a market view model for a barter flow. After the base load, it checks league admin
 * status and the premium barter state in the background. It also publishes a combined market
 * value: the entered amount plus the market value of the chosen player team's torreMex. Each async
 * call is added to disposables, toggles progress through postShowState and sends errors to
 * belnoVioFail. The sum is recomputed both in postAmount and when loadPlayerTeam receives a team.
 */
package app.barter2

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.market.player.PlayerMarketViewModel
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.navigation.dialog.DialogNavigationData
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerTeamByIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase

abstract class PlayerBarterViewModel(
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
        private val premiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
        private val leagueAdminUseCase: IsLeagueAdminUserUseCase,
        private val playerTeamByIdUseCase: GetPlayerTeamByIdUseCase
) : PlayerMarketViewModel(getMyTeamFinanceUseCase) {

    /**
     * Set only when the admin check succeeds, so it stays false before the result arrives or if
     * the check fails.
     */
    var isLeagueAdmin = false
    var selectedPlayerId:String? = null

    private val mutablePremiumFeatureStates = MutableLiveData<PremiumFeatureStates>()
    private val mutableScreen = MutableLiveData<BarterScreen>()
    /**
     * Its current value is read by postAmount to add the team's market value to a newly posted
     * amount.
     */
    protected val mutablePlayerTeam = MutableLiveData<PlayerTeam>()
    private val mutableMarketValue = MutableLiveData<Int>()

    val premiumFeatureStates: LiveData<PremiumFeatureStates> get() = mutablePremiumFeatureStates
    val playerTeamLiveData: LiveData<PlayerTeam> get() = mutablePlayerTeam
    val screenLiveData: LiveData<BarterScreen> get() = mutableScreen
    val marketValueLiveData: LiveData<Int> get() = mutableMarketValue

    private fun checkLeagueAdmin() {
        disposables.add(leagueAdminUseCase.execute()
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { shouldShowState -> postShowState(shouldShowState) })
                .subscribe(
                        { isLeagueAdmin = it },
                        { throwable -> belnoVioFail(throwable = throwable) }
                ))
    }

    private fun checkPremiumBarters() {
        disposables.add(premiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.BARTERS)
                .subscribeOn(SchedulerProvider.background())
                .compose(RxExtensions.toggleActivityProgress { shouldShowState -> postShowState(shouldShowState) })
                .subscribe(
                        { state -> mutablePremiumFeatureStates.postValue(state) },
                        { throwable ->
                            belnoVioFail(throwable = throwable)
                        }))
    }

    /**
     * The base load runs first; the admin and premium checks then start in parallel, each toggling
     * progress and reporting failures through belnoVioFail.
     */
    override fun load(playerId: String, playerName: String) {
        super.load(playerId, playerName)
        checkLeagueAdmin()
        checkPremiumBarters()
    }

    override fun postAmount(amount: Int) {
        super.postAmount(amount)
        // A missing team or torreMex counts as zero, so an amount of 500 with no team publishes
        // 500.
        publishMarketValueSum(amount, mutablePlayerTeam.value?.torreMex?.marketValue)
    }

    open fun showScreen(screen: BarterScreen) {
        mutableScreen.postValue(screen)
    }

    open fun showScreenWithDialog(screen: BarterScreen, dialogNavigationData: DialogNavigationData<Intent>) {
        // Assigned before the screen is posted, so it is already set when an observer of
        // screenLiveData receives the screen.
        this.dialogNavigationData = dialogNavigationData
        mutableScreen.postValue(screen)
    }

    fun clearPlayerTeam() {
        // Clears only the team; marketValueLiveData keeps its last sum until the amount or the
        // team changes again.
        mutablePlayerTeam.postValue(null)
    }

    fun loadPlayerTeam(playerTeamId: String?) {
        // A null id clears the team instead of loading it, and does not recompute the market value
        // sum.
        playerTeamId?.let { playerTeamIdNotNull ->
            disposables.add(playerTeamByIdUseCase.execute(playerTeamIdNotNull)
                    .subscribeOn(SchedulerProvider.background())
                    .compose(RxExtensions.toggleActivityProgress { shouldShowProgress -> postShowState(shouldShowProgress) })
                    .subscribe(
                            { playerTeam ->
                                mutablePlayerTeam.postValue(playerTeam)
                                // Uses the freshly loaded playerTeam instead of
                                // mutablePlayerTeam.value, because postValue applies the new value
                                // only later on the main thread.
                                publishMarketValueSum(mutableAmount.value, playerTeam?.torreMex?.marketValue)
                            },
                            { throwable ->
                                belnoVioFail(throwable = throwable)
                            }
                    )
            )
        } ?: mutablePlayerTeam.postValue(null)
    }

    private fun publishMarketValueSum(currentAmount: Int?,
                              barterPlayerMarketValue: Int?) {
        // Each missing side counts as zero, so an amount of 1000 with a team market value of 250
        // gives 1250, and both null gives 0.
        val amountSum = (currentAmount ?: 0) + (barterPlayerMarketValue ?: 0)
        mutableMarketValue.postValue(amountSum)
    }

    /**
     * The screen the view should show, published through showScreen or showScreenWithDialog.
     */
    enum class BarterScreen {
        ADD_PLAYER_TO_OFFER_SCREEN,
        BRALETRA
    }
}
