/*
 * Builds the list of squad players that cannot take part in a barter, starting from the squad
 * paired with each player's market data. execute runs three filters on the full squad (loaned
 * players, players already on the market, and players tied to a barter other than the given one)
 * and joins their outputs. The joined list is wrapped as unselected PlayerTeamSelectable entries
 * and sorted by market value and nickname. Each condition is the negation of the matching filter
 * in GetBarterAvailablePlayersUseCase.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeamSelectable
import io.reactivex.Single
import javax.inject.Inject

class GetBarterUnavailablePlayersUseCase @Inject constructor(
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
        // Only an exact true counts; a null isAlreadyOnTheMarket leaves the player out of this
        // list.
        return myMarketPlayersWithMarketData.filter { playerWithMarketData ->
            playerWithMarketData.second.isAlreadyOnTheMarket == true
        }
    }

    private fun filterAlreadyInABarterPlayers(
        myMarketPlayersWithMarketData: List<Pair<PlayerTeam, MarketDataForPlayer>>,
        alreadyInThisBarterPlayerTeamId: String?
    ): List<Pair<PlayerTeam, MarketDataForPlayer>> {
        return myMarketPlayersWithMarketData.filter { playerWithMarketData ->
            val playerTeam = playerWithMarketData.first
            // The player whose id equals alreadyInThisBarterPlayerTeamId is left out here, because
            // the available list keeps it; a null isOnABarter also leaves the player out.
            playerTeam.isOnABarter == true && playerTeam.id != alreadyInThisBarterPlayerTeamId
        }
    }

    private fun filterLoanedPlayers(myMarketPlayersWithMarketData: List<Pair<PlayerTeam, MarketDataForPlayer>>): List<Pair<PlayerTeam, MarketDataForPlayer>> {
        return myMarketPlayersWithMarketData.filter { playerWithMarketData ->
            val loanData = playerWithMarketData.first.loanData
            // A null loanData means the player is not loaned and is left out.
            loanData != null && loanData.isOnALoan
        }
    }

    /**
     * compareBy puts null market values and nicknames first; the sort is stable, so ties keep the
     * order of the joined list.
     */
    private fun sortPlayers(myMarketPlayersWithMarketData: List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>): List<Pair<PlayerTeamSelectable, MarketDataForPlayer>> {
        return myMarketPlayersWithMarketData.sortedWith(
            compareBy(
                { it.first.playerTeam.torreMex?.marketValue },
                { it.first.playerTeam.torreMex?.nickname })
        )
    }

    /**
     * Unlike the available list, the filters are not chained: each one reads the whole squad, and
     * the joined list keeps the order loaned, then on market, then on another barter, until
     * sorting. An empty squad yields an empty list.
     */
    fun execute(alreadyInThisBarterPlayerTeamId: String?): Single<List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>> {
        return getMyTeamSquadWithMarketDataUseCase.execute().map { myMarketPlayersWithMarketData ->
            sortPlayers(
                convertToPlayerTeamSelectable( //deshabilitar si esta en barter,vendido o prestamo
                    filterLoanedPlayers(myMarketPlayersWithMarketData) +
                            filterAddedToMarketPlayers(myMarketPlayersWithMarketData) +
                            filterAlreadyInABarterPlayers(
                                myMarketPlayersWithMarketData,
                                alreadyInThisBarterPlayerTeamId
                            )
                )
            )
        }
    }

}
