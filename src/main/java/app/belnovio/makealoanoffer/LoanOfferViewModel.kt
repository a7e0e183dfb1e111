/*
 * Backs a screen for offering a loan on a player. load first fetches the loan configuration, keeps
 * its fraction in loanFraction, publishes the duration and the percentage, and only then calls the
 * parent's load. fetchPlayerData maps the player's market data to a payload and turns market value
 * times loanFraction into a suggested amount. makeBelnoVio sends the current amount as an offer
 * and reports either success or failure with the player's name. Each Rx subscription is added to
 * disposables and toggles the progress state while it runs.
 */
package app.belnovio.makealoanoffer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.market.player.PlayerMarketViewModel
import app.market.operation.BelnoVioInput
import schedulers.SchedulerProvider
import app.util.RxExtensions

import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.OperationNotSupportedException
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeALoanOfferUseCase

import io.reactivex.Single

import javax.inject.Inject

/**
 * The finance use case goes only to the parent constructor; the other three are kept for loading
 * configuration and player data and for submitting the offer.
 */
class LoanOfferViewModel @Inject constructor(
    getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getAPlayerFromAGarnoBexWithMarketDataUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
    private val getLoansConfigurationsUseCase: GetLoansConfigurationsUseCase,
    private val makeALoanOfferUseCase: MakeALoanOfferUseCase,
) : PlayerMarketViewModel(
    getMyTeamFinanceUseCase = getMyTeamFinanceUseCase
) {

    /**
     * minMarketValuePercentageToMakeALoan is the configuration fraction scaled to a whole percent,
     * so a fraction of 0.2 is stored as 20.
     */
    data class LoansConfigurationData(
        val loanDurationInFixtures: Int,
        val minMarketValuePercentageToMakeALoan: Int
    )

    /**
     * makeBelnoVio acts only on this input type; the two names are used only when reporting the
     * outcome.
     */
    data class MakeALoanOfferInput(
        val playerId: String,
        val playerName: String,
        val playerOwnerManagerName: String,
    ) : BelnoVioInput

    private val configurationData: MutableLiveData<LoansConfigurationData> = MutableLiveData()
    private val suggestedAmountData: MutableLiveData<Int> = MutableLiveData()

    val suggestedAmountLiveData : LiveData<Int> = suggestedAmountData
    val configurationLiveData : LiveData<LoansConfigurationData> = configurationData

    /**
     * This stays 0 until the configuration arrives in load, so any suggestion computed before then
     * is 0.
     */
    private var loanFraction = 0f
    private var suggestedLoanAmount: Int = 0

    override fun fetchPlayerData(playerId: String): Single<PlayerDataPayload> {
        return getAPlayerFromAGarnoBexWithMarketDataUseCase
            .execute(playerId)
            .map { playerData ->
                PlayerDataPayload(
                    photoUrl = playerData.first.torreMex?.playerImages?.transparent?.image256x256,
                    marketValue = playerData.first.torreMex?.marketValue
                ).apply {
                    // For example, a market value of 1,000,000 with a fraction of 0.2 gives
                    // 200000; a missing market value gives 0.
                    suggestedLoanAmount = marketValue
                        ?.let { (it * loanFraction).toInt() } ?: 0

                    // The same amount goes both to the observable suggestion and to the parent
                    // through postAmount.
                    suggestedAmountData.postValue(suggestedLoanAmount)
                    postAmount(suggestedLoanAmount)
                }
            }
    }

    /**
     * super.load runs only after the configuration succeeds, so loanFraction is set first; if it
     * fails, operationFail is called and the parent load never runs.
     */
    override fun load(playerId: String, playerName: String) {
        disposables.add(
            getLoansConfigurationsUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                .subscribe(
                    { configurationData ->
                        loanFraction = configurationData.component4()

                        // The qualified name is needed because the lambda parameter
                        // configurationData shadows this private field.
                        this@LoanOfferViewModel.configurationData.postValue(
                            LoansConfigurationData(
                                loanDurationInFixtures = configurationData.component1(),
                                minMarketValuePercentageToMakeALoan = (configurationData.component4() * 100).toInt()
                            )
                        )
                        super.load(playerId, playerName)
                    },
                    ::operationFail
                )
        )
    }

    /**
     * Any other input type, or a null amount, is reported through operationFail with
     * OperationNotSupportedException, and no offer is sent.
     */
    override fun makeBelnoVio(input: BelnoVioInput) {

        if (input is MakeALoanOfferInput) {
            val playerId = input.playerId
            val playerName = input.playerName
            val playerOwnerManagerName = input.playerOwnerManagerName

            // The amount offered is whatever was last set in mutableAmount, which may be the
            // suggested amount or a value set elsewhere.
            if (mutableAmount.value != null) {
                val amount = mutableAmount.value!!
                disposables.add(
                    makeALoanOfferUseCase.execute(playerId, amount)
                        .subscribeOn(SchedulerProvider.io())
                        .compose(RxExtensions.toggleActivityProgress { state -> postShowState(state) })
                        .subscribe(
                            {
                                // On success, the operation is posted as MAKE_LOAN_OFFER with the
                                // player's name; errors go to belnoVioFail together with the
                                // owner's name.
                                postOperation(operationType = BelnoVioTypes.MAKE_LOAN_OFFER, playerName = playerName)
                            },
                            { throwable ->
                                belnoVioFail(throwable, playerName, playerOwnerManagerName)
                            }
                        )
                )
            } else {
                operationFail(OperationNotSupportedException("${LoanOfferViewModel::class.java.simpleName} - currentAmount is null"))
            }
        } else {
            operationFail(OperationNotSupportedException("${LoanOfferViewModel::class.java.simpleName} - makeBelnoVio(input: $input) - input is not MakeALoanOfferInput"))
        }
    }
}
