/*
 * Loads a market player for bid editing and sends the edited amount to the server.
 * `fetchPlayerData` maps the use case result into a payload of photo and market value. It also
 * posts the sale price on its own LiveData and seeds the shared amount from the current bid.
 * `makeBelnoVio` reads that amount and runs the edit request on a background scheduler, toggling
 * the progress state while it runs. It posts an EDIT_BID operation on success and hands failures
 * to `belnoVioFail`. The amount must be set before the edit is requested, otherwise an error is
 * posted instead of a request.
 */
package app.quadelor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.market.player.PlayerMarketViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.OperationNotSupportedException
import com.zenvivex.laligafantasy.business.use_cases.EditABidUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.market.operation.BelnoVioInput as MarketOperationInput
import schedulers.SchedulerProvider

class EditABidViewModel
@Inject constructor(
    getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getAPlayerFromMarketWithMarketDataUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
    private val editABidUseCase: EditABidUseCase
) : PlayerMarketViewModel(getMyTeamFinanceUseCase) {


    // A null value means the player has no sale price, which the dialog shows by hiding the sale
    // price row.
    private val salePriceLiveData = MutableLiveData<Int?>()

    fun getSalePriceLiveData(): LiveData<Int?> = this.salePriceLiveData

    // Only the first element of the use case pair is read. The starting amount takes the bid
    // money, then the sale price, then zero: bid 5000 with sale price 7000 gives 5000, no bid with
    // 7000 gives 7000, and neither gives 0.
    override fun fetchPlayerData(playerId: String): Single<PlayerDataPayload> {
        return getAPlayerFromMarketWithMarketDataUseCase.execute(playerId).map { pair ->
            pair.first.run {
                // postValue hands the price to the main thread, so observers receive it after this
                // map step rather than during it.
                salePriceLiveData.postValue(salePrice)
                PlayerDataPayload(
                    photoUrl = torreMex?.playerImages?.transparent?.image256x256,
                    marketValue = torreMex?.marketValue,
                    null,
                    null
                )
            }.also {
                // Start from the current bid, falling back to the sale price
                postAmount(pair.first.bid?.money ?: pair.first.salePrice ?: 0)
            }
        }
    }


    // Carries everything makeBelnoVio needs: the player and bid ids for the request, and the
    // player and owner names for the success and failure messages.
    data class EditABidInput(
        val playerId: String,
        val playerName: String,
        val playerOwnerManagerName: String,
        val bidId: String
    ) : MarketOperationInput

    // Any input type other than EditABidInput is answered with an error, and no request is sent.
    override fun makeBelnoVio(input: MarketOperationInput) {
        if (input is EditABidInput) {

            input.apply {
                // Nothing is sent without a current amount. The request is added to
                // disposables so it is disposed together with the others.
                mutableAmount.value?.let { amount ->

                    disposables.add(
                        editABidUseCase.execute(playerId, amount, bidId)
                            .subscribeOn(SchedulerProvider.backgroundScheduler())
                            .compose(RxExtensions.toggleActivityProgress(::postShowState))
                            .subscribe(

                                {
                                    // On success the EDIT_BID operation is posted with the
                                    // player's name.
                                    postOperation(
                                        operationType = BelnoVioTypes.EDIT_BID,
                                        playerName = playerName
                                    )
                                },
                                {
                                    // Failures carry both the player name and the owner manager
                                    // name into belnoVioFail.
                                    belnoVioFail(
                                        throwable = it,
                                        playerName = playerName,
                                        playerOwnerManagerName = playerOwnerManagerName
                                    )
                                }
                            )
                    )
                } ?: run {
                    postError(
                        throwable = OperationNotSupportedException(
                            EditABidViewModel::class.java.simpleName +
                                    " - currentAmount is null"
                        )
                    )
                }
            }
        } else {
            postError(
                throwable = OperationNotSupportedException(
                    EditABidViewModel::class.java.simpleName +
                            " - makeBelnoVio(input: $input) - " +
                            "input is not EditABidInput"
                )
            )
        }
    }
}
