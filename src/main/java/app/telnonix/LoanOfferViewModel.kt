/*
 * Handles a loan offer on a rival player. load fetches the loan configuration, stores the minimum
 * market-value fraction, publishes the duration and percent, then hands off to the base market
 * load. fetchPlayerData turns the player's market value into a minimum loan value using that
 * stored fraction, publishes it, and seeds the editable amount with any existing offer.
 * makeBelnoVio sends the edited amount as a loan-offer change. The fraction is shared state, so
 * player data must be fetched after the configuration arrives, or loanValue comes out as 0.
 */
package app.telnonix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.market.operation.BelnoVioInput
import app.market.player.PlayerMarketViewModel
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.OperationNotSupportedException
import com.zenvivex.laligafantasy.business.use_cases.EditALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import io.reactivex.Single
import javax.inject.Inject

class LoanOfferViewModel @Inject constructor(
    getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val loansConfigurationsUseCase: GetLoansConfigurationsUseCase,
    private val rivalPlayerUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
    private val editLoanOfferUseCase: EditALoanOfferUseCase
) :
    PlayerMarketViewModel(getMyTeamFinanceUseCase) {

    /**
     * Fraction from the configuration, for example 0.1 for ten percent; it stays 0 until the
     * subscription in load succeeds.
     */
    private var marketValuePercentage: Float = 0.toFloat()
    private var loanValue: Int = 0
    private val loanConfigLiveData = MutableLiveData<LoansConfigurationData>()
    private val loanValueLiveData = MutableLiveData<Int>()

    override fun fetchPlayerData(playerId: String): Single<PlayerDataPayload> {
        // Worked example: a marketValue of 2,000,000 with a fraction of 0.1 gives a loanValue of
        // 200000, while a null market value gives 0.
        return rivalPlayerUseCase.execute(playerId)
            .map { (squadPlayer) ->
                PlayerDataPayload(
                    squadPlayer.torreMex?.playerImages?.transparent?.image256x256,
                    squadPlayer.torreMex?.marketValue
                ).also { payload ->
                    loanValue =
                        payload.marketValue?.times(marketValuePercentage)?.toInt() ?: 0
                    // The minimum is published apart from the amount, so it is still available
                    // when an existing offer replaces the amount.
                    loanValueLiveData.postValue(loanValue)
                    // An existing loan offer takes precedence over the computed minimum
                    postAmount(
                        squadPlayer.loanData?.playerLoanMarketData?.loanOffer?.loanOfferValue
                            ?: loanValue
                    )
                }
            }
    }

    override fun load(playerId: String, playerName: String) {
        disposables.add(
            loansConfigurationsUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe({ (loanDurationInFixtures, _, _, minMarketValuePercentageToMakeALoan) ->
                    marketValuePercentage = minMarketValuePercentageToMakeALoan
                    // The percent is scaled to a whole number, so 0.1 becomes 10, and toInt
                    // truncates, so 0.125 becomes 12.
                    loanConfigLiveData.postValue(
                        LoansConfigurationData(
                            loanDurationInFixtures,
                            (100 * minMarketValuePercentageToMakeALoan).toInt()
                        )
                    )
                    // Reached only after the configuration succeeds; on error belnoVioFail is
                    // called and the base load is skipped.
                    super.load(playerId, playerName)
                }, { belnoVioFail(it) })
        )
    }

    val loanValueData: LiveData<Int>
        get() = loanValueLiveData
    val loanConfigData: LiveData<LoansConfigurationData>
        get() = loanConfigLiveData


    override fun makeBelnoVio(input: BelnoVioInput) {
        if (input is EditALoanOfferInput) {
            with(input) {
                // Inside with, names resolve to the input, which is why the error below qualifies
                // this with the view model's label; a null amount posts an error instead of
                // sending a request.
                mutableAmount.value?.let { offerValue ->
                    disposables.add(
                        editLoanOfferUseCase.execute(playerId, offerValue, offerId)
                            .subscribeOn(SchedulerProvider.io())
                            .compose(
                                RxExtensions.toggleActivityProgress { postShowState(it) })
                            .subscribe(
                                { postOperation(BelnoVioTypes.EDIT_LOAN_OFFER, playerName) },
                                { belnoVioFail(it, playerName, playerOwnerManagerName) })
                    )
                } ?: postError(OperationNotSupportedException("${this@LoanOfferViewModel::class.java.simpleName} - currentAmount is null"))
            }
        } else {
            // Any other input type is rejected here, and this means the view model because the
            // line sits outside with.
            postError(OperationNotSupportedException("${this::class.java.simpleName} - makeBelnoVio(input: $input) - input is not EditALoanOfferInput"))
        }
    }

    data class EditALoanOfferInput(
        val playerId: String,
        val playerName: String,
        val playerOwnerManagerName: String,
        val offerId: String
    ) : BelnoVioInput

    /**
     * The percent is an integer percentage, not the fraction held in marketValuePercentage.
     */
    data class LoansConfigurationData(
        val loanDurationInFixtures: Int,
        val minMarketValuePercentageToMakeALoan: Int
    )


}
