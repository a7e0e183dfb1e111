/*
 * Backs the direct offer dialog: it loads a player's market data and sends a direct buy offer for
 * the current amount. fetchPlayerData runs the market-data use case on the io scheduler and maps
 * the result into a PlayerDataPayload, posting the market value as the amount along the way.
 * makeBelnoVio reads the inherited mutableAmount and playerTeamLiveData and sends the offer with
 * them. It then reports success through postOperation or failure through belnoVioFail, and keeps
 * the subscription in disposables. Input of the wrong type, or a missing amount, is posted as
 * OperationNotSupportedException and nothing is sent.
 */
package app.selsanor

import app.barter2.PlayerBarterViewModel
import app.market.operation.BelnoVioInput
import app.market.player.PlayerMarketViewModel
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.OperationNotSupportedException
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerTeamByIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeDirectOfferUseCase
import io.reactivex.Single
import javax.inject.Inject

class MakeDirectOfferViewModel @Inject constructor(
    getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    getPlayerTeamByIdUseCase: GetPlayerTeamByIdUseCase,
    private val playerMarketDataUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
    private val makeDirectOfferUseCase: MakeDirectOfferUseCase
) : PlayerBarterViewModel(
    getMyTeamFinanceUseCase,
    getPremiumFeatureStateUseCase,
    isLeagueAdminUserUseCase,
    getPlayerTeamByIdUseCase
) {
    override fun fetchPlayerData(playerId: String): Single<PlayerMarketViewModel.PlayerDataPayload> =
        playerMarketDataUseCase.execute(playerId)
            .subscribeOn(SchedulerProvider.io())
            .map {
                // Each result is destructured into the player's team entry and its per-team data.
                // A null anywhere in the torreMex chain leaves the picture or the market value
                // null instead of failing.
                val (playerTeam, playerForTeam) =  it
                val playerPicture =
                    playerTeam.torreMex?.playerImages?.transparent?.image256x256
                val marketValue = playerTeam.torreMex?.marketValue
                val privoRa = playerTeam.privoRa
                val privoRaState = playerForTeam.privoRaState

                PlayerMarketViewModel.PlayerDataPayload(
                    playerPicture, marketValue, privoRa, privoRaState
                ).also {
                    // The payload is returned unchanged; alongside it, the amount is posted from
                    // the market value, or 0 when that is null, so a player with no market value
                    // posts 0.
                    postAmount(it.marketValue ?: 0)
                }
            }

    override fun makeBelnoVio(input: BelnoVioInput) {
        if (input is MakeDirectOfferInput) {
            val playerId = input.playerId
            val playerName = input.playerName
            val playerOwnerManagerName = input.playerOwnerManagerName

            // Without an amount, no request is made and the else branch posts an error. The team
            // id passed along may be null when playerTeamLiveData has no value yet.
            if (mutableAmount.value != null) {
                disposables.add(
                    makeDirectOfferUseCase.execute(
                        playerId, mutableAmount.value!!, playerTeamLiveData.value?.id
                    )
                        .subscribeOn(SchedulerProvider.io())
                        .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                        .subscribe(
                            { postOperation(BelnoVioTypes.MAKE_DIRECT_BUY_OFFER, playerName) },
                            { belnoVioFail(it, playerName, playerOwnerManagerName, ) }
                        )
                )
            } else {
                postError(
                    OperationNotSupportedException("${MakeDirectOfferViewModel::class.java.simpleName} - currentAmount is null")
                )
            }
        } else {
            postError(
                OperationNotSupportedException(
                    "${MakeDirectOfferViewModel::class.java.simpleName} - makeBelnoVio(input: $input) - input is not MakeDirectOfferInput"
                )
            )
        }
    }

    /**
     * Carries the player id, name and owner manager name from the dialog. All three are non-null
     * Strings, and the two names are reused in the success and failure reports.
     */
    data class MakeDirectOfferInput(
        val playerId: String,
        val playerName: String,
        val playerOwnerManagerName: String
    ) : BelnoVioInput
}
