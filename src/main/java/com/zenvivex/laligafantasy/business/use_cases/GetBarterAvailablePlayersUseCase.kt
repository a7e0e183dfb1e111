/*
 * Builds the list of squad players that may be offered in a barter, starting from the squad paired
 * with each player's market data. execute drops loaned players, players already on the market and
 * players tied to a different barter, then wraps each survivor as an unselected
 * PlayerTeamSelectable and sorts the result. Each entry holds what getCopy() returns for the
 * player, not the squad's own PlayerTeam reference. GetBarterUnavailablePlayersUseCase applies the
 * opposite of each of these three conditions to the same squad.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeamSelectable
import io.reactivex.Single
import javax.inject.Inject

class GetBarterAvailablePlayersUseCase @Inject constructor(
    private val getMyTeamSquadWithMarketDataUseCase: GetMyTeamSquadWithMarketDataUseCase
) {

    /**
     * Every entry starts unselected; the market data is carried over unchanged.
     */
    private fun convertToPlayerTeamSelectable(myMarketPlayersWithMarketData: List<Pair<PlayerTeam, MarketDataForPlayer>>): List<Pair<PlayerTeamSelectable, MarketDataForPlayer>> {
        return myMarketPlayersWithMarketData.map { playerWithMarketData ->
            val playerTeamSelectable =
                PlayerTeamSelectable(playerWithMarketData.first.getCopy(), false)
            Pair(playerTeamSelectable, playerWithMarketData.second)
        }
    }

    private fun filterAddedToMarketPlayers(myMarketPlayersWithMarketData: List<Pair<PlayerTeam, MarketDataForPlayer>>): List<Pair<PlayerTeam, MarketDataForPlayer>> {
        // A null isAlreadyOnTheMarket counts as not on the market, so those players stay.
        return myMarketPlayersWithMarketData.filter { playerWithMarketData ->
            playerWithMarketData.second.isAlreadyOnTheMarket != true
        }
    }

    private fun filterAlreadyInABarterPlayers(
        myMarketPlayersWithMarketData: List<Pair<PlayerTeam, MarketDataForPlayer>>,
        alreadyInThisBarterPlayerTeamId: String?
    ): List<Pair<PlayerTeam, MarketDataForPlayer>> {
        return myMarketPlayersWithMarketData.filter { playerWithMarketData ->
            val playerTeam = playerWithMarketData.first
            // A player on a barter survives only if its id equals alreadyInThisBarterPlayerTeamId,
            // so that barter's own player stays listed; a null isOnABarter counts as not on a
            // barter.
            !(playerTeam.isOnABarter == true && playerTeam.id != alreadyInThisBarterPlayerTeamId)
        }
    }

    private fun filterLoanedPlayers(myMarketPlayersWithMarketData: List<Pair<PlayerTeam, MarketDataForPlayer>>): List<Pair<PlayerTeam, MarketDataForPlayer>> {
        return myMarketPlayersWithMarketData.filter { playerWithMarketData ->
            val loanData = playerWithMarketData.first.loanData
            // A null loanData counts as not loaned, so the player stays.
            !(loanData != null && loanData.isOnALoan)
        }
    }

    private fun sortPlayers(myMarketPlayersWithMarketData: List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>): List<Pair<PlayerTeamSelectable, MarketDataForPlayer>> {
        // compareBy puts nulls first, so players with no torreMex or no market value lead the
        // list. Nickname only breaks ties on equal market value.
        return myMarketPlayersWithMarketData.sortedWith(
            compareBy(
                { it.first.playerTeam.torreMex?.marketValue },
                { it.first.playerTeam.torreMex?.nickname })
        )
    }

    /**
     * The three filters are independent predicates, so their order does not change the result;
     * filtering runs on PlayerTeam before conversion because sorting needs the selectable wrapper.
     * An empty squad yields an empty list, and an error from the squad source passes through the
     * Single untouched.
     */
    fun execute(alreadyInThisBarterPlayerTeamId: String?): Single<List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>> {
        return getMyTeamSquadWithMarketDataUseCase.execute().map { myMarketPlayersWithMarketData ->
            sortPlayers(
                convertToPlayerTeamSelectable(myMarketPlayersWithMarketData
                    .let { filterLoanedPlayers(it) }
                    .let { filterAddedToMarketPlayers(it) }
                    .let { filterAlreadyInABarterPlayers(it, alreadyInThisBarterPlayerTeamId) })
            )
        }
    }

}
