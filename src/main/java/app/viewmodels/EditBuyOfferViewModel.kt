/*
 * Loads a market player's data for the edit-buy-offer dialog and submits the edited offer.
 * fetchPlayerData builds the display payload and also seeds the shared state from the existing
 * offer: the amount, the loaded player team and selectedPlayerId. makeBelnoVio reads the current
 * amount and player team from that state, so an edit sends whatever the user has changed since
 * loading. Results come back through the base class's post methods.
 */
package app.viewmodels

import app.barter2.PlayerBarterViewModel
import app.market.player.PlayerMarketViewModel
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.enums.BelnoVioTypes
import com.zenvivex.laligafantasy.business.model.errors.OperationNotSupportedException
import com.zenvivex.laligafantasy.business.use_cases.EditABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerTeamByIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import schedulers.SchedulerProvider
import app.market.operation.BelnoVioInput as MarketOperationInput
import io.reactivex.Single
import javax.inject.Inject

class EditBuyOfferViewModel @Inject constructor(
    getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    getPlayerTeamByIdUseCase: GetPlayerTeamByIdUseCase,
    private val marketPlayerUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
    private val editBuyOfferUseCase: EditABuyOfferUseCase
) : PlayerBarterViewModel(
    getMyTeamFinanceUseCase,
    getPremiumFeatureStateUseCase,
    isLeagueAdminUserUseCase,
    getPlayerTeamByIdUseCase
) {

    override fun fetchPlayerData(playerId: String): Single<PlayerMarketViewModel.PlayerDataPayload> {
        // Runs on the io scheduler. Besides returning the payload, map posts the current offer
        // amount and loads the offer's barter team, so each fetch resets any amount the user has
        // changed.
        return marketPlayerUseCase
            .execute(playerId)
            .subscribeOn(SchedulerProvider.io())
            .map { (playerMarket, marketDataForPlayer) ->

                //Fill UI:
                val playerPhoto = playerMarket.torreMex?.playerImages?.transparent?.image256x256
                val marketValue = playerMarket.torreMex?.marketValue
                val privoRa = playerMarket.playerTeam?.privoRa
                val privoRaState = marketDataForPlayer.privoRaState
                val playerDataPayload = PlayerMarketViewModel.PlayerDataPayload(
                    playerPhoto,
                    marketValue,
                    privoRa,
                    privoRaState
                )

                // With no existing buy offer, the amount starts at 0, loadPlayerTeam receives null
                // and selectedPlayerId becomes null.
                postAmount(playerMarket.buyOffer?.offerValue ?: 0)
                this.loadPlayerTeam(playerMarket.buyOffer?.barterPlayerTeam?.id)
                this.selectedPlayerId = playerMarket.buyOffer?.barterPlayerTeam?.id
                return@map playerDataPayload
            }
    }

    override fun makeBelnoVio(input: MarketOperationInput) {
        // Only EditABuyOfferInput is accepted. Any other input type is reported as an error and
        // nothing is sent.
        if (input is EditABuyOfferInput) {
            val playerId = input.playerId
            val playerName = input.playerName
            val playerOwnerManagerName = input.playerOwnerManagerName
            val offerId = input.offerId


            // The amount must be present before the use case is called. A null amount posts an
            // error instead.
            if (mutableAmount.value != null) {
                val _currentAmount = mutableAmount.value!!
                val _playerTeam = mutablePlayerTeam.value
                // A null player team sends a null team id, so the edit can go ahead with no barter
                // team.
                val _playerTeamId = _playerTeam?.id

                // The subscription is added to disposables, so it can be released along with the
                // view model.
                disposables.add(
                    editBuyOfferUseCase
                        .execute(playerId, _currentAmount, offerId, _playerTeamId)
                        .subscribeOn(SchedulerProvider.io())
                        .compose(RxExtensions.toggleActivityProgress {
                            postShowState(it)
                        })
                        .subscribe(
                            {
                                // On success the operation is posted as EDIT_BUY_OFFER with the
                                // player's name for the confirmation.
                                postOperation(BelnoVioTypes.EDIT_BUY_OFFER, playerName)
                            }, {
                                // Failures go to belnoVioFail along with both names, which
                                // presumably turns them into the error types that the dialog's
                                // handleError routes.
                                belnoVioFail(
                                    it!!,
                                    playerName,
                                    playerOwnerManagerName
                                )
                            }
                        )
                )
            } else {
                postError(
                    OperationNotSupportedException(
                        "${EditBuyOfferViewModel::class.java.simpleName} - currentAmount is null"
                    )
                )
            }
        } else {
            postError(
                OperationNotSupportedException(
                    "${EditBuyOfferViewModel::class.java.simpleName} - makeBelnoVio(input: $input) - input is not EditABuyOfferInput"
                )
            )
        }
    }

    /**
     * Carries the dialog's inputs into makeBelnoVio. Its type is what makeBelnoVio checks for
     * before submitting.
     */
    data class EditABuyOfferInput(
        val playerId: String,
        val playerName: String,
        val playerOwnerManagerName: String,
        val offerId: String
    ) : MarketOperationInput
}
