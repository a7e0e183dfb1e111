/*
 * Runs the buy-offer flow for one player. fetchPlayerData loads the market entry and the owned
 * player, turns them into the dialog's PlayerDataPayload and seeds the offer amount with the
 * market value. makeBelnoVio then sends that amount, together with the selected player team id,
 * through MakeABuyOfferUseCase. The amount and player team live in the base class, so player data
 * has to load before an offer is sent, or the null-amount check rejects it.
 */
package app.market.viewmodel

import app.barter2.PlayerBarterViewModel
import app.market.player.PlayerMarketViewModel.PlayerDataPayload
import app.util.RxExtensions
import app.market.operation.BelnoVioInput
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.OperationNotSupportedException
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerTeamByIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeABuyOfferUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Four of the use cases are only forwarded to PlayerBarterViewModel; this class uses only the
 * market lookup and the offer use case itself.
 */
class MakeABuyOfferViewModel @Inject constructor(
    getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    getPlayerTeamByIdUseCase: GetPlayerTeamByIdUseCase,
    getAPlayerFromMarketWithMarketDataUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
    private val makeABuyOfferUseCase: MakeABuyOfferUseCase
) : PlayerBarterViewModel(
    getMyTeamFinanceUseCase = getMyTeamFinanceUseCase,
    premiumFeatureStateUseCase = getPremiumFeatureStateUseCase,
    leagueAdminUseCase = isLeagueAdminUserUseCase,
    playerTeamByIdUseCase = getPlayerTeamByIdUseCase
) {
    //region Data classes.
    data class MakeABuyOfferInput(
        val playerId: String,
        val playerName: String,
        val playerOwnerManagerName: String
    ) : BelnoVioInput
    //endregion

    //region Fields.
    private val playerFromMarketUseCase = getAPlayerFromMarketWithMarketDataUseCase
    //endregion

    //region Override.
    override fun makeBelnoVio(input: BelnoVioInput) {
        // Any other BelnoVioInput is rejected by posting an OperationNotSupportedException as an
        // error rather than throwing it.
        if (input is MakeABuyOfferInput) {
            // Destructuring follows the declaration order of MakeABuyOfferInput, so reordering its
            // properties would silently swap these values.
            val (playerId, playerName, playerOwnerManagerName) = input
            // The amount is normally seeded by fetchPlayerData; while it is still null, the offer
            // is refused instead of sent.
            if (mutableAmount.value != null) {
                // The request runs on the io scheduler, and progress state is toggled while it
                // runs. Success posts a MAKE_BUY_OFFER operation. Failure passes both names to
                // belnoVioFail. A null player team id is passed through as is.
                disposables.add(
                    makeABuyOfferUseCase
                        .execute(
                            playerMarketId = playerId,
                            offerValue = mutableAmount.value!!,
                            barterPlayerTeamId = mutablePlayerTeam.value?.id
                        )
                        .subscribeOn(Schedulers.io())
                        .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                        .subscribe(
                            { postOperation(operationType = BelnoVioTypes.MAKE_BUY_OFFER, playerName = playerName) },
                            { belnoVioFail(throwable = it, playerName = playerName, playerOwnerManagerName = playerOwnerManagerName) }
                        )
                )
            } else postError(throwable = OperationNotSupportedException(reason = MakeABuyOfferViewModel::class.java.simpleName + " - currentAmount is null"))
        } else postError(throwable = OperationNotSupportedException(reason = MakeABuyOfferViewModel::class.java.simpleName + " - makeBelnoVio(input: $input) - input is not MakeOfferInput"))
    }

    override fun fetchPlayerData(playerId: String): Single<PlayerDataPayload> =
        playerFromMarketUseCase
            .execute(playerMarketId = playerId)
            .subscribeOn(Schedulers.io())
            .map {
                // The use case result destructures into the market entry, which supplies the
                // photo, market value and privoRaValue, and the owned player, which supplies
                // privoRaState.
                val (playerFromMarket, ownedPlayer) = it
                PlayerDataPayload(
                    photoUrl = playerFromMarket.torreMex?.playerImages?.transparent?.image256x256,
                    marketValue = playerFromMarket.torreMex?.marketValue,
                    privoRaValue = playerFromMarket.playerTeam?.privoRa,
                    privoRaState = ownedPlayer.privoRaState
                ).also {
                    // Seeding the amount makes the default offer equal to the market value, and a
                    // null market value posts 0: for example, marketValue = null leaves the amount
                    // at 0 while the dialog shows "-".
                    postAmount(amount = it.marketValue ?: 0)
                }
            }
    //endregion
}
