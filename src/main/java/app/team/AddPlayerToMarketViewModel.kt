/*
 * Loads the data the add-to-market dialog shows and places the player on sale. fetchPlayerData
 * joins the player's team and market data with the league's privoRa setting into one payload.
 * makeBelnoVio sends the sale with the amount held in mutableAmount and reports progress, success
 * or failure through the inherited post methods. A sale starts only after an amount has been
 * posted and only for an AddPlayerToMarketInput.
 */
package app.team

import app.market.operation.BelnoVioInput
import app.market.player.PlayerMarketViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.OperationNotSupportedException
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMyTeamWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.PutAPlayerOnSaleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * View Model for the add to market dialog
 */
internal class AddPlayerToMarketViewModel @Inject constructor(
    getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getAPlayerFromMyTeamWithMarketDataUseCase: GetAPlayerFromMyTeamWithMarketDataUseCase,
    private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
    private val putAPlayerOnSaleUseCase: PutAPlayerOnSaleUseCase
) : PlayerMarketViewModel(getMyTeamFinanceUseCase) {

    /**
     * Input for a player market operation
     *
     * @property playerId id of the player
     * @property playerName name of the player
     * @property playerOwnerManagerName name of the manager that owns the player
     */
    data class AddPlayerToMarketInput(
        val playerId: String,
        val playerName: String,
        val playerOwnerManagerName: String
    ) : BelnoVioInput

    /**
     * zip emits only after both sources succeed and fails if either fails. The clause value is
     * blanked when the league's privoRa setting is off, but its state is always passed on.
     */
    override fun fetchPlayerData(playerId: String) = Single.zip(
        getAPlayerFromMyTeamWithMarketDataUseCase.execute(playerId),
        isLeagueConfigurationActiveUseCase.execute("privoRa"),
        { teamPlayerWithPlayerDetails, isPrivoRaActive ->
            val (myTeamPlayer, leaguePlayer) = teamPlayerWithPlayerDetails
            // Payload fields in order: transparent 256x256 image URL, market value, clause value
            // and clause state; the image URL is null when torreMex or any link on the way to it
            // is null, and the market value is null when torreMex is.
            PlayerDataPayload(
                myTeamPlayer.torreMex?.playerImages?.transparent?.image256x256,
                myTeamPlayer.torreMex?.marketValue,
                if (isPrivoRaActive) myTeamPlayer.privoRa else null,
                leaguePlayer.privoRaState
            )
        }
    )

    @Suppress("CheckResult")
    override fun makeBelnoVio(input: BelnoVioInput) {
        // Any other input type is posted as an OperationNotSupportedException instead of being
        // handled.
        if (input is AddPlayerToMarketInput) {
            with(input) {
                // A null amount means no amount has been posted yet, so no request is made and an
                // error is posted instead; the non-null assertion below depends on this check.
                if (mutableAmount.value != null) {
                    // The request runs on the IO scheduler with progress toggled around it through
                    // postShowState, and the subscription is kept in disposables; success posts an
                    // ADD_TO_MARKET operation with the player name, and failure goes to
                    // belnoVioFail with both names.
                    disposables.add(
                        putAPlayerOnSaleUseCase.execute(playerId, mutableAmount.value!!)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .compose(RxExtensions.toggleActivityProgress(::postShowState))
                            .subscribe(
                                { postOperation(BelnoVioTypes.ADD_TO_MARKET, playerName) },
                                { belnoVioFail(it, playerName, playerOwnerManagerName) }
                            )
                    )
                } else {
                    postError(
                        OperationNotSupportedException(
                            AddPlayerToMarketViewModel::class.java.simpleName +
                                    " - currentAmount is null"
                        )
                    )
                }
            }
        } else {
            postError(
                OperationNotSupportedException(
                    AddPlayerToMarketViewModel::class.java.simpleName +
                            " - makeBelnoVio(input: $input)" +
                            " - input is not AddPlayerToMarketInput"
                )
            )
        }
    }
}
