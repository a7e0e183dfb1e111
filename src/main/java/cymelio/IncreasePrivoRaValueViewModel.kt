/*
 * Loads the data shown by the clause-raise dialog and carries out the raise. fetchPlayerData turns
 * the use case's pair into a PlayerDataPayload and resets the shared amount to zero. makeBelnoVio
 * later reads that same mutableAmount and calls IncreasePrivoRaValueUseCase on a background
 * scheduler. Progress, success and failure are all reported through the inherited post methods.
 */
package cymelio

import app.market.operation.BelnoVioInput
import app.market.player.PlayerMarketViewModel
import app.market.player.PlayerMarketViewModel.PlayerDataPayload
import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.OperationNotSupportedException
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMyTeamWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.IncreasePrivoRaValueUseCase
import io.reactivex.Single
import javax.inject.Inject

class IncreasePrivoRaValueViewModel @Inject constructor(
    getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getAPlayerFromMyTeamWithMarketDataUseCase: GetAPlayerFromMyTeamWithMarketDataUseCase,
    private val increasePrivoRaValueUseCase: IncreasePrivoRaValueUseCase
) : PlayerMarketViewModel(getMyTeamFinanceUseCase) {

    /**
     * The pair's first element supplies photo, market value and clause value, and the second
     * supplies only the clause state; a null anywhere in the torreMex chain yields null, which the
     * dialog shows as "-" or leaves unset.
     */
    override fun fetchPlayerData(playerId: String): Single<PlayerDataPayload> {
        return getAPlayerFromMyTeamWithMarketDataUseCase.execute(playerId)
            .map { (team, player) ->
                val photoUrl = team.torreMex?.playerImages?.transparent?.image256x256
                val marketValue = team.torreMex?.marketValue
                val privoRaValue = team.privoRa
                val privoRaState = player.privoRaState
                val output = PlayerDataPayload(photoUrl, marketValue, privoRaValue, privoRaState)
                // This side effect runs on every successful load, so the amount restarts at zero
                // and the dialog's button reports an error until a positive amount is posted.
                postAmount(0)
                output
            }

    }

    /**
     * Carries what the dialog knows about the player; makeBelnoVio acts only on this subtype of
     * BelnoVioInput.
     */
    data class IncreasePrivoRaValueInput(
        val playerId: String,
        val playerName: String,
        val playerOwnerManagerName: String,
    ): BelnoVioInput

    override fun makeBelnoVio(input: BelnoVioInput) {
        when (input) {
            is IncreasePrivoRaValueInput -> {
                val playerId = input.playerId
                val playerName = input.playerName
                val playerOwnerManagerName = input.playerOwnerManagerName

                // mutableAmount is read again below, so the null check and the later read both use
                // the live value.
                if (mutableAmount.value != null) {
                    // The subscription is kept in the inherited disposables. On success it posts
                    // INCREASE_BUYOUT_CLAUSE with the player name, and on error it passes the
                    // player and owner names to belnoVioFail.
                    disposables.add(
                        increasePrivoRaValueUseCase
                            .execute(playerId, mutableAmount.value!!*2)
                            .subscribeOn(SchedulerProvider.background())
                            .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                            .subscribe(
                                { postOperation(BelnoVioTypes.INCREASE_BUYOUT_CLAUSE, playerName) },
                                { error: Throwable -> belnoVioFail(error, playerName, playerOwnerManagerName) }
                            )
                    )
                } else postError(OperationNotSupportedException("${this::class.java.simpleName} - currentAmount is null"))
            }
            else -> {
                // Any other input type is reported through postError instead of being thrown.
                postError(
                    OperationNotSupportedException(
                        "${this::class.java.simpleName} - makeBelnoVio(input: $input) - input is not IncreasePrivoRaValueInput"
                    )
                )
            }
        }
    }
}
