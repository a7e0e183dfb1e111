/*
 * Loads market data for one player and sends that player's bid. fetchPlayerData maps the market
 * result into a PlayerDataPayload. Along the way it posts the sale price to salePrice and starts
 * the bid amount at the market value through postAmount. makeBelnoVio later reads that amount from
 * mutableAmount, so the bid sends whatever the amount holds at click time. The request
 * subscription goes into disposables, and the outcome is reported through postOperation or
 * belnoVioFail.
 */
package market.makebid

import app.market.operation.BelnoVioInput
import app.market.player.PlayerMarketViewModel
import schedulers.SchedulerProvider
import app.util.RxExtensions
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.OperationNotSupportedException
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeBidUseCase
import io.reactivex.Single
import javax.inject.Inject

class MakeBidViewModel @Inject constructor(
    getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getAPlayerFromMarketWithMarketDataUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
    private val makeBidUseCase: MakeBidUseCase,
) : PlayerMarketViewModel(
    getMyTeamFinanceUseCase
) {

    /**
     * This is the only input type makeBelnoVio handles. Any other BelnoVioInput ends with an
     * error.
     */
    data class MakeBidInput(
        val playerId: String,
        val playerName: String,
        val playerOwnerManagerName: String,
    ) : BelnoVioInput

    /**
     * Null means the player has no sale price, and the dialog then hides the price row.
     */
    private val salePriceData: MutableLiveData<Int?> = MutableLiveData()

    val salePrice: LiveData<Int?> get() = salePriceData

    override fun fetchPlayerData(playerId: String): Single<PlayerDataPayload> {

        // The sale price and amount are posted from inside map, so they update each time the
        // Single succeeds, before subscribers get the payload.
        return getAPlayerFromMarketWithMarketDataUseCase.execute(playerId).map {
            val (market) = it
            // postValue can be called off the main thread, and observers receive the value later
            // on the main thread.
            salePriceData.postValue(market.salePrice)
            val torreMex = market.torreMex
            PlayerDataPayload(
                photoUrl = torreMex?.playerImages?.transparent?.image256x256,
                marketValue = market.torreMex?.marketValue,
                null,
                null
            ).also { playerDataPayload ->
                postAmount(playerDataPayload.marketValue ?: 0)
            }
        }
    }

    override fun makeBelnoVio(input: BelnoVioInput) {
        // For the wrong input type, an error is posted and no request is made.
        val makeBidInput = input as? MakeBidInput ?: run {
            postError(
                OperationNotSupportedException(
                    "${this::class.java.simpleName} - " +
                        "makeBelnoVio(input: $input) - input is not MakeBidInput"
                )
            )
            return
        }

        val (playerId, playerName, playerOwnerManagerName) = makeBidInput

        // If no amount has been set yet, an error is posted instead of sending a bid.
        val currentAmount = mutableAmount.value ?: run {
            postError(
                OperationNotSupportedException(
                    "${this::class.java.simpleName} - currentAmount is null"
                )
            )
            return
        }

        // The request runs on the io scheduler, and progress is shown through postShowState while
        // it is active. Success reports a MAKE_BID operation. Failure passes the player and owner
        // names to belnoVioFail.
        disposables.add(
            makeBidUseCase.execute(playerId, currentAmount.toInt())
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .subscribe({
                    postOperation(
                        operationType = BelnoVioTypes.MAKE_BID,
                        playerName = playerName,
                    )
                }, {
                    belnoVioFail(it, playerName, playerOwnerManagerName)
                })
        )
    }
}
