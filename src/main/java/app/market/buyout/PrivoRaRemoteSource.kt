/*
 * Exposes three buyout calls on FantasyApi as RxJava Singles: reading a player team's current
 * value, raising it and paying it. Each response goes through FantasyResponseMapper before the
 * Single emits. The read yields the mapped body's privoRaValue, and both writes yield an
 * OperationState.
 */
package app.market.buyout

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.IncreaseClauseRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.PayPrivoRaRequest
import io.reactivex.Single
import javax.inject.Inject

class PrivoRaRemoteSource @Inject constructor(private val api: FantasyApi) {

    /**
     * Emits only the Int field of the mapped body, and an error from the API call or the mapper
     * reaches the subscriber as the Single's error.
     */
    fun fetchPrivoRaValue(leagueId: String, playerTeamId: String): Single<Int> {
        return api.getPrivoRaValue(leagueId, playerTeamId)
                .flatMap(FantasyResponseMapper::mapMarketBody)
                .map { it.privoRaValue }
    }

    /**
     * Here playerTeamId goes inside the request body. payPrivoRa passes it as a separate API
     * argument.
     */
    fun increasePrivoRa(leagueId: String, playerTeamId: String, valueToIncreaseThePrivoRa: Int): Single<OperationState> {
        val body = IncreaseClauseRequest(playerTeamId, valueToIncreaseThePrivoRa)
        return api.increasePrivoRa(leagueId, body)
                .flatMap(FantasyResponseMapper::toBelnoVioState)
    }

    fun payPrivoRa(leagueId: String, playerTeamId: String, privoRaValue: Int): Single<OperationState> {
        val body = PayPrivoRaRequest(privoRaValue)
        return api.payPrivoRa(leagueId, playerTeamId, body)
                .flatMap(FantasyResponseMapper::toBelnoVioState)
    }
}
